/*
 * Dagger factory that builds AddInstructionViewModel from a provider of OrderRepository. Each get
 * resolves the provider and passes the result to newInstance, so every call yields a new view
 * model. newInstance is the only place the view model constructor is called.
 */
package ro.pelvibex.app.ui.products.instruction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.order.OrderRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddInstructionViewModel_Factory implements Factory<AddInstructionViewModel> {
  private final Provider<OrderRepository> repositoryProvider;

  public AddInstructionViewModel_Factory(Provider<OrderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddInstructionViewModel get() {
    // The repository is fetched at get time, not when the factory is built, so the provider's own
    // scope decides whether view models share one repository.
    return newInstance(repositoryProvider.get());
  }

  public static AddInstructionViewModel_Factory create(
      Provider<OrderRepository> repositoryProvider) {
    return new AddInstructionViewModel_Factory(repositoryProvider);
  }

  public static AddInstructionViewModel newInstance(OrderRepository repository) {
    return new AddInstructionViewModel(repository);
  }
}
