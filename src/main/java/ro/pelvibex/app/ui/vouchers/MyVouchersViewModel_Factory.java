/*
 * Dagger factory for MyVouchersViewModel, which needs three voucher use cases, an OrderRepository
 * and an AnalyticsService. Each dependency stays behind its own Provider until get(), which reads
 * all five and passes them to newInstance, the single place the constructor is called. create()
 * just wraps the providers, so building the factory resolves no dependency.
 */
package ro.pelvibex.app.ui.vouchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.usecase.vouchers.GetUserPromotionsUseCase;
import ro.pelvibex.app.data.usecase.vouchers.GetVoucherDetailsUseCase;
import ro.pelvibex.app.data.usecase.vouchers.GetVouchersUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyVouchersViewModel_Factory implements Factory<MyVouchersViewModel> {
  /**
   * Providers are held rather than values so each get() can ask for fresh or scoped instances as
   * the providers decide.
   */
  private final Provider<GetVouchersUseCase> vouchersUseCaseProvider;

  private final Provider<GetUserPromotionsUseCase> userPromotionsUseCaseProvider;

  private final Provider<GetVoucherDetailsUseCase> voucherDetailsUseCaseProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public MyVouchersViewModel_Factory(Provider<GetVouchersUseCase> vouchersUseCaseProvider,
      Provider<GetUserPromotionsUseCase> userPromotionsUseCaseProvider,
      Provider<GetVoucherDetailsUseCase> voucherDetailsUseCaseProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.vouchersUseCaseProvider = vouchersUseCaseProvider;
    this.userPromotionsUseCaseProvider = userPromotionsUseCaseProvider;
    this.voucherDetailsUseCaseProvider = voucherDetailsUseCaseProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public MyVouchersViewModel get() {
    // Providers are read in constructor-argument order and every call constructs a new view model;
    // the factory caches nothing.
    return newInstance(vouchersUseCaseProvider.get(), userPromotionsUseCaseProvider.get(), voucherDetailsUseCaseProvider.get(), orderRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  /**
   * Only stores the five providers; nothing is resolved until get() is called.
   */
  public static MyVouchersViewModel_Factory create(
      Provider<GetVouchersUseCase> vouchersUseCaseProvider,
      Provider<GetUserPromotionsUseCase> userPromotionsUseCaseProvider,
      Provider<GetVoucherDetailsUseCase> voucherDetailsUseCaseProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new MyVouchersViewModel_Factory(vouchersUseCaseProvider, userPromotionsUseCaseProvider, voucherDetailsUseCaseProvider, orderRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Direct construction path for callers that already hold all five dependencies, bypassing the
   * providers; argument order must match the view model's constructor.
   */
  public static MyVouchersViewModel newInstance(GetVouchersUseCase vouchersUseCase,
      GetUserPromotionsUseCase userPromotionsUseCase,
      GetVoucherDetailsUseCase voucherDetailsUseCase, OrderRepository orderRepository,
      AnalyticsService analyticsService) {
    return new MyVouchersViewModel(vouchersUseCase, userPromotionsUseCase, voucherDetailsUseCase, orderRepository, analyticsService);
  }
}
