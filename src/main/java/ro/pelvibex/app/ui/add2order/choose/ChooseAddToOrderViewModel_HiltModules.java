package ro.pelvibex.app.ui.add2order.choose;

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

/**
 * Hilt modules that register {@link ChooseAddToOrderViewModel}.
 */
@OriginatingElement(
    topLevelClass = ChooseAddToOrderViewModel.class
)
public final class ChooseAddToOrderViewModel_HiltModules {

  /**
   * Provides the key of this view model in the Hilt view model key set.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Only the key's presence in the set matters. The true value marks this view model as one Hilt
     * may create.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ChooseAddToOrderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds this view model into the Hilt view model map.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Maps the class key to this instance, so Hilt's view model factory can look the view model up
     * by class without loading it early.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChooseAddToOrderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChooseAddToOrderViewModel vm);
  }
}
