/*
 * Draws an order notice as a rounded card whose tint comes from the notice's type. The card holds
 * an optional circular icon loaded from the notice's icon value and a text column with an optional
 * title above a description that is always shown. The private extension at the end maps each type
 * to a color resource during composition, so it can only be called from composable code. The
 * preview renders a sample DEFAULT notice inside the app theme.
 */
package ro.pelvibex.app.ui.add2order.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.Dim_16_DP
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.lightColors
import ro.pelvibex.app.data.models.remote.OrderNotice

@Composable
fun OrderNoticeComponent(modifier: Modifier, orderNotice: OrderNotice) {
    // The caller's modifier comes before the background, so any padding the caller passes sits
    // outside the tinted rounded area.
    Box(
        modifier.background(
            color = orderNotice.type.getBackgroundColor(),
            shape = RoundedCornerShape(8.dp)
        ),
        contentAlignment = Alignment.TopStart
    ) {

        // The 16dp padding is applied inside the tinted box. Children align to the top unless they
        // override it, as the icon box does.
        Row(
            Modifier
                .padding(16.dp),
            Arrangement.Start,
            Alignment.Top
        ) {
            // When the icon is null, no icon box is drawn and the text column starts at the row's
            // left edge. The column still keeps its own 16dp start padding.
            orderNotice.icon?.let {
                // Padding comes before clip, so the 48dp box becomes a 40dp circle. Background
                // comes after clip, so the white fill is cut to that circle. The centered 32dp
                // image then leaves a 4dp white ring around it.
                Box(
                    Modifier
                        .size(48.dp)
                        .padding(4.dp)
                        .clip(CircleShape)
                        .align(Alignment.CenterVertically)
                        .background(lightColors.white)
                ) {

                    // Crossfade is turned off, so the loaded image appears at once. Until it
                    // loads, only the white circle shows.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(it)
                            .crossfade(false)
                            .build(),
                        contentDescription = "notice icon",
                        modifier = Modifier
                            .size(32.dp)
                            .align(Alignment.Center),
                        contentScale = ContentScale.Fit,
                    )
                }

            }
            // fillMaxWidth here takes whatever row width is left after the icon box, or the full
            // row when there is no icon.
            Column(
                Modifier.fillMaxWidth().wrapContentHeight(),
                Arrangement.Top,
                Alignment.Start
            ) {

                // A null title is skipped entirely, and the description moves up to the top of the
                // column.
                orderNotice.title?.let {
                    Text(
                        it,
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                start = Dim_16_DP,
                                end = Dim_16_DP,
                                top = 0.dp,
                                bottom = 0.dp
                            ),
                        color = lightColors.darkGray,
                        style = freshTypography.h6
                    )
                }


                // The description keeps its 8dp top padding even when there is no title above it.
                Text(
                    orderNotice.description,
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = Dim_16_DP,
                            end = Dim_16_DP,
                            top = 8.dp,
                            bottom = 0.dp
                        ),
                    color = lightColors.subtleDarkGray,
                    style = freshTypography.caption
                )

            }
        }
    }
}

@Preview
@Composable
private fun OrderNoticeComponentPreview() {
    PelvibexTheme(false) {

        OrderNoticeComponent(
            Modifier,
            OrderNotice(
                icon = "https://static-images.example/shopping_bag_off.png",
                title = "Gol",
                description = "Adaugă produse în coș pentru a continua",
                type = OrderNotice.Type.DEFAULT
            )
        )
    }
}

/**
 * The when has no else branch, so it must cover every OrderNotice.Type; adding a type will not
 * compile until it gets a branch here. DEFAULT and WARNING share the same light_yellow color.
 */
@Composable
private fun OrderNotice.Type.getBackgroundColor() = when (this) {
    OrderNotice.Type.DEFAULT -> colorResource(id = R.color.light_yellow)
    OrderNotice.Type.INFO -> colorResource(id = R.color.ultra_light_blue)
    OrderNotice.Type.WARNING -> colorResource(id = R.color.light_yellow)
    OrderNotice.Type.ERROR -> colorResource(id = R.color.light_red_10a)
    OrderNotice.Type.SUCCESS -> colorResource(id = R.color.ultra_light_green)
}
