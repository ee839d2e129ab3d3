/*
 * Builds CartProductWorker instances. get constructs the worker from the Context and
 * WorkerParameters, then sets its orderRepository field from the held provider. Because the
 * repository arrives only after the constructor returns, the worker's constructor cannot use it.
 */
package ro.pelvibex.app.data.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.order.OrderRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartProductWorker_Factory {
  /**
   * A provider is kept rather than a repository, so each get asks for the repository again;
   * whether it is shared depends on how the repository is bound.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  public CartProductWorker_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  public CartProductWorker get(Context context, WorkerParameters params) {
    CartProductWorker instance = newInstance(context, params);
    CartProductWorker_MembersInjector.injectOrderRepository(instance, orderRepositoryProvider.get());
    return instance;
  }

  public static CartProductWorker_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new CartProductWorker_Factory(orderRepositoryProvider);
  }

  /**
   * Constructs without injecting; a caller using this directly must set orderRepository itself.
   */
  public static CartProductWorker newInstance(Context context, WorkerParameters params) {
    return new CartProductWorker(context, params);
  }
}
