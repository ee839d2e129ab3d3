/*
 * Builds CookiePolicySettingsViewModel instances for Dagger from four providers. The constructor
 * and create only store the providers. Each get call pulls a value from every provider and passes
 * them to newInstance, which calls the view model constructor. Whether repeated get calls share a
 * dependency depends on how that provider is scoped, not on this class.
 */
package ro.pelvibex.app.ui.analytics.consent.settings;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.providers.ResourcesProvider;
import ro.pelvibex.app.data.repositories.cookies.CookiesConsentRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

/**
 * The qualifier list is empty, so every dependency is matched by type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CookiePolicySettingsViewModel_Factory implements Factory<CookiePolicySettingsViewModel> {
  /**
   * Providers are held unresolved, so no dependency is created until get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CookiesConsentRepository> cookiesConsentRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public CookiePolicySettingsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CookiesConsentRepository> cookiesConsentRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.cookiesConsentRepositoryProvider = cookiesConsentRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CookiePolicySettingsViewModel get() {
    // Argument order must match the view model constructor: saved state handle, consent
    // repository, analytics service, then resources provider.
    return newInstance(savedStateHandleProvider.get(), cookiesConsentRepositoryProvider.get(), analyticsServiceProvider.get(), resourcesProvider.get());
  }

  public static CookiePolicySettingsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CookiesConsentRepository> cookiesConsentRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new CookiePolicySettingsViewModel_Factory(savedStateHandleProvider, cookiesConsentRepositoryProvider, analyticsServiceProvider, resourcesProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the view model directly, without
   * any providers.
   */
  public static CookiePolicySettingsViewModel newInstance(SavedStateHandle savedStateHandle,
      CookiesConsentRepository cookiesConsentRepository, AnalyticsService analyticsService,
      ResourcesProvider resourcesProvider) {
    return new CookiePolicySettingsViewModel(savedStateHandle, cookiesConsentRepository, analyticsService, resourcesProvider);
  }
}
