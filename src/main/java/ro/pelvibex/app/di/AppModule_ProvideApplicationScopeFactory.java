/*
 * Supplies a CoroutineScope from AppModule.INSTANCE. The factory has no fields, so one shared
 * instance serves every caller.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AppModule_ProvideApplicationScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideApplicationScope();
  }

  public static AppModule_ProvideApplicationScopeFactory create() {
    // Returns the holder's instance, which is created once, when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideApplicationScope() {
    // Each call asks AppModule.INSTANCE again and throws NullPointerException if it returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApplicationScope());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideApplicationScopeFactory INSTANCE = new AppModule_ProvideApplicationScopeFactory();
  }
}
