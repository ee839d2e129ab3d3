/*
 * Entry point for MyApplication's field injection, installed into the singleton component and tied
 * to MyApplication as its origin. Hilt_MyApplication.hiltInternalInject calls it once.
 */
package ro.pelvibex.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyApplication.class
)
@InstallIn({
    SingletonComponent.class
})
@GeneratedEntryPoint
public interface MyApplication_GeneratedInjector {
  // Implemented by the singleton component. generatedComponent() is cast to this interface to
  // inject the application's fields.
  void injectMyApplication(MyApplication myApplication);
}
