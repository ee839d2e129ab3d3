/*
 * Supplies RecipesMapper objects, which take no dependencies; create hands out one shared factory,
 * while get builds a new mapper on each call.
 */
package ro.pelvibex.app.data.repositories.recipes;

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
public final class RecipesMapper_Factory implements Factory<RecipesMapper> {
  @Override
  public RecipesMapper get() {
    return newInstance();
  }

  public static RecipesMapper_Factory create() {
    return RecipesMapper_Factory.InstanceHolder.INSTANCE;
  }

  public static RecipesMapper newInstance() {
    return new RecipesMapper();
  }

  // INSTANCE is built once, on first access through create, by the JVM's class initialization of
  // this holder.
  private static final class InstanceHolder {
    static final RecipesMapper_Factory INSTANCE = new RecipesMapper_Factory();
  }
}
