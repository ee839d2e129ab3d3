/*
 * Builds AddTipViewModel instances for Dagger. get() takes one OrderRepository and one
 * TipRepository from their providers and passes them to newInstance, which calls the constructor.
 * create() only stores the providers. No scope is declared, so each get() call constructs a new
 * view model.
 */
package ro.pelvibex.app.ui.checkout.tips;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.tips.TipRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddTipViewModel_Factory implements Factory<AddTipViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<TipRepository> tipRepositoryProvider;

  public AddTipViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<TipRepository> tipRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.tipRepositoryProvider = tipRepositoryProvider;
  }

  @Override
  public AddTipViewModel get() {
    // The providers are read on every call, so repository lifetimes follow their own bindings and
    // not this factory.
    return newInstance(orderRepositoryProvider.get(), tipRepositoryProvider.get());
  }

  public static AddTipViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TipRepository> tipRepositoryProvider) {
    return new AddTipViewModel_Factory(orderRepositoryProvider, tipRepositoryProvider);
  }

  /**
   * Lets callers build the view model directly from repositories they already hold, without the
   * providers.
   */
  public static AddTipViewModel newInstance(OrderRepository orderRepository,
      TipRepository tipRepository) {
    return new AddTipViewModel(orderRepository, tipRepository);
  }
}
