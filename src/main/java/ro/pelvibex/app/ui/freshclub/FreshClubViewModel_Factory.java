/*
 * Builds FreshClubViewModel instances for the dependency graph from four providers held in final
 * fields. Each get() call asks every provider for a value, in constructor order, and hands the
 * results to newInstance, so each call yields a new view model while the providers alone decide
 * whether the repositories and SavedStateHandle are shared. create() is the static route that
 * wraps the providers. newInstance() lets a caller that already holds the four values skip the
 * providers entirely.
 */
package ro.pelvibex.app.ui.freshclub;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.account.AccountRepository;
import ro.pelvibex.app.data.repositories.loyalty.LoyaltyRepository;
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FreshClubViewModel_Factory implements Factory<FreshClubViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  public FreshClubViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  @Override
  public FreshClubViewModel get() {
    // Every call resolves all four providers anew, so this factory itself caches no dependency
    // between calls.
    return newInstance(savedStateHandleProvider.get(), accountRepositoryProvider.get(), textMappingRepositoryProvider.get(), loyaltyRepositoryProvider.get());
  }

  public static FreshClubViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    return new FreshClubViewModel_Factory(savedStateHandleProvider, accountRepositoryProvider, textMappingRepositoryProvider, loyaltyRepositoryProvider);
  }

  // Calls the view model constructor with already resolved dependencies. get() routes through
  // here, so both paths build the object the same way.
  public static FreshClubViewModel newInstance(SavedStateHandle savedStateHandle,
      AccountRepository accountRepository, TextMappingRepository textMappingRepository,
      LoyaltyRepository loyaltyRepository) {
    return new FreshClubViewModel(savedStateHandle, accountRepository, textMappingRepository, loyaltyRepository);
  }
}
