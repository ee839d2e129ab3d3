/*
 * Builds AddVoucherViewModel instances for Dagger from three dependencies: an OrderRepository, an
 * AddVoucherUseCase and an AnalyticsService, each drawn from its own provider. get() reads all
 * three and forwards them to newInstance, which calls the constructor. create() only stores the
 * providers. No scope is declared, so every get() call constructs a new view model.
 */
package ro.pelvibex.app.ui.checkout.voucher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.usecase.vouchers.AddVoucherUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddVoucherViewModel_Factory implements Factory<AddVoucherViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AddVoucherUseCase> addVoucherUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AddVoucherViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddVoucherUseCase> addVoucherUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.addVoucherUseCaseProvider = addVoucherUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AddVoucherViewModel get() {
    // The arguments follow the constructor's parameter order, so reordering or adding constructor
    // parameters requires this call and newInstance to change with them.
    return newInstance(orderRepositoryProvider.get(), addVoucherUseCaseProvider.get(), analyticsServiceProvider.get());
  }

  public static AddVoucherViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddVoucherUseCase> addVoucherUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AddVoucherViewModel_Factory(orderRepositoryProvider, addVoucherUseCaseProvider, analyticsServiceProvider);
  }

  /**
   * Lets callers build the view model directly from instances they already hold, without the
   * providers.
   */
  public static AddVoucherViewModel newInstance(OrderRepository orderRepository,
      AddVoucherUseCase addVoucherUseCase, AnalyticsService analyticsService) {
    return new AddVoucherViewModel(orderRepository, addVoucherUseCase, analyticsService);
  }
}
