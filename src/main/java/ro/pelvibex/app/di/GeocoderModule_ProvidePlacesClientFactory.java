/*
 * Creates a Geocoder from the application Context via GeocoderModule.providePlacesClient,
 * resolving the Context from its provider on each get() and null-checking the result.
 */
package ro.pelvibex.app.di;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata marks this binding as unscoped, unlike the Singleton-scoped factories,
 * so each injection may build a new Geocoder.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class GeocoderModule_ProvidePlacesClientFactory implements Factory<Geocoder> {
  private final GeocoderModule module;

  private final Provider<Context> contextProvider;

  public GeocoderModule_ProvidePlacesClientFactory(GeocoderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    // Nothing is cached, so each call invokes the module again.
    return providePlacesClient(module, contextProvider.get());
  }

  public static GeocoderModule_ProvidePlacesClientFactory create(GeocoderModule module,
      Provider<Context> contextProvider) {
    return new GeocoderModule_ProvidePlacesClientFactory(module, contextProvider);
  }

  public static Geocoder providePlacesClient(GeocoderModule instance, Context context) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePlacesClient(context));
  }
}
