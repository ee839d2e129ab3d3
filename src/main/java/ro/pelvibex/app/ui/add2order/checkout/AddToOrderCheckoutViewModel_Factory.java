/*
 * Builds AddToOrderCheckoutViewModel from twelve dependencies, each held as a javax.inject
 * Provider. get() resolves every provider on each call and passes the results to newInstance(),
 * which calls the view model constructor. create() is a static form of the constructor taking the
 * same providers in the same order. No value is cached here, so whether two view models share a
 * dependency instance depends entirely on each provider.
 */
package ro.pelvibex.app.ui.add2order.checkout;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.providers.ResourcesProvider;
import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.benefits.BenefitsRepository;
import ro.pelvibex.app.data.repositories.order.OrderRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.repositories.tips.TipRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.data.usecase.FetchAndSaveAccountDetailsUseCase;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;
import ro.pelvibex.app.tools.sse.SSEManager;
import ro.pelvibex.app.ui.genius.banner.Genius3MBannerUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddToOrderCheckoutViewModel_Factory implements Factory<AddToOrderCheckoutViewModel> {
  /**
   * Only providers are stored, so building the factory resolves nothing; any error a provider
   * throws surfaces at get(), not here.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<TipRepository> tipRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<BenefitsRepository> benefitsRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<SSEManager> sseManagerProvider;

  private final Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider;

  private final Provider<Genius3MBannerUseCase> genius3MBannerUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProviderProvider;

  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider;

  /**
   * Each provider is assigned unchanged to the field of matching type. There is no null check, so
   * a null provider is only noticed when get() calls it.
   */
  public AddToOrderCheckoutViewModel_Factory(Provider<Application> applicationProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TipRepository> tipRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<BenefitsRepository> benefitsRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<SSEManager> sseManagerProvider,
      Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider,
      Provider<Genius3MBannerUseCase> genius3MBannerUseCaseProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.tipRepositoryProvider = tipRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.benefitsRepositoryProvider = benefitsRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.sseManagerProvider = sseManagerProvider;
    this.fetchAndSaveAccountDetailsUseCaseProvider = fetchAndSaveAccountDetailsUseCaseProvider;
    this.genius3MBannerUseCaseProvider = genius3MBannerUseCaseProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.coroutineDispatcherProviderProvider = coroutineDispatcherProviderProvider;
  }

  @Override
  public AddToOrderCheckoutViewModel get() {
    // Providers are called left to right in constructor order, with a fresh get() on each. All
    // twelve types differ, so passing them in the wrong order would not compile. Each call builds
    // a new view model, so two calls yield two distinct objects.
    return newInstance(applicationProvider.get(), orderRepositoryProvider.get(), tipRepositoryProvider.get(), textMappingRepositoryProvider.get(), accountRepositoryProvider.get(), benefitsRepositoryProvider.get(), analyticsServiceProvider.get(), sseManagerProvider.get(), fetchAndSaveAccountDetailsUseCaseProvider.get(), genius3MBannerUseCaseProvider.get(), resourcesProviderProvider.get(), coroutineDispatcherProviderProvider.get());
  }

  /**
   * Static counterpart of the constructor with the identical parameter list; it does nothing
   * beyond the new call.
   */
  public static AddToOrderCheckoutViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TipRepository> tipRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<BenefitsRepository> benefitsRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<SSEManager> sseManagerProvider,
      Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider,
      Provider<Genius3MBannerUseCase> genius3MBannerUseCaseProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider) {
    return new AddToOrderCheckoutViewModel_Factory(applicationProvider, orderRepositoryProvider, tipRepositoryProvider, textMappingRepositoryProvider, accountRepositoryProvider, benefitsRepositoryProvider, analyticsServiceProvider, sseManagerProvider, fetchAndSaveAccountDetailsUseCaseProvider, genius3MBannerUseCaseProvider, resourcesProviderProvider, coroutineDispatcherProviderProvider);
  }

  /**
   * Takes already resolved values rather than providers, so the model can be built with no
   * Provider at all; get() is just this call fed from the twelve providers.
   */
  public static AddToOrderCheckoutViewModel newInstance(Application application,
      OrderRepository orderRepository, TipRepository tipRepository,
      TextMappingRepository textMappingRepository, AccountRepository accountRepository,
      BenefitsRepository benefitsRepository, AnalyticsService analyticsService,
      SSEManager sseManager, FetchAndSaveAccountDetailsUseCase fetchAndSaveAccountDetailsUseCase,
      Genius3MBannerUseCase genius3MBannerUseCase, ResourcesProvider resourcesProvider,
      CoroutineDispatcherProvider coroutineDispatcherProvider) {
    // Arguments go to the view model constructor in the same order as this method's parameters.
    return new AddToOrderCheckoutViewModel(application, orderRepository, tipRepository, textMappingRepository, accountRepository, benefitsRepository, analyticsService, sseManager, fetchAndSaveAccountDetailsUseCase, genius3MBannerUseCase, resourcesProvider, coroutineDispatcherProvider);
  }
}
