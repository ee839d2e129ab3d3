/*
 * Lets Dagger create NotificationPermissionsManagerImpl from three providers: a DataStoreManager,
 * a TextMappingRepository and an Android Context. The QualifierMetadata records the
 * ApplicationContext qualifier, so the Context comes from the application-context binding. get
 * resolves all three providers on each call and passes them to newInstance, which always
 * constructs a fresh manager. create offers the same construction as the public constructor.
 */
package ro.pelvibex.app.data.interactors;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository;
import ro.pelvibex.app.data.sources.local.DataStoreManager;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationPermissionsManagerImpl_Factory implements Factory<NotificationPermissionsManagerImpl> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<TextMappingRepository> textMappingRepositoryProvider;

  // This is the provider for the Context qualified as ApplicationContext, so the manager receives
  // the application context rather than an activity's.
  private final Provider<Context> contextProvider;

  public NotificationPermissionsManagerImpl_Factory(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<Context> contextProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.textMappingRepositoryProvider = textMappingRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationPermissionsManagerImpl get() {
    // All three providers are consulted again on every call. No result is cached here, so two
    // calls yield two separate manager objects.
    return newInstance(dataStoreManagerProvider.get(), textMappingRepositoryProvider.get(), contextProvider.get());
  }

  public static NotificationPermissionsManagerImpl_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<TextMappingRepository> textMappingRepositoryProvider,
      Provider<Context> contextProvider) {
    return new NotificationPermissionsManagerImpl_Factory(dataStoreManagerProvider, textMappingRepositoryProvider, contextProvider);
  }

  public static NotificationPermissionsManagerImpl newInstance(DataStoreManager dataStoreManager,
      TextMappingRepository textMappingRepository, Context context) {
    // The argument order must match the NotificationPermissionsManagerImpl constructor: data
    // store, text mappings, then context.
    return new NotificationPermissionsManagerImpl(dataStoreManager, textMappingRepository, context);
  }
}
