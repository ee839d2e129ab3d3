/*
 * Supplies GetCartRecommendedProductsUseCase objects whose sole dependency is an OrderRepository.
 * get resolves the provider and passes the result to newInstance, which calls the constructor.
 */
package ro.pelvibex.app.data.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.order.OrderRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetCartRecommendedProductsUseCase_Factory implements Factory<GetCartRecommendedProductsUseCase> {
  // The only dependency; its get is deferred until this factory's get runs.
  private final Provider<OrderRepository> orderRepositoryProvider;

  public GetCartRecommendedProductsUseCase_Factory(
      Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetCartRecommendedProductsUseCase get() {
    // Each call yields a new use case object, while whether the repository is shared across calls
    // depends on the provider passed in.
    return newInstance(orderRepositoryProvider.get());
  }

  public static GetCartRecommendedProductsUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new GetCartRecommendedProductsUseCase_Factory(orderRepositoryProvider);
  }

  public static GetCartRecommendedProductsUseCase newInstance(
      OrderRepository orderRepository) {
    return new GetCartRecommendedProductsUseCase(orderRepository);
  }
}
