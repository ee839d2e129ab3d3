/*
 * Creates AppsFlyerAnalyticsServiceImpl from the application Context and an AppsFlyerLib instance.
 * Both are taken from Providers when get() is called, and each call yields a new service object.
 */
package ro.pelvibex.app.data.services.analytics.appsflyer;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier recorded here ties contextProvider to the application-wide Context binding. The
 * empty scope marks this binding as unscoped.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppsFlyerAnalyticsServiceImpl_Factory implements Factory<AppsFlyerAnalyticsServiceImpl> {
  private final Provider<Context> contextProvider;

  // The AppsFlyerLib instance is whatever the graph binds for that type. This factory neither
  // creates nor configures it and only passes it to the service constructor.
  private final Provider<AppsFlyerLib> appsFlyerLibProvider;

  public AppsFlyerAnalyticsServiceImpl_Factory(Provider<Context> contextProvider,
      Provider<AppsFlyerLib> appsFlyerLibProvider) {
    this.contextProvider = contextProvider;
    this.appsFlyerLibProvider = appsFlyerLibProvider;
  }

  @Override
  public AppsFlyerAnalyticsServiceImpl get() {
    return newInstance(contextProvider.get(), appsFlyerLibProvider.get());
  }

  public static AppsFlyerAnalyticsServiceImpl_Factory create(Provider<Context> contextProvider,
      Provider<AppsFlyerLib> appsFlyerLibProvider) {
    return new AppsFlyerAnalyticsServiceImpl_Factory(contextProvider, appsFlyerLibProvider);
  }

  public static AppsFlyerAnalyticsServiceImpl newInstance(Context context,
      AppsFlyerLib appsFlyerLib) {
    return new AppsFlyerAnalyticsServiceImpl(context, appsFlyerLib);
  }
}
