/*
 * Builds ChooseAddToOrderViewModel instances from three providers. create() only stores the
 * providers, so no dependency is resolved until get() runs. get() then pulls an application, an
 * order repository and a text mapping repository and passes them to newInstance, which calls the
 * view model constructor directly.
 */
package ro.pelvibex.app.ui.add2order.choose;

import android.app.Application;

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
public final class ChooseAddToOrderViewModel_Factory implements Factory<ChooseAddToOrderViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  public ChooseAddToOrderViewModel_Factory(Provider<Application> applicationProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
  }

  /**
   * Each call resolves all three providers again and returns a new view model; the argument order
   * must match the constructor's parameter order.
   */
  @Override
  public ChooseAddToOrderViewModel get() {
    return newInstance(applicationProvider.get(), orderRepositoryProvider.get(),
        textMappingRepositoryProvider.get());
  }

  public static ChooseAddToOrderViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider) {
    return new ChooseAddToOrderViewModel_Factory(applicationProvider, orderRepositoryProvider, textMappingRepositoryProvider);
  }

  /**
   * Static so a caller that already holds the three dependencies can build the view model without
   * a factory or providers.
   */
  public static ChooseAddToOrderViewModel newInstance(Application application,
      OrderRepository orderRepository, TextMappingRepository textMappingRepository) {
    return new ChooseAddToOrderViewModel(application, orderRepository, textMappingRepository);
  }
}
