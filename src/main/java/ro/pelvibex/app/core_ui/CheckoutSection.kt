/*
 * Lays out a checkout row with an optional icon in a fixed 36dp slot on the left, and title,
 * subtitle and footer stacked top-down to its right. Each slot defaults to an empty composable, so
 * omitted parts draw nothing, but the icon box always reserves its width.
 */
package ro.pelvibex.app.core_ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CheckoutSection(
    modifier: Modifier,
    icon: @Composable () -> Unit = {},
    title: @Composable () -> Unit = {},
    subtitle: @Composable () -> Unit = {},
    footer: @Composable () -> Unit = {}
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Padding comes after the size, so the 8dp is taken out of the 36dp height, leaving 28dp
        // for the icon.
        Box(
            modifier = Modifier.width(36.dp).height(36.dp).padding(top = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            icon()
        }
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            title()
            subtitle()
            footer()
        }
    }
}
