/*
 * Builds AddToCartViewModel from five providers: the address repository, the max allowed quantity
 * use case, the analytics service, the page type mapper and the resources provider. create() only
 * stores the providers, so building the factory resolves nothing. get() resolves all five on each
 * call and passes them, in constructor order, to newInstance.
 */
package ro.pelvibex.app.ui.addToCart.button;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.providers.ResourcesProvider;
import ro.pelvibex.app.data.repositories.address.AddressRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.services.analytics.model.PageTypeMapper;
import ro.pelvibex.app.ui.addToCart.MaxAllowedQuantityUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddToCartViewModel_Factory implements Factory<AddToCartViewModel> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<MaxAllowedQuantityUseCase> maxAllowedQuantityUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PageTypeMapper> pageTypeMapperProvider;

  /**
   * Unlike the other fields this one lacks the Provider suffix, but it holds a
   * Provider<ResourcesProvider> just like them; get() resolves it last.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  public AddToCartViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<MaxAllowedQuantityUseCase> maxAllowedQuantityUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PageTypeMapper> pageTypeMapperProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.maxAllowedQuantityUseCaseProvider = maxAllowedQuantityUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.pageTypeMapperProvider = pageTypeMapperProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AddToCartViewModel get() {
    // A new view model on every call; the five values are resolved in field order and passed on
    // unchanged.
    return newInstance(addressRepositoryProvider.get(), maxAllowedQuantityUseCaseProvider.get(), analyticsServiceProvider.get(), pageTypeMapperProvider.get(), resourcesProvider.get());
  }

  /**
   * Stores the providers without resolving them, so creating the factory has no effect on the
   * dependencies themselves.
   */
  public static AddToCartViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<MaxAllowedQuantityUseCase> maxAllowedQuantityUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PageTypeMapper> pageTypeMapperProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new AddToCartViewModel_Factory(addressRepositoryProvider, maxAllowedQuantityUseCaseProvider, analyticsServiceProvider, pageTypeMapperProvider, resourcesProvider);
  }

  /**
   * Builds the view model from dependencies the caller already holds; the argument order must
   * match the constructor's.
   */
  public static AddToCartViewModel newInstance(AddressRepository addressRepository,
      MaxAllowedQuantityUseCase maxAllowedQuantityUseCase, AnalyticsService analyticsService,
      PageTypeMapper pageTypeMapper, ResourcesProvider resourcesProvider) {
    return new AddToCartViewModel(addressRepository, maxAllowedQuantityUseCase, analyticsService, pageTypeMapper, resourcesProvider);
  }
}
