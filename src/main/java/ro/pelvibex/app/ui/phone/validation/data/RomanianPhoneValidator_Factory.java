/*
 * Supplies RomanianPhoneValidator through Dagger's Factory interface. get creates a new validator
 * on each call through newInstance, which uses the no-argument constructor. create always returns
 * the single factory held in InstanceHolder.
 */
package ro.pelvibex.app.ui.phone.validation.data;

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
    "KotlinInternalInJava"
})
public final class RomanianPhoneValidator_Factory implements Factory<RomanianPhoneValidator> {
  @Override
  public RomanianPhoneValidator get() {
    return newInstance();
  }

  public static RomanianPhoneValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RomanianPhoneValidator newInstance() {
    return new RomanianPhoneValidator();
  }

  // Initialized by the JVM on the first create call. One factory object is enough because it has
  // no fields.
  private static final class InstanceHolder {
    private static final RomanianPhoneValidator_Factory INSTANCE = new RomanianPhoneValidator_Factory();
  }
}
