/*
 * Supplies a composable that renders YellowSection with fixed text containing bold markup and an
 * action that does nothing.
 */
package ro.pelvibex.app.core_ui

import androidx.compose.runtime.Composable

internal object InfoSectionComponentLambda1 {
    val `instance`: @Composable (() -> Unit) = @Composable {
        YellowSection(text = 
                "Te rugăm să validezi numărul de telefon <b>0700000000</b> asociat contului tău.",
                onAction = InfoSectionEmptyAction.instance)
    }
}
