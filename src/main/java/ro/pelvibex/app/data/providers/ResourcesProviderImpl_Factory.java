/*
 * Creates ResourcesProviderImpl from a single Context provider, which is qualified as the
 * application context. Each get fetches the Context and builds a new ResourcesProviderImpl through
 * newInstance.
 */
package ro.pelvibex.app.data.providers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResourcesProviderImpl_Factory implements Factory<ResourcesProviderImpl> {
  private final Provider<Context> contextProvider;

  public ResourcesProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesProviderImpl get() {
    // The Context is fetched on every call, so each new ResourcesProviderImpl gets whatever that
    // provider currently returns.
    return newInstance(contextProvider.get());
  }

  public static ResourcesProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new ResourcesProviderImpl_Factory(contextProvider);
  }

  public static ResourcesProviderImpl newInstance(Context context) {
    return new ResourcesProviderImpl(context);
  }
}
