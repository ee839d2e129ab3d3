/*
 * Entry point installed in the service component. Hilt_PushNotificationService.inject() casts its
 * component to this type to inject the fields of a PushNotificationService.
 */
package ro.pelvibex.app.data.services.push;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PushNotificationService.class
)
@InstallIn({
    ServiceComponent.class
})
@GeneratedEntryPoint
public interface PushNotificationService_GeneratedInjector {
  void injectPushNotificationService(PushNotificationService pushNotificationService);
}
