/*
 * Builds MultiProductsUpdateCartUseCase instances for Dagger from an OrderRepository. create
 * stores the repository's provider; each get asks it for a value and passes it to the static
 * newInstance, which calls the constructor, so every get yields a new use case.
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
public final class MultiProductsUpdateCartUseCase_Factory implements Factory<MultiProductsUpdateCartUseCase> {
  /**
   * Held unresolved, so the repository is requested only when get runs, once per call.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  public MultiProductsUpdateCartUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public MultiProductsUpdateCartUseCase get() {
    // Whether successive use cases share a repository depends on how the provider is scoped, not
    // on this factory.
    return newInstance(orderRepositoryProvider.get());
  }

  public static MultiProductsUpdateCartUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new MultiProductsUpdateCartUseCase_Factory(orderRepositoryProvider);
  }

  /**
   * Lets callers that already hold an OrderRepository build the use case without a provider.
   */
  public static MultiProductsUpdateCartUseCase newInstance(OrderRepository orderRepository) {
    return new MultiProductsUpdateCartUseCase(orderRepository);
  }
}
