/*
 * Builds CookiePolicyViewModel instances for Dagger from four providers. The constructor and
 * create only store the providers. Each get call pulls a value from every provider and passes them
 * to newInstance, which calls the view model constructor. Whether repeated get calls share a
 * dependency depends on how that provider is scoped, not on this class.
 */
package ro.pelvibex.app.ui.analytics.consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ro.pelvibex.app.data.repositories.cookies.CookiesConsentRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;
import ro.pelvibex.app.tools.remote.config.RemoteConfiguration;

/**
 * QualifierMetadata records that at least one injected dependency is qualified with
 * javax.inject.Named, so that binding is matched by name as well as by type.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CookiePolicyViewModel_Factory implements Factory<CookiePolicyViewModel> {
  /**
   * Providers are held unresolved, so no dependency is created until get runs.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<CookiesConsentRepository> cookiesConsentRepositoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public CookiePolicyViewModel_Factory(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<CookiesConsentRepository> cookiesConsentRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.cookiesConsentRepositoryProvider = cookiesConsentRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public CookiePolicyViewModel get() {
    // Argument order must match the view model constructor: analytics service, remote
    // configuration, consent repository, then coroutine scope.
    return newInstance(analyticsServiceProvider.get(), remoteConfigurationProvider.get(), cookiesConsentRepositoryProvider.get(), coroutineScopeProvider.get());
  }

  public static CookiePolicyViewModel_Factory create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<CookiesConsentRepository> cookiesConsentRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new CookiePolicyViewModel_Factory(analyticsServiceProvider, remoteConfigurationProvider, cookiesConsentRepositoryProvider, coroutineScopeProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the view model directly, without
   * any providers.
   */
  public static CookiePolicyViewModel newInstance(AnalyticsService analyticsService,
      RemoteConfiguration remoteConfiguration,
      CookiesConsentRepository cookiesConsentRepository, CoroutineScope coroutineScope) {
    return new CookiePolicyViewModel(analyticsService, remoteConfiguration, cookiesConsentRepository, coroutineScope);
  }
}
