/*
 * Hands out ProductListingRepositoryMapper objects, which need no dependencies. The factory
 * therefore holds no state, and one shared factory serves all callers: create() returns that
 * instance instead of allocating a new one.
 */
package ro.pelvibex.app.data.repositories.listing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductListingRepositoryMapper_Factory implements Factory<ProductListingRepositoryMapper> {
  @Override
  public ProductListingRepositoryMapper get() {
    return newInstance();
  }

  public static ProductListingRepositoryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductListingRepositoryMapper newInstance() {
    return new ProductListingRepositoryMapper();
  }

  // The JVM initializes this nested holder class on first use of INSTANCE, which gives lazy,
  // thread-safe creation of the shared factory without locking.
  private static final class InstanceHolder {
    private static final ProductListingRepositoryMapper_Factory INSTANCE = new ProductListingRepositoryMapper_Factory();
  }
}
