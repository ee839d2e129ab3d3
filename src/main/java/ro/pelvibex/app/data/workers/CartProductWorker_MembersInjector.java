/*
 * Sets CartProductWorker's orderRepository field from a provider. The field can be filled either
 * through the MembersInjector interface or through the static injectOrderRepository, which
 * CartProductWorker_Factory calls directly on each freshly built worker.
 */
package ro.pelvibex.app.data.workers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.order.OrderRepository;

@QualifierMetadata
@DaggerGenerated
public final class CartProductWorker_MembersInjector implements MembersInjector<CartProductWorker> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public CartProductWorker_MembersInjector(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  public static MembersInjector<CartProductWorker> create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new CartProductWorker_MembersInjector(orderRepositoryProvider);
  }

  @Override
  public void injectMembers(CartProductWorker instance) {
    // Fetches the repository at call time, so calling this again replaces the field with whatever
    // the provider returns then.
    injectOrderRepository(instance, orderRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, which requires the field to be visible within the package; the
   * annotation records which field this method targets.
   */
  @InjectedFieldSignature("ro.pelvibex.app.data.workers.CartProductWorker.orderRepository")
  public static void injectOrderRepository(CartProductWorker instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }
}
