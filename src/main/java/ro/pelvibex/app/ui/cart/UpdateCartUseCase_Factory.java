/*
 * Builds UpdateCartUseCase instances for Dagger from an OrderRepository. create stores the
 * repository's provider; each get asks it for a value and passes it to the static newInstance,
 * which calls the constructor. CartViewModel_Factory takes UpdateCartUseCase as one of its
 * dependencies.
 */
package ro.pelvibex.app.ui.cart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.order.OrderRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateCartUseCase_Factory implements Factory<UpdateCartUseCase> {
  /**
   * Held unresolved, so the repository is requested only when get runs, once per call.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  public UpdateCartUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public UpdateCartUseCase get() {
    // Each call returns a new use case; a shared repository comes only from a scoped provider.
    return newInstance(orderRepositoryProvider.get());
  }

  public static UpdateCartUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new UpdateCartUseCase_Factory(orderRepositoryProvider);
  }

  /**
   * Lets callers that already hold an OrderRepository build the use case without a provider.
   */
  public static UpdateCartUseCase newInstance(OrderRepository orderRepository) {
    return new UpdateCartUseCase(orderRepository);
  }
}
