/*
 * Factory for the Boolean entry that KeyModule adds to the key-set map. Both get and the static
 * provide forward to PhoneValidationViewModel_HiltModules.KeyModule.provide, which always returns
 * true. create returns one shared instance instead of allocating a new factory each time.
 */
package ro.pelvibex.app.ui.phone.validation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhoneValidationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhoneValidationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhoneValidationViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes INSTANCE when InstanceHolder is first touched, which is the first create
  // call, with no explicit locking here. The factory has no state, so one object serves every
  // caller.
  private static final class InstanceHolder {
    private static final PhoneValidationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneValidationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
