/*
 * Registers DeliveryIntervalsViewModel with Hilt's ViewModel support through two map contributions
 * keyed by the same class. The ViewModelComponent module maps the key to the injected instance.
 * The ActivityRetainedComponent module only records that the key exists. Renaming or moving the
 * ViewModel class affects both keys together.
 */
package ro.pelvibex.app.ui.home.intervals;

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
    topLevelClass = DeliveryIntervalsViewModel.class
)
public final class DeliveryIntervalsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the injected DeliveryIntervalsViewModel into the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DeliveryIntervalsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DeliveryIntervalsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Only the key's presence in the key-set map matters; the true value itself is never
     * meaningful.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DeliveryIntervalsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
