/*
 * Registers OrderCancelViewModel with Hilt's view model lookup in two parts: a key-set entry that
 * marks the class as injectable, and a binding that places the instance into the ViewModel map.
 */
package ro.pelvibex.app.ui.account.orders.details.cancel;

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
    topLevelClass = OrderCancelViewModel.class
)
public final class OrderCancelViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The boolean is only a marker: what counts is that the class key is present in the set, not
     * the value.
     */
    @Provides
    @LazyClassKey(OrderCancelViewModel.class)
    @IntoMap
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the concrete view model under its class key so lookups by class return it as a
     * ViewModel.
     */
    @Binds
    @LazyClassKey(OrderCancelViewModel.class)
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(OrderCancelViewModel viewModel);
  }
}
