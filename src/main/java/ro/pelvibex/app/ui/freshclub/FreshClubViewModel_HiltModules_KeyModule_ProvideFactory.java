/*
 * Supplies the Boolean key-set entry for FreshClubViewModel by delegating to KeyModule.provide(),
 * which always returns true. The factory keeps no state, so one shared instance serves every
 * caller of create().
 */
package ro.pelvibex.app.ui.freshclub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FreshClubViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreshClubViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreshClubViewModel_HiltModules.KeyModule.provide();
  }

  // Holds the shared instance so that it is built on the first create() call. Class initialization
  // makes that setup happen once even across threads.
  private static final class InstanceHolder {
    static final FreshClubViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreshClubViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
