/*
 * Implements the CartProductWorker assisted factory by forwarding each create call to the
 * CartProductWorker_Factory it holds. Both static methods wrap one new instance in an
 * InstanceFactory, so every request through the returned provider yields that same factory object.
 */
package ro.pelvibex.app.data.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class CartProductWorker_AssistedFactory_Impl implements CartProductWorker_AssistedFactory {
  private final CartProductWorker_Factory factory;

  CartProductWorker_AssistedFactory_Impl(CartProductWorker_Factory factory) {
    this.factory = factory;
  }

  public static Provider<CartProductWorker_AssistedFactory> createFactoryProvider(
      CartProductWorker_Factory factory) {
    return InstanceFactory.create(new CartProductWorker_AssistedFactory_Impl(factory));
  }

  @Override
  public CartProductWorker create(Context context, WorkerParameters params) {
    // The held factory both constructs the worker and injects its repository.
    return factory.get(context, params);
  }

  /**
   * Identical to createFactoryProvider apart from returning the javax.inject.Provider type.
   */
  public static javax.inject.Provider<CartProductWorker_AssistedFactory> create(
      CartProductWorker_Factory factory) {
    return InstanceFactory.create(new CartProductWorker_AssistedFactory_Impl(factory));
  }
}
