/*
 * Supplies the CoroutineDispatcherProvider for injection by delegating to
 * CoroutineDispatcherModule.provideCoroutineDispatcher(). The factory instance made by create()
 * serves the component through get(). The static provideCoroutineDispatcher can also be called
 * with any module instance, and both paths share the same null check.
 */
package ro.pelvibex.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ro.pelvibex.app.tools.CoroutineDispatcherProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoroutineDispatcherModule_ProvideCoroutineDispatcherFactory implements Factory<CoroutineDispatcherProvider> {
  private final CoroutineDispatcherModule module;

  public CoroutineDispatcherModule_ProvideCoroutineDispatcherFactory(CoroutineDispatcherModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcherProvider get() {
    return provideCoroutineDispatcher(module);
  }

  public static CoroutineDispatcherModule_ProvideCoroutineDispatcherFactory create(CoroutineDispatcherModule module) {
    return new CoroutineDispatcherModule_ProvideCoroutineDispatcherFactory(module);
  }

  /**
   * A null from the module method ends in a NullPointerException here, so it never reaches an
   * injected field.
   */
  public static CoroutineDispatcherProvider provideCoroutineDispatcher(CoroutineDispatcherModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineDispatcher());
  }
}
