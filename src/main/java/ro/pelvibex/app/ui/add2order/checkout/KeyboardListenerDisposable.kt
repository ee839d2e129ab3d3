package ro.pelvibex.app.ui.add2order.checkout

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

/**
 * Removes the keyboard layout listener from the view when the effect is disposed.
 */
internal class KeyboardListenerDisposable(
    private val view: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    /**
     * This must be the same listener instance that was added; otherwise it stays registered and
     * keeps getting layout callbacks after disposal.
     */
    override fun dispose() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
