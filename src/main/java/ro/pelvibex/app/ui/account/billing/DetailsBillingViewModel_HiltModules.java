/*
 * Registers DetailsBillingViewModel for Hilt's view model lookup. BindsModule adds the view model
 * to a string-keyed map in the view model component, while KeyModule adds the same string to a key
 * set in the activity-retained component; both strings must stay identical for the lookup to
 * succeed.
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
    topLevelClass = DetailsBillingViewModel.class
)
public final class DetailsBillingViewModel_HiltModules {
  private DetailsBillingViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ro.pelvibex.app.ui.account.billing.DetailsBillingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DetailsBillingViewModel vm);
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
      return "ro.pelvibex.app.ui.account.billing.DetailsBillingViewModel";
    }
  }
}
