/*
 * Supplies the key-set flag for AddressListViewModel: get() and the static provide() both forward
 * to KeyModule.provide(), which returns true. create() returns one shared instance kept in a
 * nested holder class, which the JVM initialises only on first access.
 */
package ro.pelvibex.app.ui.account.address.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AddressListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddressListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddressListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AddressListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
