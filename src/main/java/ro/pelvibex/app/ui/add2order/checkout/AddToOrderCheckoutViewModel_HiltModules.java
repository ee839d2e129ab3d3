/*
 * Registers AddToOrderCheckoutViewModel with Hilt in two parts. BindsModule, in
 * ViewModelComponent, maps the class key to the instance as a ViewModel. KeyModule, in
 * ActivityRetainedComponent, puts the same class key into the key set.
 */
package ro.pelvibex.app.ui.add2order.checkout;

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
    topLevelClass = AddToOrderCheckoutViewModel.class
)
public final class AddToOrderCheckoutViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AddToOrderCheckoutViewModel.class)
    public abstract ViewModel binds(AddToOrderCheckoutViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(AddToOrderCheckoutViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters for the key set; the value is the constant true.
      return true;
    }
  }
}
