/*
 * Renders the products block of a checkout screen as one CheckoutSection, made of an icon, a
 * title, a description and a single row of small square tiles. The composable holds no state of
 * its own. Everything it shows comes from the ProductsStatus and gift list passed in, and it
 * redraws when those inputs change. Unavailable products or the hasError flag turn the icon, title
 * and description red. The row shows product thumbnails first, then an optional "+N" count tile,
 * then, after a divider, the first gift's image with a second "+N" tile for any further gifts.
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.CheckoutSection
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.data.models.local.Gift
import ro.pelvibex.app.ui.add2order.checkout.ProductsStatus

/**
 * The caller must pass a modifier, since none is defaulted. products drives the text, the
 * thumbnails and the counter. gifts may be empty, and then the whole gift part of the row is left
 * out. hasError makes the section red even when no product is unavailable.
 */
@Composable
fun OrderProductsComponent(
    modifier: Modifier,
    products: ProductsStatus,
    gifts: List<Gift>,
    hasError: Boolean
) {
    // The red condition appears three times: in the icon tint, the title colour and the
    // description colour. Changing when the section turns red means editing all three to keep them
    // matching. The icon and title fall back to semiGray, while the description falls back to
    // darkGray.
    CheckoutSection(
        modifier = modifier,
        icon = { Icon(painterResource(R.drawable.ic_orders), "payment info icon", tint = if (products.areUnavailableProductsPresent || hasError) PelvibexTheme.colors.red else PelvibexTheme.colors.semiGray) },
        title = {
            Text(
                text = stringResource(R.string.title_products),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 4.dp, end = 4.dp),
                style = freshTypography.caption,
                color = if (products.areUnavailableProductsPresent || hasError) PelvibexTheme.colors.red else PelvibexTheme.colors.semiGray,
                lineHeight = 16.sp
            )
        },
        subtitle = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The description is shown exactly as provided, with no maxLines or overflow
                // handling set here.
                Text(
                    text = products.description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 4.dp, end = 4.dp),
                    style = freshTypography.body1,
                    color = if (products.areUnavailableProductsPresent || hasError) PelvibexTheme.colors.red else PelvibexTheme.colors.darkGray,
                    lineHeight = 24.sp
                )

                // The Row has no scroll or wrap modifier, so every tile, divider and counter is
                // placed on one line.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // This draws one tile per URL, in list order. Each Box is 40dp with 4dp
                    // padding applied before clip and background, so the visible grey rounded
                    // square is 32dp. The child's size(40.dp) is coerced to that 32dp constraint.
                    products.imageUrls.forEach { imageURL ->
                        Box(
                            modifier = Modifier
                                .size(40.dp)
                                .padding(4.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(
                                    PelvibexTheme.colors.lightGray
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // A new Coil request is built on each composition, using crossfade.
                            // ContentScale.Fit keeps the whole image inside the square, so any
                            // leftover area shows the grey background.
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(imageURL)
                                    .crossfade(true)
                                    .build(),
                                contentDescription = "product image",
                                modifier = Modifier
                                    .size(40.dp)
                                    .clip(RoundedCornerShape(8.dp)),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }

                    // productCount is printed with a plus sign, so a count of 3 shows "+3". A
                    // count of zero or below hides the tile entirely.
                    if (products.productCount > 0) {
                        Box(
                            modifier = Modifier
                                .size(40.dp)
                                .padding(4.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(
                                    PelvibexTheme.colors.lightGray
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The Box aligns its content to TopStart, but align(Alignment.Center)
                            // on this Text overrides that, so the number sits centred in the 32dp
                            // square.
                            Text(
                                text = "+${products.productCount}",
                                modifier = Modifier
                                    .wrapContentSize()
                                    .align(Alignment.Center),
                                style = freshTypography.h6,
                                color = PelvibexTheme.colors.semiGray,
                                lineHeight = 16.sp
                            )
                        }
                    }

                    // The divider is drawn only when gifts exist, and it separates the gift tiles
                    // from the product tiles.
                    if (gifts.isNotEmpty()) {
                        VerticalSectionDivider()

                        // Only the first gift's thumbnail is used. A null anywhere along this
                        // chain yields a null imageUrl, which is still handed to Coil. No
                        // placeholder or error drawable is set, so in that case the tile shows
                        // only its grey background.
                        val imageUrl = gifts[0].product.image?.thumbnail?.default

                        Box(
                            modifier = Modifier
                                .size(40.dp)
                                .padding(4.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(
                                    PelvibexTheme.colors.lightGray
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(imageUrl)
                                    .crossfade(true)
                                    .build(),
                                contentDescription = "product image",
                                modifier = Modifier
                                    .size(40.dp)
                                    .clip(RoundedCornerShape(8.dp)),
                                contentScale = ContentScale.Fit
                            )
                        }

                        // This tile counts the gifts not shown as images: three gifts give one
                        // image plus "+2". A single gift shows its image alone, with no counter.
                        if (gifts.size > 1) {
                            Box(
                                modifier = Modifier
                                    .size(40.dp)
                                    .padding(4.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(
                                        PelvibexTheme.colors.lightGray
                                    ),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    text = "+${gifts.size - 1}",
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .align(Alignment.Center),
                                    style = freshTypography.h6,
                                    color = PelvibexTheme.colors.semiGray,
                                    lineHeight = 16.sp
                                )
                            }
                        }
                    }
                }
            }
        }
    )
}
