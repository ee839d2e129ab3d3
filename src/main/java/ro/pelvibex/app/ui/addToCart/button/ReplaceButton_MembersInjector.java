/*
 * Sets the viewModel field of ReplaceButton, which holds the same AddToCartViewModel type as
 * AddToCartButton. injectMembers pulls one instance from the provider and passes it to the static
 * injectViewModel.
 */
package ro.pelvibex.app.ui.addToCart.button;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReplaceButton_MembersInjector implements MembersInjector<ReplaceButton> {
  private final Provider<AddToCartViewModel> viewModelProvider;

  public ReplaceButton_MembersInjector(Provider<AddToCartViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ReplaceButton> create(
      Provider<AddToCartViewModel> viewModelProvider) {
    return new ReplaceButton_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ReplaceButton instance) {
    // The field is overwritten on every call with whatever the provider returns at that moment.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to this package; the annotation
   * records which field is targeted.
   */
  @InjectedFieldSignature("ro.pelvibex.app.ui.addToCart.button.ReplaceButton.viewModel")
  public static void injectViewModel(ReplaceButton instance, AddToCartViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
