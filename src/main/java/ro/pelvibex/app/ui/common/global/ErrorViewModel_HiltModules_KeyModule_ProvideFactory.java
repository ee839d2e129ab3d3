/*
 * Provides the key-set marker for ErrorViewModel as a Factory<Boolean>; both get and the static
 * provide forward to KeyModule.provide.
 */
package ro.pelvibex.app.ui.common.global;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds no state, so create() always returns the one shared instance. The holder class delays
 * building that instance until create() is first called.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ErrorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result, since Factory<Boolean> needs an object.
    return provide();
  }

  public static ErrorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so the value can be read without any factory instance.
   */
  public static boolean provide() {
    return ErrorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ErrorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ErrorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
