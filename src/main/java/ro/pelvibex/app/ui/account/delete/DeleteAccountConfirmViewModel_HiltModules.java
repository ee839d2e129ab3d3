/*
 * Registers DeleteAccountConfirmViewModel with Hilt's view model lookup through two modules.
 * BindsModule, installed in the ViewModelComponent, binds the view model into the ViewModel map
 * under its class key. KeyModule, installed in the ActivityRetainedComponent, adds the same class
 * key to the map marked with HiltViewModelMap.KeySet.
 */
package ro.pelvibex.app.ui.account.delete;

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
    topLevelClass = DeleteAccountConfirmViewModel.class
)
public final class DeleteAccountConfirmViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(DeleteAccountConfirmViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DeleteAccountConfirmViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(DeleteAccountConfirmViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the entry exists to record the class key, not to carry a value.
      return true;
    }
  }
}
