/*
 * Builds BarcodeScannerViewModel instances for Dagger. The constructor stores three providers.
 * Each get() asks every provider for a value and passes the values to newInstance, which calls the
 * view model constructor. create() is the static way to build the factory, and newInstance can be
 * called directly with ready objects.
 */
package ro.pelvibex.app.ui.scanner;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.products.ProductPageRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BarcodeScannerViewModel_Factory implements Factory<BarcodeScannerViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ProductPageRepository> productPageRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Only stores the providers. None is called until get(), so building the factory resolves no
   * dependencies.
   */
  public BarcodeScannerViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProductPageRepository> productPageRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.productPageRepositoryProvider = productPageRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Calls every provider on each call, so whether instances are shared depends on how those
   * providers are scoped. If any provider throws, the exception leaves get() and no view model is
   * built.
   */
  @Override
  public BarcodeScannerViewModel get() {
    return newInstance(applicationProvider.get(), productPageRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static BarcodeScannerViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ProductPageRepository> productPageRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new BarcodeScannerViewModel_Factory(applicationProvider, productPageRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Argument order must match the BarcodeScannerViewModel constructor, since the values are passed
   * through positionally.
   */
  public static BarcodeScannerViewModel newInstance(Application application,
      ProductPageRepository productPageRepository, AnalyticsService analyticsService) {
    return new BarcodeScannerViewModel(application, productPageRepository, analyticsService);
  }
}
