/*
 * Creates ReportProblemViewModel instances from two providers, one for text mapping data and one
 * for orders. get draws a value from each provider on every call and hands them to newInstance,
 * which calls the constructor in that order. The static create wraps the given providers in a new
 * factory. newInstance can build a ViewModel directly from ready objects.
 */
package ro.pelvibex.app.ui.report.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportProblemViewModel_Factory implements Factory<ReportProblemViewModel> {
  /**
   * Providers are stored rather than resolved, so each get call asks them again. Whether that
   * returns shared objects depends on how each binding is scoped.
   */
  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public ReportProblemViewModel_Factory(
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public ReportProblemViewModel get() {
    // Argument order follows the ViewModel constructor: text mappings first, then orders.
    return newInstance(textMappingRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static ReportProblemViewModel_Factory create(
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new ReportProblemViewModel_Factory(textMappingRepositoryProvider, orderRepositoryProvider);
  }

  public static ReportProblemViewModel newInstance(TextMappingRepository textMappingRepository,
      OrderRepository orderRepository) {
    return new ReportProblemViewModel(textMappingRepository, orderRepository);
  }
}
