/*
 * Renders the delete-account title as full-width, centred, semi-bold dark-gray text based on the
 * shared body1 typography.
 */
package ro.pelvibex.app.ui.account.delete

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography

/**
 * With fillMaxWidth, the 56 dp end padding centres the text within the width minus 56 dp, so it
 * sits in the middle of the row only if 56 dp is taken on its leading side; copy keeps every other
 * body1 setting and changes only the weight.
 */
@Composable
fun DeleteAccountTitleContent() = Text(
    text = stringResource(R.string.delete_account),
    modifier = Modifier
        .fillMaxWidth()
        .padding(end = 56.dp),
    color = PelvibexTheme.colors.darkGray,
    textAlign = TextAlign.Center,
    style = freshTypography.body1.copy(fontWeight = FontWeight.SemiBold)
)
