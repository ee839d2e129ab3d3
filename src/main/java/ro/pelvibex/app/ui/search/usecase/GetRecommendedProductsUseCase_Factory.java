/*
 * Builds GetRecommendedProductsUseCase from one OrderRepository provider. get asks the provider
 * for a repository on every call and passes it to newInstance, so each call yields a new use case.
 * create wraps a provider in a new factory without calling it.
 */
package ro.pelvibex.app.ui.search.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.order.OrderRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRecommendedProductsUseCase_Factory implements Factory<GetRecommendedProductsUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public GetRecommendedProductsUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetRecommendedProductsUseCase get() {
    return newInstance(orderRepositoryProvider.get());
  }

  public static GetRecommendedProductsUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new GetRecommendedProductsUseCase_Factory(orderRepositoryProvider);
  }

  /**
   * Plain constructor call, for callers that already hold the repository and need no provider.
   */
  public static GetRecommendedProductsUseCase newInstance(OrderRepository orderRepository) {
    return new GetRecommendedProductsUseCase(orderRepository);
  }
}
