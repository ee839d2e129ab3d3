/*
 * Builds DeliveryUnavailableViewModel on demand. create() and the constructor only store the
 * AddressRepository provider; get() resolves a repository and passes it to newInstance, which
 * calls the view model constructor.
 */
package ro.pelvibex.app.ui.delivery.unavailable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.address.AddressRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeliveryUnavailableViewModel_Factory implements Factory<DeliveryUnavailableViewModel> {
  private final Provider<AddressRepository> repositoryProvider;

  public DeliveryUnavailableViewModel_Factory(Provider<AddressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeliveryUnavailableViewModel get() {
    // Each call builds a new view model; nothing is cached in this factory.
    return newInstance(repositoryProvider.get());
  }

  public static DeliveryUnavailableViewModel_Factory create(
      Provider<AddressRepository> repositoryProvider) {
    return new DeliveryUnavailableViewModel_Factory(repositoryProvider);
  }

  // Can be called directly when a repository is already at hand, without going through a provider.
  public static DeliveryUnavailableViewModel newInstance(AddressRepository repository) {
    return new DeliveryUnavailableViewModel(repository);
  }
}
