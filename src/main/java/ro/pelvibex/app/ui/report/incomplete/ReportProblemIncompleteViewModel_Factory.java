/*
 * Builds ReportProblemIncompleteViewModel for Dagger: an OrderRepository provider is stored, and
 * each get call asks it for a repository and hands that to newInstance. create merely wraps the
 * provider, and newInstance allows building with a repository supplied directly.
 */
package ro.pelvibex.app.ui.report.incomplete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.order.OrderRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportProblemIncompleteViewModel_Factory implements Factory<ReportProblemIncompleteViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public ReportProblemIncompleteViewModel_Factory(
      Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public ReportProblemIncompleteViewModel get() {
    // A fresh view model is made on every call; whether the repository is shared depends on the
    // provider's scope.
    return newInstance(orderRepositoryProvider.get());
  }

  public static ReportProblemIncompleteViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new ReportProblemIncompleteViewModel_Factory(orderRepositoryProvider);
  }

  public static ReportProblemIncompleteViewModel newInstance(OrderRepository orderRepository) {
    return new ReportProblemIncompleteViewModel(orderRepository);
  }
}
