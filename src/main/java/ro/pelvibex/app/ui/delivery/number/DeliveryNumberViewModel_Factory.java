/*
 * Builds DeliveryNumberViewModel instances for Dagger by taking an AddressRepository from the held
 * provider each time get is called and passing it to the view model constructor.
 */
package ro.pelvibex.app.ui.delivery.number;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.address.AddressRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveryNumberViewModel_Factory implements Factory<DeliveryNumberViewModel> {
  private final Provider<AddressRepository> repositoryProvider;

  public DeliveryNumberViewModel_Factory(Provider<AddressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeliveryNumberViewModel get() {
    // The repository is looked up again on every call, so whether two view models share one
    // repository depends on how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static DeliveryNumberViewModel_Factory create(Provider<AddressRepository> repositoryProvider) {
    return new DeliveryNumberViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository; it builds the view model without
   * needing a factory object.
   */
  public static DeliveryNumberViewModel newInstance(AddressRepository repository) {
    return new DeliveryNumberViewModel(repository);
  }
}
