/*
 * Builds the app theme. PelvibexTheme picks the light or dark custom palette from darkTheme, which
 * defaults to the system setting, and passes it to PelvibexThemeValuesProvider, which exposes it
 * through LocalFreshColors. Inside that provider it wraps the content in MaterialTheme with
 * Material colors taken from the same palette, so the content can read both.
 */
package ro.pelvibex.app.core_ui.style

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Qualified names are used because the explicit imports of Material's lightColors and darkColors
 * take precedence over same-package names.
 */
private val LightColors: FreshColors = ro.pelvibex.app.core_ui.style.lightColors
private val DarkColors: FreshColors = ro.pelvibex.app.core_ui.style.darkColors

/**
 * Surface reuses the background color, and onPrimary and onError stay white in either mode.
 */
private val LightMaterialColors = lightColors(
    primary = LightColors.primary,
    primaryVariant = LightColors.purple70,
    secondary = LightColors.secondary,
    secondaryVariant = LightColors.black,
    background = LightColors.background,
    surface = LightColors.background,
    error = LightColors.lightRed,
    onPrimary = alwaysWhite,
    onSecondary = LightColors.black,
    onBackground = LightColors.black,
    onSurface = LightColors.black,
    onError = alwaysWhite,
)

/**
 * Same field mapping as the light set, read from the dark palette.
 */
private val DarkMaterialColors = darkColors(
    primary = DarkColors.primary,
    primaryVariant = DarkColors.purple70,
    secondary = DarkColors.secondary,
    secondaryVariant = DarkColors.black,
    background = DarkColors.background,
    surface = DarkColors.background,
    error = DarkColors.lightRed,
    onPrimary = alwaysWhite,
    onSecondary = DarkColors.black,
    onBackground = DarkColors.black,
    onSurface = DarkColors.black,
    onError = alwaysWhite,
)

/**
 * A static local recomposes all content under its provider when the provided value changes, not
 * only the places that read it.
 */
internal val LocalFreshColors = staticCompositionLocalOf<FreshColors> {
    // Reading the local outside PelvibexTheme throws IllegalStateException, since there is no
    // default palette.
    error("No Fresh color pallete provided")
}

@Composable
fun PelvibexTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {

    val colors = if (darkTheme) DarkColors else LightColors

    PelvibexThemeValuesProvider(colors) {
        MaterialTheme(
            colors = if (darkTheme) DarkMaterialColors else LightMaterialColors,
            content = content
        )
    }
}

@Composable
private fun PelvibexThemeValuesProvider(
    colors: FreshColors,
    content: @Composable () -> Unit,
) {
    // One palette instance is kept across recompositions and refreshed with the current colors
    val colorPallette = remember { colors.copy() }
    // The copy runs only once, but this call runs on every recomposition, so switching darkTheme
    // reaches the same remembered instance.
    colorPallette.update(colors)

    CompositionLocalProvider(
        LocalFreshColors provides colorPallette,
        content = content
    )
}
