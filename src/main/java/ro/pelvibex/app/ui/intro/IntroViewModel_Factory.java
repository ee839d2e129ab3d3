/*
 * Creates IntroViewModel from a SavedStateHandle, an IntroRepository and an AnalyticsService
 * supplied through Providers. Construction only stores the providers. Each get resolves all three
 * and passes them to newInstance, which calls the ViewModel constructor.
 */
package ro.pelvibex.app.ui.intro;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.intro.IntroRepository;
import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntroViewModel_Factory implements Factory<IntroViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IntroRepository> introRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Keeps the providers unresolved; no dependency is created until get runs.
   */
  public IntroViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IntroRepository> introRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.introRepositoryProvider = introRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * A new ViewModel is built on every call, with the three values fetched in argument order.
   */
  @Override
  public IntroViewModel get() {
    return newInstance(savedStateHandleProvider.get(), introRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static IntroViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IntroRepository> introRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new IntroViewModel_Factory(savedStateHandleProvider, introRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Direct construction from resolved values; the parameter order must match the IntroViewModel
   * constructor.
   */
  public static IntroViewModel newInstance(SavedStateHandle savedStateHandle,
      IntroRepository introRepository, AnalyticsService analyticsService) {
    return new IntroViewModel(savedStateHandle, introRepository, analyticsService);
  }
}
