/*
 * Sets the viewModel field of AddToCartButton. injectMembers pulls one AddToCartViewModel from the
 * provider and passes it to the static injectViewModel, which assigns the field directly.
 */
package ro.pelvibex.app.ui.addToCart.button;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AddToCartButton_MembersInjector implements MembersInjector<AddToCartButton> {
  private final Provider<AddToCartViewModel> viewModelProvider;

  public AddToCartButton_MembersInjector(Provider<AddToCartViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AddToCartButton> create(
      Provider<AddToCartViewModel> viewModelProvider) {
    return new AddToCartButton_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AddToCartButton instance) {
    // The field is overwritten on every call with whatever the provider returns at that moment.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to this package; the annotation
   * records which field is targeted.
   */
  @InjectedFieldSignature("ro.pelvibex.app.ui.addToCart.button.AddToCartButton.viewModel")
  public static void injectViewModel(AddToCartButton instance, AddToCartViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
