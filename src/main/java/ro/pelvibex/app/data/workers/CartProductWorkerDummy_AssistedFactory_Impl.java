/*
 * Implements the CartProductWorkerDummy assisted factory by forwarding each create call to the
 * CartProductWorkerDummy_Factory it holds. Both static methods wrap one new instance in an
 * InstanceFactory, so every request through the returned provider yields that same factory object.
 */
package ro.pelvibex.app.data.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class CartProductWorkerDummy_AssistedFactory_Impl implements CartProductWorkerDummy_AssistedFactory {
  private final CartProductWorkerDummy_Factory factory;

  CartProductWorkerDummy_AssistedFactory_Impl(CartProductWorkerDummy_Factory factory) {
    this.factory = factory;
  }

  public static Provider<CartProductWorkerDummy_AssistedFactory> createFactoryProvider(
      CartProductWorkerDummy_Factory factoryDelegate) {
    return InstanceFactory.create(new CartProductWorkerDummy_AssistedFactory_Impl(factoryDelegate));
  }

  @Override
  public CartProductWorkerDummy create(Context context, WorkerParameters params) {
    // Does no work of its own; construction happens in the held factory.
    return factory.get(context, params);
  }

  /**
   * Identical to createFactoryProvider apart from returning the javax.inject.Provider type.
   */
  public static javax.inject.Provider<CartProductWorkerDummy_AssistedFactory> create(
      CartProductWorkerDummy_Factory factoryDelegate) {
    return InstanceFactory.create(new CartProductWorkerDummy_AssistedFactory_Impl(factoryDelegate));
  }
}
