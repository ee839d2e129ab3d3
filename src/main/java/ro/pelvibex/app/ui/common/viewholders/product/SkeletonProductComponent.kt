/*
 * Draws a placeholder product card with no data and no state. A column 150dp wide holds a rounded
 * image block, three equal bars and a taller bottom bar, each painted by the shimmerEffect
 * modifier. Spacers of Spacing.S and Spacing.XS set the gaps between the bars.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import ro.pelvibex.app.core_ui.shimmerEffect
import ro.pelvibex.app.core_ui.style.Spacing

@Composable
fun SkeletonProductComponent() {
    // The 150dp width includes the horizontal padding, so children get 150dp minus twice
    // Spacing.M. The fillMaxWidth bars take that narrower width.
    Column(
        modifier = Modifier
            .width(150.dp)
            .padding(horizontal = Spacing.M),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // size(150.dp) still obeys the padded column's width limit, so this block can be narrower
        // than 150dp while staying 150dp tall. The clip sits on this outer Box so the inner
        // shimmer fill gets rounded corners; the bars below have no clip and keep square corners.
        Box(
            modifier = Modifier
                .size(150.dp)
                .clip(RoundedCornerShape(Spacing.M)),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .shimmerEffect()
            )
        }

        Spacer(modifier = Modifier.height(Spacing.S))

        // First of three bars of height Spacing.M, separated by Spacing.XS spacers.
        Box(
            modifier = Modifier
                .height(Spacing.M)
                .fillMaxWidth()
                .shimmerEffect()
        )

        Spacer(modifier = Modifier.height(Spacing.XS))

        Box(
            modifier = Modifier
                .height(Spacing.M)
                .fillMaxWidth()
                .shimmerEffect()
        )

        Spacer(modifier = Modifier.height(Spacing.XS))

        Box(
            modifier = Modifier
                .height(Spacing.M)
                .fillMaxWidth()
                .shimmerEffect()
        )

        Spacer(modifier = Modifier.height(Spacing.S))

        // The last bar is Spacing.XXL tall and comes after a Spacing.S gap.
        Box(
            modifier = Modifier
                .height(Spacing.XXL)
                .fillMaxWidth()
                .shimmerEffect()
        )
    }
}
