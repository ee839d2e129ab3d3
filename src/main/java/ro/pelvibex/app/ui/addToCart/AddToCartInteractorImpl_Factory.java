/*
 * Builds AddToCartInteractorImpl from four providers: the max allowed quantity use case, the page
 * type mapper, the analytics service and the resources provider. create() only stores the
 * providers, so nothing is resolved until get() runs. get() then resolves each provider once, in
 * that order, and hands the values to newInstance, which calls the constructor with the same
 * argument order.
 */
package ro.pelvibex.app.ui.addToCart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.providers.ResourcesProvider;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.services.analytics.model.PageTypeMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddToCartInteractorImpl_Factory implements Factory<AddToCartInteractorImpl> {
  private final Provider<MaxAllowedQuantityUseCase> maxAllowedQuantityUseCaseProvider;

  private final Provider<PageTypeMapper> pageTypeMapperProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ResourcesProvider> resourcesProviderProvider;

  public AddToCartInteractorImpl_Factory(
      Provider<MaxAllowedQuantityUseCase> maxAllowedQuantityUseCaseProvider,
      Provider<PageTypeMapper> pageTypeMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ResourcesProvider> resourcesProviderProvider) {
    this.maxAllowedQuantityUseCaseProvider = maxAllowedQuantityUseCaseProvider;
    this.pageTypeMapperProvider = pageTypeMapperProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
  }

  @Override
  public AddToCartInteractorImpl get() {
    // Returns a new interactor on every call; no instance is cached in this factory.
    return newInstance(maxAllowedQuantityUseCaseProvider.get(), pageTypeMapperProvider.get(), analyticsServiceProvider.get(), resourcesProviderProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; the providers are kept exactly as given.
   */
  public static AddToCartInteractorImpl_Factory create(
      Provider<MaxAllowedQuantityUseCase> maxAllowedQuantityUseCaseProvider,
      Provider<PageTypeMapper> pageTypeMapperProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ResourcesProvider> resourcesProviderProvider) {
    return new AddToCartInteractorImpl_Factory(maxAllowedQuantityUseCaseProvider, pageTypeMapperProvider, analyticsServiceProvider, resourcesProviderProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the interactor directly, skipping
   * the providers; the parameter order here is the one the constructor expects.
   */
  public static AddToCartInteractorImpl newInstance(MaxAllowedQuantityUseCase maxAllowedQuantityUseCase,
      PageTypeMapper pageTypeMapper, AnalyticsService analyticsService,
      ResourcesProvider resourcesProvider) {
    return new AddToCartInteractorImpl(maxAllowedQuantityUseCase, pageTypeMapper, analyticsService, resourcesProvider);
  }
}
