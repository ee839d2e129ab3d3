package scroll;

import android.view.ScrollCaptureCallback;

public abstract class ScrollCaptureCallbackUtils {



    /**
     * Casts the given {@link Object} to the {@link ScrollCaptureCallback} interface.
     */
    public static ScrollCaptureCallback toScrollCaptureCallback(Object callback){
        // Throws ClassCastException for non-callback objects; null passes through unchanged.
        return (ScrollCaptureCallback) callback;
    }
}
