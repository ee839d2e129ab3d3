/*
 * Base class for PushNotificationService that adds dependency injection to a Firebase messaging
 * service. componentManager() creates one ServiceComponentManager on first use. inject() gets the
 * injector from that component and fills the service's fields, and onCreate() runs the injection
 * before the Firebase base class starts.
 */
package ro.pelvibex.app.data.services.push;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PushNotificationService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Marked volatile so that the double-checked test in componentManager() sees a fully built
   * manager when another thread has published it.
   */
  private volatile ServiceComponentManager serviceComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_PushNotificationService() {
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (serviceComponentManager == null) {
      synchronized (componentLock) {
        if (serviceComponentManager == null) {
          serviceComponentManager = createComponentManager();
        }
      }
    }
    return serviceComponentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector runs, so any later or re-entrant inject() call, including one made
      // during super.onCreate(), returns without injecting a second time.
      injected = true;
      ((PushNotificationService_GeneratedInjector) generatedComponent()).injectPushNotificationService(UnsafeCasts.<PushNotificationService>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Inject this service in the super.onCreate call if there's any injection of the service that happens there.
    inject();
    super.onCreate();
  }
}
