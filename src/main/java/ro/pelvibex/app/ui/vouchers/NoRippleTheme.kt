/*
 * Compose RippleTheme whose colour is left unspecified and whose alphas are all zero, so
 * components under it show no ripple. The file-wide suppression is needed because RippleTheme is
 * deprecated at error level, and implementing it would otherwise not compile.
 */
@file:Suppress("DEPRECATION_ERROR")

package ro.pelvibex.app.ui.vouchers

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Ripple theme that draws no visible ripple. NoRippleTheme.java holds the same class in compiled
 * form, but Java source can't declare its members' mangled names (defaultColor-WaAFU9c), so this
 * file builds it.
 */
internal class NoRippleTheme private constructor() : RippleTheme {

    @Composable
    override fun defaultColor(): Color = Color.Unspecified

    // All four alphas are zero, so no interaction state draws a visible ripple.
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f)

    companion object {
        /** The type holds no state, so a single shared instance is enough. */
        val INSTANCE = NoRippleTheme()
    }
}
