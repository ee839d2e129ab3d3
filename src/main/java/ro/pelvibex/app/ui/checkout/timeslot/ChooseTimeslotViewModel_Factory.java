/*
 * Builds ChooseTimeslotViewModel from four providers: the Application, the order and text mapping
 * repositories, and the analytics service. The constructor or create stores the providers. get
 * resolves all four on each call, in constructor-parameter order, and newInstance performs the
 * actual construction.
 */
package ro.pelvibex.app.ui.checkout.timeslot;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseTimeslotViewModel_Factory implements Factory<ChooseTimeslotViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Only stores the providers; none is resolved until get runs.
   */
  public ChooseTimeslotViewModel_Factory(Provider<Application> applicationProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public ChooseTimeslotViewModel get() {
    // Every call builds a new ViewModel. Whether dependency instances are reused is decided by
    // each provider's scope.
    return newInstance(applicationProvider.get(), orderRepositoryProvider.get(), textMappingRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static ChooseTimeslotViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<OrderRepository> orderRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ChooseTimeslotViewModel_Factory(applicationProvider, orderRepositoryProvider, textMappingRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Usable directly when the four dependencies are already resolved.
   */
  public static ChooseTimeslotViewModel newInstance(Application application,
      OrderRepository orderRepository, TextMappingRepository textMappingRepository,
      AnalyticsService analyticsService) {
    return new ChooseTimeslotViewModel(application, orderRepository, textMappingRepository, analyticsService);
  }
}
