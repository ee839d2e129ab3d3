/*
 * Builds BrowserViewModel for the injection graph: create wraps the repository provider in a
 * factory, and get resolves the repository and hands it to newInstance.
 */
package ro.pelvibex.app.ui.common.browser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.config.ConfigRepository;

/**
 * Each get() builds a new BrowserViewModel and asks the provider for the config repository again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrowserViewModel_Factory implements Factory<BrowserViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public BrowserViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public BrowserViewModel get() {
    return newInstance(configRepositoryProvider.get());
  }

  /**
   * Stores the provider without calling it, so no ConfigRepository is resolved until get().
   */
  public static BrowserViewModel_Factory create(Provider<ConfigRepository> configRepositoryProvider) {
    return new BrowserViewModel_Factory(configRepositoryProvider);
  }

  /**
   * get() also goes through here, so both paths build the view model the same way.
   */
  public static BrowserViewModel newInstance(ConfigRepository configRepository) {
    return new BrowserViewModel(configRepository);
  }
}
