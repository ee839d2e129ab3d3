/*
 * Renders an empty-list message by delegating to ErrorScreen, which fills the available size with
 * only the caller's horizontal inset and spaces the icon, title and description by Spacing.L. The
 * icon, title and description are passed on as resource ids, so ErrorScreen resolves the drawable
 * and the strings.
 */
package ro.pelvibex.app.ui.products.similar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.ui.common.global.ErrorScreen

/**
 * Empty list: an icon, a title and a description, centred in the available space.
 */
@Composable
fun EmptyState(
    @DrawableRes icon: Int,
    @StringRes title: Int,
    @StringRes description: Int,
    horizontalPadding: Dp
) {
    ErrorScreen(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = horizontalPadding),
        title = title,
        description = description,
        imageResId = icon,
        verticalArrangement = Arrangement.spacedBy(Spacing.L)
    )
}
