/*
 * Builds CookiesConsentViewModel from two providers. Each get() resolves the interactor and the
 * dispatcher provider and passes them, in that order, to newInstance, which calls the view model's
 * constructor. create() is a static equivalent of the constructor.
 */
package ro.pelvibex.app.ui.cookies.consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.interactors.cookies.CookiesInteractor;
import ro.pelvibex.app.tools.CoroutineDispatcherProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CookiesConsentViewModel_Factory implements Factory<CookiesConsentViewModel> {
  private final Provider<CookiesInteractor> interactorProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public CookiesConsentViewModel_Factory(Provider<CookiesInteractor> interactorProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.interactorProvider = interactorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Nothing is cached here: every call constructs a new view model, so reusing an instance is up
   * to the caller.
   */
  @Override
  public CookiesConsentViewModel get() {
    return newInstance(interactorProvider.get(), dispatcherProvider.get());
  }

  public static CookiesConsentViewModel_Factory create(
      Provider<CookiesInteractor> interactorProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new CookiesConsentViewModel_Factory(interactorProvider, dispatcherProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without a factory
   * instance.
   */
  public static CookiesConsentViewModel newInstance(CookiesInteractor interactor,
      CoroutineDispatcherProvider dispatcher) {
    return new CookiesConsentViewModel(interactor, dispatcher);
  }
}
