/*
 * Dagger factory that builds UpdateViewModel from a SavedStateHandle and a ConfigRepository. get()
 * pulls both values from their providers on each call and passes them to newInstance, which runs
 * the constructor; create() only wraps the providers and resolves nothing.
 */
package ro.pelvibex.app.ui.update;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.config.ConfigRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateViewModel_Factory implements Factory<UpdateViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public UpdateViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public UpdateViewModel get() {
    // Providers are read in constructor-argument order, and each call returns a newly constructed
    // view model; nothing is cached here.
    return newInstance(savedStateHandleProvider.get(), configRepositoryProvider.get());
  }

  public static UpdateViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new UpdateViewModel_Factory(savedStateHandleProvider, configRepositoryProvider);
  }

  /**
   * Static constructor path for callers that already hold both values, bypassing the providers.
   */
  public static UpdateViewModel newInstance(SavedStateHandle savedStateHandle,
      ConfigRepository configRepository) {
    return new UpdateViewModel(savedStateHandle, configRepository);
  }
}
