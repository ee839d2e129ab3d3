/*
 * Exposes the key-set entry of DeleteAccountConfirmViewModel's KeyModule as a Dagger factory.
 * create always returns the single instance in InstanceHolder, which the JVM initializes the first
 * time the holder class is used. get boxes the result of KeyModule.provide, which is always true.
 */
package ro.pelvibex.app.ui.account.delete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DeleteAccountConfirmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeleteAccountConfirmViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeleteAccountConfirmViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DeleteAccountConfirmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteAccountConfirmViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
