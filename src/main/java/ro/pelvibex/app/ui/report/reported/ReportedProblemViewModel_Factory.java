/*
 * Dagger factory that builds ReportedProblemViewModel from an OrderRepository provider. Each get()
 * asks the provider for a repository and hands it to newInstance, so every get() returns a new
 * view model. The constructor and create() only store the provider.
 */
package ro.pelvibex.app.ui.report.reported;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.order.OrderRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportedProblemViewModel_Factory implements Factory<ReportedProblemViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public ReportedProblemViewModel_Factory(
      Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public ReportedProblemViewModel get() {
    return newInstance(orderRepositoryProvider.get());
  }

  public static ReportedProblemViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new ReportedProblemViewModel_Factory(orderRepositoryProvider);
  }

  /**
   * Static, so code that already holds a repository can build the view model without a factory
   * instance.
   */
  public static ReportedProblemViewModel newInstance(OrderRepository orderRepository) {
    return new ReportedProblemViewModel(orderRepository);
  }
}
