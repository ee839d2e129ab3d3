/*
 * Builds AnalyticsServiceImpl from an application Context plus four per-platform analytics
 * services, for Firebase, Salesforce, Facebook and AppsFlyer. The class annotations record that
 * the binding is Singleton-scoped and that the Context comes from the ApplicationContext
 * qualifier. get() itself never caches, so any single-instance behaviour must come from whatever
 * wraps this factory in the component.
 */
package ro.pelvibex.app.data.services.analytics;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.appsflyer.AppsFlyerAnalyticsService;
import ro.pelvibex.app.data.services.analytics.facebook.FacebookAnalyticsService;
import ro.pelvibex.app.data.services.analytics.firebase.FirebaseAnalyticsService;
import ro.pelvibex.app.data.services.analytics.salesforce.SalesforceAnalyticsService;

/**
 * Records javax.inject.Singleton as the binding's scope and Hilt's ApplicationContext as the
 * qualifier on the Context dependency, so contextProvider supplies the application Context. Both
 * are metadata only and change nothing in how get() behaves.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AnalyticsServiceImpl_Factory implements Factory<AnalyticsServiceImpl> {
  // The Context is fetched through a Provider, so no Context is touched until get() runs.
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider;

  private final Provider<SalesforceAnalyticsService> salesforceAnalyticsServiceProvider;

  private final Provider<FacebookAnalyticsService> facebookAnalyticsServiceProvider;

  private final Provider<AppsFlyerAnalyticsService> appsFlyerAnalyticsServiceProvider;

  public AnalyticsServiceImpl_Factory(Provider<Context> contextProvider,
      Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider,
      Provider<SalesforceAnalyticsService> salesforceAnalyticsServiceProvider,
      Provider<FacebookAnalyticsService> facebookAnalyticsServiceProvider,
      Provider<AppsFlyerAnalyticsService> appsFlyerAnalyticsServiceProvider) {
    this.contextProvider = contextProvider;
    this.firebaseAnalyticsServiceProvider = firebaseAnalyticsServiceProvider;
    this.salesforceAnalyticsServiceProvider = salesforceAnalyticsServiceProvider;
    this.facebookAnalyticsServiceProvider = facebookAnalyticsServiceProvider;
    this.appsFlyerAnalyticsServiceProvider = appsFlyerAnalyticsServiceProvider;
  }

  @Override
  public AnalyticsServiceImpl get() {
    // Each call makes five Provider lookups, Context first and AppsFlyer last. Calling get() twice
    // directly on this factory produces two AnalyticsServiceImpl objects, despite the Singleton
    // scope recorded above.
    return newInstance(contextProvider.get(), firebaseAnalyticsServiceProvider.get(), salesforceAnalyticsServiceProvider.get(), facebookAnalyticsServiceProvider.get(), appsFlyerAnalyticsServiceProvider.get());
  }

  public static AnalyticsServiceImpl_Factory create(Provider<Context> contextProvider,
      Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider,
      Provider<SalesforceAnalyticsService> salesforceAnalyticsServiceProvider,
      Provider<FacebookAnalyticsService> facebookAnalyticsServiceProvider,
      Provider<AppsFlyerAnalyticsService> appsFlyerAnalyticsServiceProvider) {
    return new AnalyticsServiceImpl_Factory(contextProvider, firebaseAnalyticsServiceProvider, salesforceAnalyticsServiceProvider, facebookAnalyticsServiceProvider, appsFlyerAnalyticsServiceProvider);
  }

  public static AnalyticsServiceImpl newInstance(Context context,
      FirebaseAnalyticsService firebaseAnalyticsService,
      SalesforceAnalyticsService salesforceAnalyticsService,
      FacebookAnalyticsService facebookAnalyticsService,
      AppsFlyerAnalyticsService appsFlyerAnalyticsService) {
    return new AnalyticsServiceImpl(context, firebaseAnalyticsService, salesforceAnalyticsService, facebookAnalyticsService, appsFlyerAnalyticsService);
  }
}
