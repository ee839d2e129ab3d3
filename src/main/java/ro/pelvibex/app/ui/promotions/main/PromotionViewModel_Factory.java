/*
 * Builds PromotionViewModel instances for Dagger from a repository provider and an analytics
 * service provider. get() asks each provider for a value and passes both to newInstance, which
 * always constructs a fresh view model. create() only stores the providers.
 */
package ro.pelvibex.app.ui.promotions.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.promotion.PromotionRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@DaggerGenerated
public final class PromotionViewModel_Factory implements Factory<PromotionViewModel> {
  private final Provider<PromotionRepository> repositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public PromotionViewModel_Factory(Provider<PromotionRepository> repositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public PromotionViewModel get() {
    // The repository is fetched before the analytics service, matching the constructor's parameter
    // order.
    return newInstance(repositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static PromotionViewModel_Factory create(
      Provider<PromotionRepository> repositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new PromotionViewModel_Factory(repositoryProvider, analyticsServiceProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build the view model without any
   * providers.
   */
  public static PromotionViewModel newInstance(PromotionRepository repository,
      AnalyticsService analyticsService) {
    return new PromotionViewModel(repository, analyticsService);
  }
}
