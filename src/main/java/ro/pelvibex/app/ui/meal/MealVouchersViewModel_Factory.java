/*
 * Builds MealVouchersViewModel instances from four providers, one for each constructor argument.
 * Each call to get asks every provider again, in the order analytics, meal vouchers, text mappings
 * and orders, then passes the values to newInstance, which calls the constructor directly. create
 * is the static way to wire up the providers. newInstance can be used on its own when the four
 * dependencies are already at hand.
 */
package ro.pelvibex.app.ui.meal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.meal.MealVouchersRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MealVouchersViewModel_Factory implements Factory<MealVouchersViewModel> {
  /**
   * Providers are stored rather than resolved values, so whether get receives new or shared
   * dependencies depends on how each binding is scoped.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<MealVouchersRepository> mealVouchersRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public MealVouchersViewModel_Factory(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<MealVouchersRepository> mealVouchersRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.mealVouchersRepositoryProvider = mealVouchersRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public MealVouchersViewModel get() {
    // The argument order must match the MealVouchersViewModel constructor; all four types differ,
    // so a swapped order fails to compile rather than misbehaving at run time.
    return newInstance(analyticsServiceProvider.get(), mealVouchersRepositoryProvider.get(), textMappingRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static MealVouchersViewModel_Factory create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<MealVouchersRepository> mealVouchersRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new MealVouchersViewModel_Factory(analyticsServiceProvider, mealVouchersRepositoryProvider, textMappingRepositoryProvider, orderRepositoryProvider);
  }

  public static MealVouchersViewModel newInstance(AnalyticsService analyticsService,
      MealVouchersRepository mealVouchersRepository, TextMappingRepository textMappingRepository,
      OrderRepository orderRepository) {
    return new MealVouchersViewModel(analyticsService, mealVouchersRepository, textMappingRepository, orderRepository);
  }
}
