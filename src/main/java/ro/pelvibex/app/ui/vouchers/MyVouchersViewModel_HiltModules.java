/*
 * Two Dagger modules register MyVouchersViewModel with Hilt's view model lookup. BindsModule adds
 * the instance to the ViewModelComponent map of ViewModels keyed by its class, and KeyModule adds
 * the same class key with the value true to the activity-retained key set.
 */
package ro.pelvibex.app.ui.vouchers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = MyVouchersViewModel.class
)
public final class MyVouchersViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * LazyClassKey stores the key as the class name, so MyVouchersViewModel is not loaded merely
     * to build the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MyVouchersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyVouchersViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(MyVouchersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only a marker; the key being present in the key set is what matters.
      return true;
    }
  }
}
