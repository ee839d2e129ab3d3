/*
 * Entry point for MainActivity's field injection, installed into the activity component and tied
 * to MainActivity as its origin. Hilt_MainActivity.inject calls it once per activity.
 */
package ro.pelvibex.app;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainActivity.class
)
@InstallIn({
    ActivityComponent.class
})
@GeneratedEntryPoint
public interface MainActivity_GeneratedInjector {
  // Implemented by the activity component. generatedComponent() is cast to this interface to
  // inject the activity's fields.
  void injectMainActivity(MainActivity mainActivity);
}
