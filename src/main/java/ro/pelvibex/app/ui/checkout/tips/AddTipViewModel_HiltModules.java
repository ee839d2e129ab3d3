/*
 * Registers AddTipViewModel with Hilt's view-model lookup in two halves. BindsModule maps the
 * class key to the instance inside the view-model component. KeyModule adds the same class key to
 * the activity-retained key set, which marks the type as one that Hilt provides.
 */
package ro.pelvibex.app.ui.checkout.tips;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = AddTipViewModel.class
)
public final class AddTipViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(AddTipViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddTipViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(AddTipViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no meaning of its own; only the presence of the key in the set
      // matters.
      return true;
    }
  }
}
