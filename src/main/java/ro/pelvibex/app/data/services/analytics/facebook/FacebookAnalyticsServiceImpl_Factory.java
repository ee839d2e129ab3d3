/*
 * Builds FacebookAnalyticsServiceImpl around an AppEventsLogger from the Facebook SDK, which is
 * obtained through a Provider when get() runs. No Context and no scope are involved, so this
 * factory only passes the logger through.
 */
package ro.pelvibex.app.data.services.analytics.facebook;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FacebookAnalyticsServiceImpl_Factory implements Factory<FacebookAnalyticsServiceImpl> {
  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  public FacebookAnalyticsServiceImpl_Factory(
      Provider<AppEventsLogger> appEventsLoggerProvider) {
    this.appEventsLoggerProvider = appEventsLoggerProvider;
  }

  @Override
  public FacebookAnalyticsServiceImpl get() {
    // Each call creates a new service object. Whether those objects share a logger depends on how
    // AppEventsLogger is bound in the graph.
    return newInstance(appEventsLoggerProvider.get());
  }

  public static FacebookAnalyticsServiceImpl_Factory create(
      Provider<AppEventsLogger> appEventsLoggerProvider) {
    return new FacebookAnalyticsServiceImpl_Factory(appEventsLoggerProvider);
  }

  public static FacebookAnalyticsServiceImpl newInstance(AppEventsLogger appEventsLogger) {
    return new FacebookAnalyticsServiceImpl(appEventsLogger);
  }
}
