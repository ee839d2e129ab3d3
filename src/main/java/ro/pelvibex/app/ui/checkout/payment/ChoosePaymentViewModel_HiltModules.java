package ro.pelvibex.app.ui.checkout.payment;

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
    topLevelClass = ChoosePaymentViewModel.class
)
public final class ChoosePaymentViewModel_HiltModules {
  /**
   * This module declares the bindings needed for the {@link ChoosePaymentViewModel} to be passed to the
   * {@link HiltViewModelFactory}.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Adds the view model to the class-keyed map that Hilt's view model factory reads. The binding
     * is visible only inside the view model component.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChoosePaymentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChoosePaymentViewModel vm);
  }

  /**
   * This module declares the bindings needed to determine if a {@link ChoosePaymentViewModel} is available in this
   * component.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The value true is never read. Only the key's presence tells the activity-retained component
     * that Hilt can create this view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ChoosePaymentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
