/*
 * Dagger factory for ReportProblemReturningViewModel, whose only dependency is an OrderRepository
 * provider. The constructor and create() just keep the provider. Each get() takes a repository
 * from it and calls newInstance, which constructs a new view model every time.
 */
package ro.pelvibex.app.ui.report.returning;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.order.OrderRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportProblemReturningViewModel_Factory implements Factory<ReportProblemReturningViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public ReportProblemReturningViewModel_Factory(
      Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public ReportProblemReturningViewModel get() {
    return newInstance(orderRepositoryProvider.get());
  }

  public static ReportProblemReturningViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new ReportProblemReturningViewModel_Factory(orderRepositoryProvider);
  }

  /**
   * Static and provider-free, so code that already holds a repository can build the view model
   * directly.
   */
  public static ReportProblemReturningViewModel newInstance(OrderRepository orderRepository) {
    return new ReportProblemReturningViewModel(orderRepository);
  }
}
