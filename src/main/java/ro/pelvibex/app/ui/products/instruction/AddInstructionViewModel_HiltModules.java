/*
 * Registers AddInstructionViewModel in Hilt's view model lookup through two map entries keyed by
 * its class. KeyModule, in the activity-retained component, marks the class as a known key.
 * BindsModule, in the view model component, maps the same key to the instance built through the
 * view model's injected constructor.
 */
package ro.pelvibex.app.ui.products.instruction;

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
    topLevelClass = AddInstructionViewModel.class
)
public final class AddInstructionViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(AddInstructionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a presence flag; the class key carries the meaning.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(AddInstructionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddInstructionViewModel vm);
  }
}
