/*
 * Builds PhoneValidationViewModel instances from eight Providers, one for each constructor
 * argument. The constructor and the static create do the same thing: each only stores the
 * providers. get pulls one value from every provider in constructor-argument order and passes them
 * to newInstance, which calls the view model's constructor. newInstance can also be called
 * directly by anyone who already holds the dependencies.
 */
package ro.pelvibex.app.ui.phone.validation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.providers.ResourcesProvider;
import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.phone.validation.PhoneValidationRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;
import ro.pelvibex.app.ui.phone.validation.domain.PhoneValidator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhoneValidationViewModel_Factory implements Factory<PhoneValidationViewModel> {
  // Pulled once per get call, like every other provider field. Each call to get therefore builds a
  // new view model from whatever the providers return at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PhoneValidationRepository> phoneValidationRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<PhoneValidator> phoneValidatorProvider;

  private final Provider<ResourcesProvider> resourcesProviderProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider;

  // Only stores the providers. Nothing is resolved until get is called, so building the factory
  // has no cost and cannot fail on a missing dependency value.
  public PhoneValidationViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PhoneValidationRepository> phoneValidationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<PhoneValidator> phoneValidatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.phoneValidationRepositoryProvider = phoneValidationRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.coroutineDispatcherProviderProvider = coroutineDispatcherProviderProvider;
  }

  @Override
  public PhoneValidationViewModel get() {
    // Calls the providers left to right in the same order as the constructor parameters. If any
    // provider throws, the later ones are not called and no view model is built. Two get calls
    // give two separate PhoneValidationViewModel objects, even if some providers return shared
    // instances.
    return newInstance(savedStateHandleProvider.get(), phoneValidationRepositoryProvider.get(), accountRepositoryProvider.get(), textMappingRepositoryProvider.get(), phoneValidatorProvider.get(), resourcesProviderProvider.get(), analyticsServiceProvider.get(), coroutineDispatcherProviderProvider.get());
  }

  // Same as calling the constructor. The eight providers must be passed in this exact order,
  // because they are all stored by position.
  public static PhoneValidationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PhoneValidationRepository> phoneValidationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<PhoneValidator> phoneValidatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider) {
    return new PhoneValidationViewModel_Factory(savedStateHandleProvider, phoneValidationRepositoryProvider, accountRepositoryProvider, textMappingRepositoryProvider, phoneValidatorProvider, resourcesProviderProvider, analyticsServiceProvider, coroutineDispatcherProviderProvider);
  }

  // Skips the providers entirely. The arguments go to the PhoneValidationViewModel constructor in
  // the same order, so changing that constructor's parameters means changing this signature, the
  // fields, create and get together.
  public static PhoneValidationViewModel newInstance(SavedStateHandle savedStateHandle,
      PhoneValidationRepository phoneValidationRepository,
      AccountRepository accountRepository, TextMappingRepository textMappingRepository,
      PhoneValidator phoneValidator, ResourcesProvider resourcesProvider,
      AnalyticsService analyticsService,
      CoroutineDispatcherProvider coroutineDispatcherProvider) {
    return new PhoneValidationViewModel(savedStateHandle, phoneValidationRepository, accountRepository, textMappingRepository, phoneValidator, resourcesProvider, analyticsService, coroutineDispatcherProvider);
  }
}
