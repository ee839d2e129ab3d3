/*
 * Registers IntroViewModel with Hilt's ViewModel support through two map contributions under the
 * same class key. The ViewModelComponent module maps the key to an instance. The
 * ActivityRetainedComponent module only marks the key as present.
 */
package ro.pelvibex.app.ui.intro;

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
    topLevelClass = IntroViewModel.class
)
public final class IntroViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Makes the injected IntroViewModel available as a ViewModel entry under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(IntroViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IntroViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The returned true is a placeholder value; what counts is that IntroViewModel's key appears
     * in the key-set map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(IntroViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
