/*
 * Registers AddBillingViewModel for Hilt's view model lookup through two modules. BindsModule puts
 * the view model into a string-keyed map in the view model component, and KeyModule adds the same
 * string to a key set in the activity-retained component; the two strings must match for the view
 * model to be found.
 */
package ro.pelvibex.app.ui.account.billing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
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
    topLevelClass = AddBillingViewModel.class
)
public final class AddBillingViewModel_HiltModules {
  private AddBillingViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ro.pelvibex.app.ui.account.billing.AddBillingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AddBillingViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ro.pelvibex.app.ui.account.billing.AddBillingViewModel";
    }
  }
}
