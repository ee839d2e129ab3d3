/*
 * Yields a FirebaseAnalytics instance from FirebaseAnalyticsModule.providePlacesClient, given a
 * Context resolved through its provider when get() runs. The static providePlacesClient performs
 * the call plus a null check and can also be used directly with a resolved Context.
 */
package ro.pelvibex.app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Context dependency carries the ApplicationContext qualifier, so only the application Context
 * binding satisfies it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class FirebaseAnalyticsModule_ProvidePlacesClientFactory implements Factory<FirebaseAnalytics> {
  private final FirebaseAnalyticsModule module;

  private final Provider<Context> contextProvider;

  public FirebaseAnalyticsModule_ProvidePlacesClientFactory(FirebaseAnalyticsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The Context is resolved only when an instance is requested, not at construction.
    return providePlacesClient(module, contextProvider.get());
  }

  public static FirebaseAnalyticsModule_ProvidePlacesClientFactory create(
      FirebaseAnalyticsModule module, Provider<Context> contextProvider) {
    return new FirebaseAnalyticsModule_ProvidePlacesClientFactory(module, contextProvider);
  }

  public static FirebaseAnalytics providePlacesClient(FirebaseAnalyticsModule instance,
      Context context) {
    // Null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlacesClient(context));
  }
}
