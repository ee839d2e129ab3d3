/*
 * Builds OrderPlacedViewModel instances from an Application, an AccountRepository and an
 * OrderRepository. get asks each provider once per call and passes the three values to
 * newInstance, so every call yields a new view model. create builds the factory from providers,
 * and newInstance constructs the view model directly from values a caller already has.
 */
package ro.pelvibex.app.ui.checkout.placed;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;

@DaggerGenerated
public final class OrderPlacedViewModel_Factory implements Factory<OrderPlacedViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderPlacedViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderPlacedViewModel get() {
    // Providers are read in constructor-argument order. If one of them throws, no view model is
    // built and the providers after it are not queried.
    return newInstance(applicationProvider.get(), accountRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static OrderPlacedViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new OrderPlacedViewModel_Factory(applicationProvider, accountRepositoryProvider, orderRepositoryProvider);
  }

  public static OrderPlacedViewModel newInstance(Application application,
      AccountRepository accountRepository, OrderRepository orderRepository) {
    return new OrderPlacedViewModel(application, accountRepository, orderRepository);
  }
}
