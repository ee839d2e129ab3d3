/*
 * Lays out a product's optional subtitle and its name in a column, with a tappable favorite icon
 * at the top right. The caller's modifier goes on the outer row. The text column takes the width
 * left over, while the icon keeps a fixed 24 dp. A tap only invokes updateToFavoriteListener, and
 * the unselected icon drawn here does not change.
 */
package ro.pelvibex.app.core_ui.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.core_ui.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography

@Composable
fun ProductDetails(
    modifier: Modifier,
    subtitle: String?,
    name: String,
    updateToFavoriteListener: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // This is the row's only weighted child, so after the 24 dp icon is measured the column
        // gets all the remaining width, and fillMaxWidth fills that share.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .weight(0.85f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null, empty or whitespace-only subtitle skips the caption, so the name moves up to
            // the top. Passing the check makes the value under !! non-null.
            if (subtitle.isNullOrBlank().not()) {
                Text(
                    text = subtitle!!,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = PelvibexTheme.colors.semiGray,
                    style = freshTypography.caption
                )
            }
            // maxLines = 2 limits a long name to two lines, and any further text is clipped.
            Text(
                text = name,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = PelvibexTheme.colors.darkGray,
                maxLines = 2,
                style = freshTypography.body2
            )
        }
        Icon(
            painter = painterResource(id = R.drawable.ic_favorite_unselected),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .clickable { updateToFavoriteListener() },
            tint = PelvibexTheme.colors.semiGray
        )
    }
}
