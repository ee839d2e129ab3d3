/*
 * Draws the card drawable as an icon tinted muted gray.
 */
package ro.pelvibex.app.ui.add2order.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme

/**
 * Its content description is label_comanda_initiala, which matches the text
 * InitialOrderLabelContent shows.
 */
@Composable
fun InitialOrderIconContent() = Icon(
    painter = painterResource(id = R.drawable.ic_card),
    contentDescription = stringResource(id = R.string.label_comanda_initiala),
    tint = PelvibexTheme.colors.semiGray
)
