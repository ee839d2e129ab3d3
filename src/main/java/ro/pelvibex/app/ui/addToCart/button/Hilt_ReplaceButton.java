/*
 * Base for ReplaceButton that injects it while it is being constructed. The constructor calls
 * inject(), which lazily builds a ViewComponentManager for this view, casts its component to
 * ReplaceButton_GeneratedInjector and sets the button's members once.
 */
package ro.pelvibex.app.ui.addToCart.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReplaceButton extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManagerInstance;

  private boolean injected;

  Hilt_ReplaceButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Runs before the subclass constructor body, so the injected view model is already set when
    // ReplaceButton's own constructor code executes.
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManagerInstance == null) {
      // Built on first use and cached for later calls.
      componentManagerInstance = createComponentManager();
    }
    return componentManagerInstance;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // The flag stops any later inject() call, such as one from a subclass, from setting the view
    // model a second time.
    if (!injected) {
      injected = true;
      ((ReplaceButton_GeneratedInjector) generatedComponent()).injectReplaceButton(UnsafeCasts.<ReplaceButton>unsafeCast(this));
    }
  }
}
