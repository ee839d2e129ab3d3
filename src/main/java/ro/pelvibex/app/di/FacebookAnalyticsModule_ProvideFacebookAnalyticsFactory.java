/*
 * Supplies an AppEventsLogger by passing a Context, taken from its provider when get() runs, to
 * FacebookAnalyticsModule.provideFacebookAnalytics and null-checking what comes back. Each call
 * goes through the module again, and this class holds no logger between calls.
 */
package ro.pelvibex.app.di;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The ApplicationContext qualifier applies to the Context dependency, so the Context injected here
 * is the application-level one rather than an activity's.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class FacebookAnalyticsModule_ProvideFacebookAnalyticsFactory implements Factory<AppEventsLogger> {
  private final FacebookAnalyticsModule module;

  private final Provider<Context> contextProvider;

  public FacebookAnalyticsModule_ProvideFacebookAnalyticsFactory(FacebookAnalyticsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppEventsLogger get() {
    return provideFacebookAnalytics(module, contextProvider.get());
  }

  public static FacebookAnalyticsModule_ProvideFacebookAnalyticsFactory create(
      FacebookAnalyticsModule module, Provider<Context> contextProvider) {
    return new FacebookAnalyticsModule_ProvideFacebookAnalyticsFactory(module, contextProvider);
  }

  public static AppEventsLogger provideFacebookAnalytics(FacebookAnalyticsModule instance,
      Context context) {
    // A null logger from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFacebookAnalytics(context));
  }
}
