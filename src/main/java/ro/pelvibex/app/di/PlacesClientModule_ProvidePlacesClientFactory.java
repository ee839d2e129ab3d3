/*
 * Hands out a PlacesClient by giving PlacesClientModule the Context from its provider. The Context
 * is fetched again on every get(), and the static providePlacesClient throws if the module returns
 * null, so callers never receive a null client.
 */
package ro.pelvibex.app.di;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class PlacesClientModule_ProvidePlacesClientFactory implements Factory<PlacesClient> {
  private final PlacesClientModule module;

  private final Provider<Context> contextProvider;

  public PlacesClientModule_ProvidePlacesClientFactory(PlacesClientModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesClient get() {
    return providePlacesClient(module, contextProvider.get());
  }

  public static PlacesClientModule_ProvidePlacesClientFactory create(PlacesClientModule module,
      Provider<Context> contextProvider) {
    return new PlacesClientModule_ProvidePlacesClientFactory(module, contextProvider);
  }

  /**
   * Usable without a factory instance when the module and Context are already at hand.
   */
  public static PlacesClient providePlacesClient(PlacesClientModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePlacesClient(context));
  }
}
