/*
 * Draws a small badge, an icon plus bold "DEALS" text, on a gradient built from the start and end
 * colour resources, with a themed preview for design tools.
 */
package ro.pelvibex.app.core_ui.labels.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ro.pelvibex.app.core_ui.R
import ro.pelvibex.app.core_ui.gradientBackground
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.alwaysWhite
import ro.pelvibex.app.core_ui.style.freshTypography

@Composable
internal fun LabelGeniusCompose(modifier: Modifier) {
	// The caller's modifier is applied first and the gradient is chained after it, so any padding
	// the caller passes sits outside the drawn background.
	Box(
		modifier = modifier.then(
			Modifier.gradientBackground(
				listOf(
					colorResource(id = R.color.start),
					colorResource(id = R.color.end)
				),
				45f,
				40f
			)
		), contentAlignment = Alignment.TopStart
	) {
		// Aligning the row to CenterStart overrides the box's TopStart default, so the content is
		// vertically centred with 3dp of space before and 6dp after.
		Row(
			modifier = Modifier.padding(start = 3.dp, end = 6.dp).align(Alignment.CenterStart),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top
		) {
			// CenterVertically overrides the row's Top alignment for the 14dp icon, lining it up
			// with the text.
			Image(
				modifier = Modifier.size(14.dp).align(Alignment.CenterVertically),
				painter = painterResource(R.drawable.ic_genius_rounded_white),
				contentDescription = "genius icon"
			)
			// The text uses the fixed alwaysWhite colour rather than a theme colour.
			Text(
				modifier = Modifier.wrapContentSize().padding(start = 2.dp),
				text = "DEALS",
				color = alwaysWhite,
				style = freshTypography.body2.copy(fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp)
			)
		}
	}
}

@Preview
@Composable
private fun LabelGeniusPreview() {
	PelvibexTheme {
		LabelGeniusCompose(Modifier.wrapContentSize()
		)
	}
}
