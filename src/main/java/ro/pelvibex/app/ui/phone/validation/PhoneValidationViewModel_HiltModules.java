/*
 * Registers PhoneValidationViewModel for Hilt's ViewModel lookup through two modules. KeyModule,
 * installed in ActivityRetainedComponent, adds a class-keyed true entry to the
 * HiltViewModelMap.KeySet map. BindsModule, installed in ViewModelComponent, maps the same class
 * key to the concrete instance as a ViewModel. Both use LazyClassKey with the same class, so their
 * keys line up.
 */
package ro.pelvibex.app.ui.phone.validation;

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
    topLevelClass = PhoneValidationViewModel.class
)
public final class PhoneValidationViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PhoneValidationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the entry contributes its class key to the key-set map.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * No body is needed: the binding states that a PhoneValidationViewModel is supplied as a
     * ViewModel under its class key in the HiltViewModelMap map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PhoneValidationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PhoneValidationViewModel vm);
  }
}
