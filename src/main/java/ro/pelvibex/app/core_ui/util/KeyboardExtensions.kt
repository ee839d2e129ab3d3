/*
 * Exposes whether the on-screen keyboard is showing as Compose state, for composables to read.
 * rememberImeState keeps one remembered Boolean and registers a global-layout listener on the
 * current view, so every layout pass re-reads the root window insets and updates that state. The
 * listener is removed when the view changes or the caller leaves composition.
 */
package ro.pelvibex.app.core_ui.util

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

@Composable
fun rememberImeState(): State<Boolean> {
    val imeState = remember {
        mutableStateOf(false)
    }

    val view = LocalView.current
    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            imeState.updateImeState(view)
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
    return imeState
}

private fun MutableState<Boolean>.updateImeState(view: View) {
    // If the view has no root window insets yet, the keyboard is reported as visible rather than
    // hidden.
    value = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) ?: true
}
