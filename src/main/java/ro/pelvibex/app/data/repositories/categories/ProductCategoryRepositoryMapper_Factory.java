/*
 * Supplies ProductCategoryRepositoryMapper objects, which need no dependencies, from one shared
 * factory instance; get builds a new mapper on each call.
 */
package ro.pelvibex.app.data.repositories.categories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProductCategoryRepositoryMapper_Factory implements Factory<ProductCategoryRepositoryMapper> {
  @Override
  public ProductCategoryRepositoryMapper get() {
    return newInstance();
  }

  public static ProductCategoryRepositoryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductCategoryRepositoryMapper newInstance() {
    return new ProductCategoryRepositoryMapper();
  }

  // The JVM runs this class's initialiser only when INSTANCE is first read, giving one lazily
  // created factory shared by all create callers.
  private static final class InstanceHolder {
    private static final ProductCategoryRepositoryMapper_Factory INSTANCE = new ProductCategoryRepositoryMapper_Factory();
  }
}
