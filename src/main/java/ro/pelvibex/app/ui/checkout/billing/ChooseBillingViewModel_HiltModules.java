/*
 * Registers ChooseBillingViewModel with Hilt in two parts. BindsModule adds the view model to the
 * Hilt view-model map in the ViewModelComponent. KeyModule adds the same class key to a key set in
 * the ActivityRetainedComponent.
 */
package ro.pelvibex.app.ui.checkout.billing;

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

/**
 * A generated module to bind ro.pelvibex.app.ui.checkout.billing.ChooseBillingViewModel.
 */
@OriginatingElement(
    topLevelClass = ChooseBillingViewModel.class
)
public final class ChooseBillingViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * LazyClassKey keys the map entry by ChooseBillingViewModel's class, matching the key used in
     * KeyModule.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ChooseBillingViewModel.class)
    public abstract ViewModel binds(ChooseBillingViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ChooseBillingViewModel.class)
    public static boolean provide() {
      // This is always true, because the entry's meaning lies in its class key and not in the
      // value.
      return true;
    }
  }
}
