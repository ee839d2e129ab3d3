/*
 * Supplies AppsFlyerLib for injection: get() calls the static provideAppsFlyer with the stored
 * module, which asks AppsFlyerLibModule.provideAppsFlyer() for the instance and throws a
 * NullPointerException if that returns null. The singleton scope metadata tells the component to
 * keep one result rather than call get() for every injection.
 */
package ro.pelvibex.app.di;

import com.appsflyer.AppsFlyerLib;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppsFlyerLibModule_ProvideAppsFlyerFactory implements Factory<AppsFlyerLib> {
  private final AppsFlyerLibModule module;

  public AppsFlyerLibModule_ProvideAppsFlyerFactory(AppsFlyerLibModule module) {
    this.module = module;
  }

  @Override
  public AppsFlyerLib get() {
    return provideAppsFlyer(module);
  }

  public static AppsFlyerLibModule_ProvideAppsFlyerFactory create(AppsFlyerLibModule module) {
    return new AppsFlyerLibModule_ProvideAppsFlyerFactory(module);
  }

  public static AppsFlyerLib provideAppsFlyer(AppsFlyerLibModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppsFlyer());
  }
}
