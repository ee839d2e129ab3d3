/*
 * Builds the app's font family from bundled font resources and a Material Typography that uses it
 * for every text style. defaultFontFamily covers text that sets no family of its own.
 */
package ro.pelvibex.app.core_ui.style

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ro.pelvibex.app.core_ui.R

/**
 * A weight request picks the entry registered with that weight. The first entry gives no weight,
 * so it gets Font's default of Normal, and fs_400 is registered a second time as Medium.
 */
val FiraSans: FontFamily = FontFamily(
    Font(R.font.fs_400),
    Font(R.font.fs_100, weight = FontWeight.Thin),
    Font(R.font.fs_200, weight = FontWeight.ExtraLight),
    Font(R.font.fs_300, weight = FontWeight.Light),
    Font(R.font.fs_400, weight = FontWeight.Medium),
    Font(R.font.fs_500, weight = FontWeight.Bold),
    Font(R.font.fs_600, weight = FontWeight.ExtraBold),
    Font(R.font.fs_700, weight = FontWeight.Black),
)

/**
 * Each style also names FiraSans explicitly. h1 and h2 differ only in letter spacing (-1.25sp and
 * -0.25sp). overline sets no letterSpacing, so it keeps TextStyle's unspecified default.
 */
val freshTypography: Typography = Typography(
    defaultFontFamily = FiraSans,
    h1 = TextStyle(fontSize = 48.sp, fontWeight = FontWeight.Light, fontFamily = FiraSans, letterSpacing = (-1.25).sp),
    h2 = TextStyle(fontSize = 48.sp, fontWeight = FontWeight.Light, fontFamily = FiraSans, letterSpacing = (-0.25).sp),
    h3 = TextStyle(fontSize = 36.sp, fontWeight = FontWeight.Normal, fontFamily = FiraSans, letterSpacing = 0.0.sp),
    h4 = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = FiraSans, letterSpacing = 0.25.sp),
    h5 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = FiraSans, letterSpacing = 0.0.sp),
    h6 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FiraSans, letterSpacing = 0.15.sp),
    subtitle1 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FiraSans, letterSpacing = 0.15.sp),
    subtitle2 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FiraSans, letterSpacing = 0.1.sp),
    body1 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FiraSans, letterSpacing = 0.5.sp),
    body2 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FiraSans, letterSpacing = 0.25.sp),
    button = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = FiraSans, letterSpacing = 1.25.sp),
    caption = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = FiraSans, letterSpacing = 0.4.sp),
    overline = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Normal, fontFamily = FiraSans),
)
