/*
 * Creates ReportProblemOtherViewModel from four providers: orders, text mappings, accounts and
 * analytics. The constructor stores the providers without resolving them. get resolves all four on
 * every call, in constructor order, and passes them to newInstance. create builds a factory from
 * the same four providers, and newInstance constructs the ViewModel directly when the dependencies
 * are already in hand.
 */
package ro.pelvibex.app.ui.report.other;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportProblemOtherViewModel_Factory implements Factory<ReportProblemOtherViewModel> {
  /**
   * Provider fields are resolved lazily in get, so building the factory does not create any
   * repository or service.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Parameter order here, in create and in newInstance must match the ViewModel constructor,
   * because two of the types could otherwise be passed in swapped positions by mistake.
   */
  public ReportProblemOtherViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public ReportProblemOtherViewModel get() {
    // The four providers are queried left to right on every call, so each ViewModel receives
    // whatever those bindings return at that moment.
    return newInstance(orderRepositoryProvider.get(), textMappingRepositoryProvider.get(), accountRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static ReportProblemOtherViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ReportProblemOtherViewModel_Factory(orderRepositoryProvider, textMappingRepositoryProvider, accountRepositoryProvider, analyticsServiceProvider);
  }

  public static ReportProblemOtherViewModel newInstance(OrderRepository orderRepository,
      TextMappingRepository textMappingRepository, AccountRepository accountRepository,
      AnalyticsService analyticsService) {
    // A plain constructor call with no checks, so any null passed in reaches the ViewModel
    // unchanged.
    return new ReportProblemOtherViewModel(orderRepository, textMappingRepository, accountRepository, analyticsService);
  }
}
