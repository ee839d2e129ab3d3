/*
 * Builds DevMenuViewModel from three dependencies: the Application, a LogoutInteractor and a
 * DataStoreManager. The constructor and create() only store the providers. get() resolves all
 * three and passes them to newInstance, which calls the view model constructor with them in that
 * order.
 */
package ro.pelvibex.app.ui.dev;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.LogoutInteractor;
import ro.pelvibex.app.data.sources.local.DataStoreManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DevMenuViewModel_Factory implements Factory<DevMenuViewModel> {
  // There is one provider per constructor argument, and their order in get() must match
  // DevMenuViewModel's constructor.
  private final Provider<Application> applicationProvider;

  private final Provider<LogoutInteractor> logoutInteractorProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public DevMenuViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public DevMenuViewModel get() {
    // Resolves the providers in argument order on every call and returns a new view model each
    // time.
    return newInstance(applicationProvider.get(), logoutInteractorProvider.get(), dataStoreManagerProvider.get());
  }

  public static DevMenuViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new DevMenuViewModel_Factory(applicationProvider, logoutInteractorProvider, dataStoreManagerProvider);
  }

  // Can be used directly when all three dependencies are already resolved, bypassing the
  // providers.
  public static DevMenuViewModel newInstance(Application application,
      LogoutInteractor logoutInteractor, DataStoreManager dataStoreManager) {
    return new DevMenuViewModel(application, logoutInteractor, dataStoreManager);
  }
}
