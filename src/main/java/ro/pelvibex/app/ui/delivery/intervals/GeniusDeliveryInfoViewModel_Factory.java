/*
 * Builds GeniusDeliveryInfoViewModel instances for Dagger. The two providers are stored at
 * construction, and each get call draws one order repository and one text mapping repository from
 * them and hands both to newInstance.
 */
package ro.pelvibex.app.ui.delivery.intervals;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeniusDeliveryInfoViewModel_Factory implements Factory<GeniusDeliveryInfoViewModel> {
  // These are held as providers, so each get asks for the dependency anew; whether that returns a
  // shared object depends on the binding's scope.
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  public GeniusDeliveryInfoViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
  }

  @Override
  public GeniusDeliveryInfoViewModel get() {
    return newInstance(orderRepositoryProvider.get(), textMappingRepositoryProvider.get());
  }

  public static GeniusDeliveryInfoViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider) {
    return new GeniusDeliveryInfoViewModel_Factory(orderRepositoryProvider, textMappingRepositoryProvider);
  }

  // Builds the view model from dependencies already in hand, bypassing the providers; the
  // arguments go to the constructor unchanged, order repository first.
  public static GeniusDeliveryInfoViewModel newInstance(OrderRepository orderRepository,
      TextMappingRepository textMappingRepository) {
    return new GeniusDeliveryInfoViewModel(orderRepository, textMappingRepository);
  }
}
