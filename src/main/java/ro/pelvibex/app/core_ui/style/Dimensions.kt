/*
 * Shared Dp constants for layout sizes, used as plain top-level values; all the padding sizes are
 * derived from BaseSize, so changing BaseSize rescales Padding, FullPadding, HalfPadding,
 * ThreeQuartersPadding and QuarterPadding together.
 */
package ro.pelvibex.app.core_ui.style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val NoSize: Dp = 0.dp
val Dim_1_DP: Dp = 1.0.dp
val BaseSize: Dp = 8.0.dp
val Padding: Dp = BaseSize
val FullPadding: Dp = Padding * 2f
val HalfPadding: Dp = Padding / 2f
/**
 * With BaseSize at 8dp this gives (8 / 4) * 3 = 6dp, between HalfPadding (4dp) and Padding (8dp).
 */
val ThreeQuartersPadding: Dp = ((Padding / 4f) * 3f)
val QuarterPadding: Dp = Padding / 4f

val Dim_10_DP: Dp = 10.0.dp
val Dim_12_DP: Dp = 12.0.dp
val Dim_16_DP: Dp = 16.0.dp
val Dim_20_DP: Dp = 20.0.dp
val DefaultIconSize: Dp = 24.0.dp
val SearchChipMinHeight: Dp = 28.0.dp
val Dim_40_DP: Dp = 40.0.dp
val Dim_50_DP: Dp = 50.0.dp
val Dim_60_DP: Dp = 60.0.dp
val Dim_106_DP: Dp = 106.0.dp
val Dim_44_DP: Dp = 44.0.dp
val SnackbarHeight: Dp = 48.0.dp
val Dim_80_DP: Dp = 80.0.dp

val ProductThumbnailHeight: Dp = 148.0.dp

val CornerRadius: Dp = 8.0.dp
