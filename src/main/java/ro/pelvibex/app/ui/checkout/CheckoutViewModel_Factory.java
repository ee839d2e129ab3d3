/*
 * Builds CheckoutViewModel for Dagger from thirteen dependency providers, one per constructor
 * argument. A container calls create once with all providers, then calls get each time a view
 * model is needed. get resolves every provider at that moment and hands the values to newInstance,
 * which calls the constructor directly. The same argument order runs through the fields, the
 * constructor, create, get and newInstance. That order has to match CheckoutViewModel's
 * constructor, so any added or removed dependency must be changed in all five places together.
 */
package ro.pelvibex.app.ui.checkout;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.providers.ResourcesProvider;
import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.address.AddressRepository;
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
public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  /**
   * Every dependency is held as a provider rather than a value. So nothing, including this handle,
   * is fetched when the factory is made, only when get builds a view model.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<TipRepository> tipRepositoryProvider;

  private final Provider<BenefitsRepository> benefitsRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<SSEManager> sseManagerProvider;

  private final Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider;

  private final Provider<Genius3MBannerUseCase> genius3MBannerUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProviderProvider;

  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider;

  /**
   * Only stores the providers and resolves none of them, so building the factory creates no
   * dependency object.
   */
  public CheckoutViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<TipRepository> tipRepositoryProvider,
      Provider<BenefitsRepository> benefitsRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<SSEManager> sseManagerProvider,
      Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider,
      Provider<Genius3MBannerUseCase> genius3MBannerUseCaseProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.tipRepositoryProvider = tipRepositoryProvider;
    this.benefitsRepositoryProvider = benefitsRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.sseManagerProvider = sseManagerProvider;
    this.fetchAndSaveAccountDetailsUseCaseProvider = fetchAndSaveAccountDetailsUseCaseProvider;
    this.genius3MBannerUseCaseProvider = genius3MBannerUseCaseProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.coroutineDispatcherProviderProvider = coroutineDispatcherProviderProvider;
  }

  @Override
  public CheckoutViewModel get() {
    // Calls each provider's get exactly once, in constructor order, and builds a fresh view model
    // on every call. This factory keeps no instance, so two calls give two separate view models.
    // Whether the dependencies inside them are shared depends on how each provider is bound, not
    // on this code.
    return newInstance(savedStateHandleProvider.get(), orderRepositoryProvider.get(), addressRepositoryProvider.get(), accountRepositoryProvider.get(), textMappingRepositoryProvider.get(), tipRepositoryProvider.get(), benefitsRepositoryProvider.get(), analyticsServiceProvider.get(), sseManagerProvider.get(), fetchAndSaveAccountDetailsUseCaseProvider.get(), genius3MBannerUseCaseProvider.get(), resourcesProviderProvider.get(), coroutineDispatcherProviderProvider.get());
  }

  /**
   * Static entry point for the container. It just wraps the constructor and adds no caching or
   * checks.
   */
  public static CheckoutViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<TipRepository> tipRepositoryProvider,
      Provider<BenefitsRepository> benefitsRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<SSEManager> sseManagerProvider,
      Provider<FetchAndSaveAccountDetailsUseCase> fetchAndSaveAccountDetailsUseCaseProvider,
      Provider<Genius3MBannerUseCase> genius3MBannerUseCaseProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider) {
    return new CheckoutViewModel_Factory(savedStateHandleProvider, orderRepositoryProvider, addressRepositoryProvider, accountRepositoryProvider, textMappingRepositoryProvider, tipRepositoryProvider, benefitsRepositoryProvider, analyticsServiceProvider, sseManagerProvider, fetchAndSaveAccountDetailsUseCaseProvider, genius3MBannerUseCaseProvider, resourcesProviderProvider, coroutineDispatcherProviderProvider);
  }

  /**
   * Calls the constructor with values that are already resolved. get relies on it, and code that
   * has the dependencies without providers can call it too, so both paths build the view model the
   * same way.
   */
  public static CheckoutViewModel newInstance(SavedStateHandle savedStateHandle,
      OrderRepository orderRepository, AddressRepository addressRepository,
      AccountRepository accountRepository, TextMappingRepository textMappingRepository,
      TipRepository tipRepository, BenefitsRepository benefitsRepository,
      AnalyticsService analyticsService, SSEManager sseManager,
      FetchAndSaveAccountDetailsUseCase fetchAndSaveAccountDetailsUseCase,
      Genius3MBannerUseCase genius3MBannerUseCase, ResourcesProvider resourcesProvider,
      CoroutineDispatcherProvider coroutineDispatcherProvider) {
    return new CheckoutViewModel(savedStateHandle, orderRepository, addressRepository, accountRepository, textMappingRepository, tipRepository, benefitsRepository, analyticsService, sseManager, fetchAndSaveAccountDetailsUseCase, genius3MBannerUseCase, resourcesProvider, coroutineDispatcherProvider);
  }
}
