/*
 * Supplies Android's PackageManager by passing a Context to
 * PackageManagerModule.providePackageManager. The context comes from a provider that is read on
 * every get(). The ApplicationContext qualifier metadata records that the application-level
 * context is the one expected. A null from the module raises an error instead of entering the
 * graph.
 */
package ro.pelvibex.app.di;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PackageManagerModule_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final PackageManagerModule module;

  private final Provider<Context> contextProvider;

  public PackageManagerModule_ProvidePackageManagerFactory(PackageManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    return providePackageManager(module, contextProvider.get());
  }

  public static PackageManagerModule_ProvidePackageManagerFactory create(PackageManagerModule module,
      Provider<Context> contextProvider) {
    return new PackageManagerModule_ProvidePackageManagerFactory(module, contextProvider);
  }

  /**
   * This static entry point needs no factory instance, so a caller that already holds a module and
   * a context can skip the provider step.
   */
  public static PackageManager providePackageManager(PackageManagerModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePackageManager(context));
  }
}
