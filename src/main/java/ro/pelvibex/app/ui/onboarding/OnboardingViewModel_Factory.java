/*
 * Dagger factory that builds an OnboardingViewModel from three providers. get pulls one value from
 * each provider in constructor order and passes them to newInstance, which calls the view model
 * constructor directly.
 */
package ro.pelvibex.app.ui.onboarding;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.config.ConfigRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  /**
   * Providers are held instead of values, so every get call asks each provider again at creation
   * time.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public OnboardingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Nothing is cached here: every call constructs a new view model, and whether its dependencies
    // are shared depends on how each provider is scoped.
    return newInstance(applicationProvider.get(), configRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static OnboardingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new OnboardingViewModel_Factory(applicationProvider, configRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Needs no providers, so a caller that already holds the three instances can build the view
   * model without a factory object.
   */
  public static OnboardingViewModel newInstance(Application application,
      ConfigRepository configRepository, AnalyticsService analyticsService) {
    return new OnboardingViewModel(application, configRepository, analyticsService);
  }
}
