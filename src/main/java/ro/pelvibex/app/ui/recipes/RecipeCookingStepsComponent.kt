/*
 * Renders one recipe's cooking steps as a vertical list: a bold title taken from the CookingSteps
 * value, then one row per entry of its steps list. Each row pairs a circular number badge with the
 * step's text. All spacing comes from the shared padding and dimension constants, so the rows line
 * up with the title's start edge.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.Dim_20_DP
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.core_ui.style.HalfPadding
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.data.models.local.recipes.CookingSteps
import ro.pelvibex.app.ui.common.badgeLayout

/**
 * Stateless, since it reads only cookingDetails, so an empty steps list leaves just the title.
 */
@Composable
fun RecipeCookingStepsComponent(cookingDetails: CookingSteps) {
    Column(
        modifier = Modifier
            .wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            text = cookingDetails.title,
            modifier = Modifier
                .wrapContentSize()
                .padding(start = FullPadding, top = Dim_20_DP, end = FullPadding, bottom = Dim_20_DP),
            color =  colorResource(R.color.dark_gray),
            style = freshTypography.body1.copy(fontWeight = FontWeight.Bold)
        )

        // Rows get no top padding, because the 20 dp bottom padding on the title and on each row
        // already supplies the gap between entries.
        cookingDetails.steps.forEach { step ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = FullPadding, top = 0.dp, end = FullPadding, bottom = Dim_20_DP),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The badge number is the index of the first step equal to this one, plus one, so
                // the third step shows 3. Modifier order matters here: the end padding is applied
                // before the background, so it stays outside the circle as a gap before the text,
                // while the trailing HalfPadding lies inside the secondary-colored circle around
                // the digit.
                Text(
                    text = (cookingDetails.steps.indexOf(step) + 1).toString(),
                    modifier = Modifier
                        .padding(end = FullPadding)
                        .background(PelvibexTheme.colors.secondary, shape = CircleShape)
                        .badgeLayout()
                        .align(Alignment.Top)
                        .padding(HalfPadding),
                    color = colorResource(R.color.primary),
                    style = freshTypography.body2.copy(fontWeight = FontWeight.Bold)
                )

                // The step text takes its natural size after the badge in the same Row, and the
                // Row's Top alignment keeps its first line level with the badge.
                Text(
                    text = step.step,
                    modifier = Modifier
                        .wrapContentSize(),
                    color = colorResource(R.color.subtle_dark_gray),
                    style = freshTypography.caption
                )
            }
        }
    }
}
