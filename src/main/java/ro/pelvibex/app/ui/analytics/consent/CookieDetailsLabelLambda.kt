/*
 * Renders the see-cookie-details string resource as Text in the theme's primary colour with
 * freshTypography's h6 style, through one shared instance.
 */
package ro.pelvibex.app.ui.analytics.consent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography

internal class CookieDetailsLabelLambda {
    /**
     * The RowScope parameter lets callers invoke this from inside a row-scoped content block.
     */
    @Composable
    fun drawLabel(scope: RowScope) {
        Text(stringResource(R.string.btn_see_cookie_details), color = PelvibexTheme.colors.primary, style = freshTypography.h6)
    }

    companion object {
        val instance = CookieDetailsLabelLambda()
    }
}
