/*
 * Builds InformationViewModel objects for Hilt: get pulls a ConfigRepository from the stored
 * provider and passes it to newInstance, which calls the constructor directly.
 */
package ro.pelvibex.app.ui.more;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.config.ConfigRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InformationViewModel_Factory implements Factory<InformationViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public InformationViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public InformationViewModel get() {
    // A new view model is made on every call; keeping one per screen is left to the ViewModel
    // store that asks for it.
    return newInstance(configRepositoryProvider.get());
  }

  public static InformationViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new InformationViewModel_Factory(configRepositoryProvider);
  }

  // Static so other code can build the view model from an already resolved repository without
  // going through a provider.
  public static InformationViewModel newInstance(ConfigRepository configRepository) {
    return new InformationViewModel(configRepository);
  }
}
