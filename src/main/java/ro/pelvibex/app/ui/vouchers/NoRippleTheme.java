/*
 * RippleTheme singleton whose default color is Color.Unspecified and whose ripple alpha is 0 in
 * all four states, so any ripple drawn from it is invisible. Each method opens and closes its own
 * Compose replace group around the body and emits trace start and end events only while Compose
 * tracing is active.
 */
package ro.pelvibex.app.ui.vouchers;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material.ripple.RippleTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

/** Ripple theme that draws no visible ripple. */
final class NoRippleTheme implements RippleTheme {
    public static final NoRippleTheme INSTANCE = new NoRippleTheme();

    /**
     * Private, leaving INSTANCE as the only instance.
     */
    private NoRippleTheme() {
    }

    @Override
    public long defaultColor_WaAFU9c(Composer composer, int changed) {
        // The same constant is the group key and the trace key; startReplaceGroup and
        // endReplaceGroup must stay paired on every path.
        composer.startReplaceGroup(-758313474);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-758313474, changed, -1,
                    "ro.pelvibex.app.ui.vouchers.NoRippleTheme.defaultColor (MyVouchersScreen.kt:278)");
        }
        // Compose passes Color as a packed long, so the unspecified color is returned as its raw
        // value.
        long unspecified = Color.Companion.getUnspecified_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return unspecified;
    }

    @Override
    public RippleAlpha rippleAlpha(Composer composer, int changed) {
        composer.startReplaceGroup(147959811);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(147959811, changed, -1,
                    "ro.pelvibex.app.ui.vouchers.NoRippleTheme.rippleAlpha (MyVouchersScreen.kt:281)");
        }
        // All four alpha values are 0, so the ripple draws nothing in any interaction state.
        RippleAlpha alpha = new RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return alpha;
    }
}
