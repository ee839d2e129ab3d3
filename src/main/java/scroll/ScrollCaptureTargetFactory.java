/*
 * Builds a platform ScrollCaptureTarget from a view, its local visible rectangle, its offset in
 * the window and a capture callback.
 */
package scroll;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;

public abstract class ScrollCaptureTargetFactory {

    public static ScrollCaptureTarget newScrollCaptureTarget(
            View containingView, Rect localVisibleRect,
            Point offsetInWindow, ScrollCaptureCallback callback) {
        // The arguments go to the constructor unchanged and in the same order; this method does no
        // validation.
        return new ScrollCaptureTarget(
                containingView,
                localVisibleRect, offsetInWindow,
                callback);
    }
}
