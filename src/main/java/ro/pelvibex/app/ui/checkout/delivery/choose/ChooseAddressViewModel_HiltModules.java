/*
 * Registers ChooseAddressViewModel with Hilt in two parts. BindsModule adds the view model to the
 * Hilt view-model map in the ViewModelComponent. KeyModule adds the same class key to a key set in
 * the ActivityRetainedComponent.
 */
package ro.pelvibex.app.ui.checkout.delivery.choose;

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
 * A generated module to bind
 * ro.pelvibex.app.ui.checkout.delivery.choose.ChooseAddressViewModel.
 */
@OriginatingElement(
    topLevelClass = ChooseAddressViewModel.class
)
public final class ChooseAddressViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * LazyClassKey keys the map entry by ChooseAddressViewModel's class, matching the key used in
     * KeyModule below.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ChooseAddressViewModel.class)
    public abstract ViewModel binds(ChooseAddressViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ChooseAddressViewModel.class)
    public static boolean provide() {
      // This is always true, because the entry's meaning lies in its class key and not in the
      // value.
      return true;
    }
  }
}
