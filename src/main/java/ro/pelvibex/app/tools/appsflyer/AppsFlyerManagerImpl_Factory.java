/*
 * Builds AppsFlyerManagerImpl by constructor injection from a Context and an AppsFlyerLib
 * instance. Both dependencies are held as providers and resolved only when get() runs. They are
 * then passed to newInstance, which calls the constructor directly. Unlike the module-backed
 * factories, no null check is applied, since the result comes straight from a constructor.
 */
package ro.pelvibex.app.tools.appsflyer;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppsFlyerManagerImpl_Factory implements Factory<AppsFlyerManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppsFlyerLib> appsFlyerLibProvider;

  public AppsFlyerManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<AppsFlyerLib> appsFlyerLibProvider) {
    this.contextProvider = contextProvider;
    this.appsFlyerLibProvider = appsFlyerLibProvider;
  }

  @Override
  public AppsFlyerManagerImpl get() {
    return newInstance(contextProvider.get(), appsFlyerLibProvider.get());
  }

  public static AppsFlyerManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<AppsFlyerLib> appsFlyerLibProvider) {
    return new AppsFlyerManagerImpl_Factory(contextProvider, appsFlyerLibProvider);
  }

  /**
   * This method is public, so other wiring can construct the manager from ready instances without
   * going through providers.
   */
  public static AppsFlyerManagerImpl newInstance(Context context, AppsFlyerLib appsFlyerLib) {
    return new AppsFlyerManagerImpl(context, appsFlyerLib);
  }
}
