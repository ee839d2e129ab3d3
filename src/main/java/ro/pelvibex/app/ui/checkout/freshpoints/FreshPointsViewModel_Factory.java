/*
 * Builds FreshPointsViewModel instances for Dagger by taking an order, account and text-mapping
 * repository from their providers and passing them to the view model's constructor. get() resolves
 * all three providers on every call, so each call produces a new view model. create() wraps a set
 * of providers into a factory, and newInstance() is the plain constructor path that get() also
 * goes through.
 */
package ro.pelvibex.app.ui.checkout.freshpoints;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreshPointsViewModel_Factory implements Factory<FreshPointsViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  public FreshPointsViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
  }

  @Override
  public FreshPointsViewModel get() {
    // Providers are resolved in constructor-argument order; whether the repositories are shared
    // between view models depends on how those providers are scoped, not on this factory.
    return newInstance(orderRepositoryProvider.get(), accountRepositoryProvider.get(), textMappingRepositoryProvider.get());
  }

  public static FreshPointsViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider) {
    return new FreshPointsViewModel_Factory(orderRepositoryProvider, accountRepositoryProvider, textMappingRepositoryProvider);
  }

  /**
   * Static so that code already holding the three repositories can build the view model without
   * wrapping them in providers.
   */
  public static FreshPointsViewModel newInstance(OrderRepository orderRepository,
      AccountRepository accountRepository, TextMappingRepository textMappingRepository) {
    return new FreshPointsViewModel(orderRepository, accountRepository, textMappingRepository);
  }
}
