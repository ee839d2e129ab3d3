/*
 * Registers AccountOrderDetailsViewModel with Hilt's ViewModel lookup in two halves. KeyModule
 * adds the class name to the key set in the activity-retained component. BindsModule maps the same
 * name to the ViewModel in the ViewModel component.
 */
package ro.pelvibex.app.ui.account.orders.details;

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
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = AccountOrderDetailsViewModel.class
)
public final class AccountOrderDetailsViewModel_HiltModules {
  /**
   * Holder for the two modules only; the private constructor keeps it from being instantiated.
   */
  private AccountOrderDetailsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same text as the @StringKey in BindsModule; the set entry and the map entry are paired by
      // this name.
      return "ro.pelvibex.app.ui.account.orders.details.AccountOrderDetailsViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body: Dagger supplies the AccountOrderDetailsViewModel and exposes it as
     * ViewModel under the class-name key.
     */
    @Binds
    @IntoMap
    @StringKey("ro.pelvibex.app.ui.account.orders.details.AccountOrderDetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AccountOrderDetailsViewModel vm);
  }
}
