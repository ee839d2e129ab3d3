/*
 * Builds ProductsCategoryViewModel instances from four Providers, one per constructor argument.
 * The constructor and create only store the providers. get pulls one value from each in
 * constructor order and passes them to newInstance, which calls the view model's constructor.
 */
package ro.pelvibex.app.ui.products.category;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.providers.ResourcesProvider;
import ro.pelvibex.app.data.repositories.categories.ProductCategoryRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductsCategoryViewModel_Factory implements Factory<ProductsCategoryViewModel> {
  // Pulled once per get call, like the other three providers, so each get builds a new view model
  // from the providers' current results.
  private final Provider<ProductCategoryRepository> productCategoryRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ResourcesProvider> resourcesProviderProvider;

  public ProductsCategoryViewModel_Factory(
      Provider<ProductCategoryRepository> productCategoryRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ResourcesProvider> resourcesProviderProvider) {
    this.productCategoryRepositoryProvider = productCategoryRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
  }

  @Override
  public ProductsCategoryViewModel get() {
    // Providers are called left to right in constructor order. If one throws, the ones after it
    // are not called and nothing is built.
    return newInstance(productCategoryRepositoryProvider.get(), textMappingRepositoryProvider.get(), analyticsServiceProvider.get(), resourcesProviderProvider.get());
  }

  public static ProductsCategoryViewModel_Factory create(
      Provider<ProductCategoryRepository> productCategoryRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ResourcesProvider> resourcesProviderProvider) {
    // Same as the constructor. The providers are stored by position, so their order must match the
    // parameter list.
    return new ProductsCategoryViewModel_Factory(productCategoryRepositoryProvider, textMappingRepositoryProvider, analyticsServiceProvider, resourcesProviderProvider);
  }

  public static ProductsCategoryViewModel newInstance(
      ProductCategoryRepository productCategoryRepository,
      TextMappingRepository textMappingRepository, AnalyticsService analyticsService,
      ResourcesProvider resourcesProvider) {
    // No providers are involved here. Changing the ProductsCategoryViewModel constructor means
    // updating this signature, the fields, create and get together.
    return new ProductsCategoryViewModel(productCategoryRepository, textMappingRepository, analyticsService, resourcesProvider);
  }
}
