/*
 * Supplies a Gson by asking NetworkModule for one on every get(); the static provideGson lets a
 * component call the module without a factory instance, and a null from the module throws instead
 * of being handed on.
 */
package ro.pelvibex.app.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ApiServiceModule_ProvideGsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public ApiServiceModule_ProvideGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static ApiServiceModule_ProvideGsonFactory create(NetworkModule module) {
    return new ApiServiceModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
