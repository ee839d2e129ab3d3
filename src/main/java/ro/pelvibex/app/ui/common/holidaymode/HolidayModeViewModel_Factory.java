/*
 * Builds HolidayModeViewModel from a DataStoreManager provider and a RemoteConfiguration provider.
 * On every call, get() asks both providers for instances, in constructor order, and passes them to
 * newInstance, which only invokes the constructor. create mirrors the constructor, so callers can
 * wire the two providers without calling it directly.
 */
package ro.pelvibex.app.ui.common.holidaymode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.sources.local.DataStoreManager;
import ro.pelvibex.app.tools.remote.config.RemoteConfiguration;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HolidayModeViewModel_Factory implements Factory<HolidayModeViewModel> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  public HolidayModeViewModel_Factory(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public HolidayModeViewModel get() {
    // Nothing is cached here. Each get() builds a new view model, and whether the dependencies are
    // shared depends on what the providers return.
    return newInstance(dataStoreManagerProvider.get(), remoteConfigurationProvider.get());
  }

  public static HolidayModeViewModel_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new HolidayModeViewModel_Factory(dataStoreManagerProvider, remoteConfigurationProvider);
  }

  public static HolidayModeViewModel newInstance(DataStoreManager dataStoreManager,
      RemoteConfiguration remoteConfiguration) {
    return new HolidayModeViewModel(dataStoreManager, remoteConfiguration);
  }
}
