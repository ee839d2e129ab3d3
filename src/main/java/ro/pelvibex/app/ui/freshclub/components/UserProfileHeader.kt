/*
 * Draws the centred header of a user profile: a 48 dp round avatar loaded from a URL, the name in
 * bold below it and, when a points value is present, a clickable balance chip.
 * CircularProfileImage loads and clips the image. UserProfileHeader stacks it with the texts in a
 * Column, and points and showInfo decide which parts of the chip appear.
 */
package ro.pelvibex.app.ui.freshclub.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.cornerRadius
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.lightColors

@Composable
internal fun CircularProfileImage(modifier: Modifier, imageUrl: String) {

	// Clip is applied before background, so the gray fill, which shows while the image loads, is
	// also circular.
	val profileImageModifier = modifier
		.clip(CircleShape)
		.background(lightColors.lightGray)

	// Coil loads the URL asynchronously with a crossfade and shows the placeholder drawable if
	// loading fails; the null argument is the content description, so accessibility services do
	// not announce the image.
	AsyncImage(model = ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(true)
		.error(R.drawable.ic_profile_placeholder)
		.build(), null, modifier = profileImageModifier)
}

@Composable
internal fun UserProfileHeader(
	modifier: Modifier,
	name: String,
	imageUrl: String,
	points: Int?,
	showInfo: Boolean,
	onBalanceClick: () -> Unit) {
	Column(
		modifier = modifier,
		horizontalAlignment = Alignment.CenterHorizontally) {

		Spacer(modifier = Modifier.height(Spacing.M))

		CircularProfileImage(Modifier.size(48.dp), imageUrl)

		Text(
			modifier = Modifier.padding(top = Spacing.M),
			text = name,
			style = freshTypography.h6.copy(fontWeight = FontWeight.Bold),
			textAlign = TextAlign.Center,
			color = lightColors.darkGray)

		Spacer(Modifier.height(Spacing.M))

		// When points is null the whole chip and its click handler are left out; zero still shows
		// as 0.
		points?.let {
			// The clickable modifier is on the whole Row, so a tap on the number, the label or the
			// icon calls onBalanceClick.
			Row(
				modifier = Modifier
					.wrapContentSize()
					.background(lightColors.white, RoundedCornerShape(cornerRadius))
					.clickable { onBalanceClick() },
				verticalAlignment = Alignment.CenterVertically,
				horizontalArrangement = Arrangement.Start) {
				Text(
					modifier = Modifier.padding(start = Spacing.S, top = Spacing.XS, end = Spacing.XS, bottom = Spacing.XS),
					text = points.toString(),
					style = freshTypography.h4.copy(fontSize = 21.sp, fontWeight = FontWeight.ExtraBold),
					color = PelvibexTheme.colors.freshPointsRed
				)
				Text(
					modifier = Modifier.padding(start = Spacing.XS, end = Spacing.S),
					text = stringResource(R.string.label_freshpoints),
					style = freshTypography.caption,
					color = PelvibexTheme.colors.freshPointsRed
				)
				// The info icon appears only when showInfo is true and does not change what a tap
				// does.
				if (showInfo) {
					Image(
						modifier = Modifier.padding(start = Spacing.XS, end = Spacing.S),
						painter = painterResource(id = R.drawable.ic_info),
						contentDescription = "balance info icon"
					)
				}
			}
		}
	}
}
