/*
 * Supplies the constant key-set entry for DeliveryNumberViewModel as a Dagger Factory. Both get
 * and provide delegate to KeyModule.provide, and create returns one shared instance.
 */
package ro.pelvibex.app.ui.delivery.number;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DeliveryNumberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory holds no state, so a single instance serves every caller.
   */
  public static DeliveryNumberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeliveryNumberViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the instance until create is first called, and JVM class
   * initialization makes that setup happen once, even across threads.
   */
  private static final class InstanceHolder {
    static final DeliveryNumberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryNumberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
