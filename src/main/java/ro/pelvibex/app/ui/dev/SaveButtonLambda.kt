/*
 * Supplies the white, centred label for the developer menu's save button.
 */
package ro.pelvibex.app.ui.dev

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.alwaysWhite

object SaveButtonLambda {
    @Composable
    fun RowScope.renderSaveButton() {
        Text(
            text = stringResource(R.string.dev_menu_save),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Spacing.M),
            color = alwaysWhite,
            textAlign = TextAlign.Center
        )
    }
}
