/*
 * Builds FirebaseAnalyticsServiceImpl objects for Dagger. A FirebaseAnalytics provider is stored
 * when the factory is constructed, and each get() call takes one analytics instance from it and
 * passes it to the constructor through newInstance.
 */
package ro.pelvibex.app.data.services.analytics.firebase;

import com.google.firebase.analytics.FirebaseAnalytics;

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
    "rawtypes"
})
public final class FirebaseAnalyticsServiceImpl_Factory implements Factory<FirebaseAnalyticsServiceImpl> {
  // Read again on every get(), so whether each service receives the same FirebaseAnalytics object
  // depends only on this provider.
  private final Provider<FirebaseAnalytics> analyticsProvider;

  public FirebaseAnalyticsServiceImpl_Factory(Provider<FirebaseAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FirebaseAnalyticsServiceImpl get() {
    return newInstance(analyticsProvider.get());
  }

  public static FirebaseAnalyticsServiceImpl_Factory create(
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new FirebaseAnalyticsServiceImpl_Factory(analyticsProvider);
  }

  public static FirebaseAnalyticsServiceImpl newInstance(FirebaseAnalytics analytics) {
    return new FirebaseAnalyticsServiceImpl(analytics);
  }
}
