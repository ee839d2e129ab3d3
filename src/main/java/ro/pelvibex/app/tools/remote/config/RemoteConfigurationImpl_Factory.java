/*
 * Builds RemoteConfigurationImpl from a ResourcesProvider through its constructor. The factory
 * stores only the provider, and get() resolves it on each call before passing it to newInstance.
 * As a result, the ResourcesProvider is not requested until a configuration is. The Singleton
 * scope metadata records that the component is expected to keep one instance.
 */
package ro.pelvibex.app.tools.remote.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.providers.ResourcesProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigurationImpl_Factory implements Factory<RemoteConfigurationImpl> {
  private final Provider<ResourcesProvider> resourcesProviderProvider;

  public RemoteConfigurationImpl_Factory(
      Provider<ResourcesProvider> resourcesProviderProvider) {
    this.resourcesProviderProvider = resourcesProviderProvider;
  }

  @Override
  public RemoteConfigurationImpl get() {
    return newInstance(resourcesProviderProvider.get());
  }

  public static RemoteConfigurationImpl_Factory create(
      Provider<ResourcesProvider> resourcesProviderProvider) {
    return new RemoteConfigurationImpl_Factory(resourcesProviderProvider);
  }

  public static RemoteConfigurationImpl newInstance(ResourcesProvider resourcesProvider) {
    return new RemoteConfigurationImpl(resourcesProvider);
  }
}
