/*
 * Shows the choice of quantity variants for one product, driven by a StateFlow of
 * QuantityVariantsState that picks an error screen, a loading spinner or the variant list. The
 * list composable draws the product header and promo banner, then one QuantityVariant row per
 * variant, then an add button priced from the selected variant. Selection is not held here: rows
 * only report taps through onSelectAction, and the new isSelected flags come back in a later state
 * emission. Wherever a price, discount label or unit price is shown, Genius values replace the
 * regular ones only when isGenius is true and geniusPrice is above zero.
 */
package ro.pelvibex.app.ui.addToCart.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.flow.StateFlow
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.priceStringResource
import ro.pelvibex.app.core_ui.product.PromoBannerComponent
import ro.pelvibex.app.core_ui.sgr.TagsComponent
import ro.pelvibex.app.core_ui.style.*
import ro.pelvibex.app.data.models.local.MultipleQuantityVariants
import ro.pelvibex.app.data.models.local.ProductQuantityVariant
import ro.pelvibex.app.ui.common.global.ErrorScreen

/**
 * Lays out the success state, with the close icon over the header, the list of variant rows and
 * the add-to-cart button at the bottom.
 */
@Composable
private fun QuantityVariants(
    variants: MultipleQuantityVariants,
    isGenius: Boolean,
    onDismissAction: () -> Unit,
    onAddAction: (quantity: Int) -> Unit,
    onSelectAction: (variant: ProductQuantityVariant) -> Unit,
    onPromotionClick: (link: String) -> Unit
) {
    // At least one variant must be flagged as selected, or first throws NoSuchElementException. If
    // several are flagged, the first one in list order sets the button's quantity and price.
    val variant = variants.products.first { it.isSelected }

    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(PelvibexTheme.colors.background),
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Tapping the close icon only calls onDismissAction. Closing the dialog is left to the
            // caller.
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "Close icon",
                modifier = Modifier
                    .padding(FullPadding)
                    .align(Alignment.TopStart)
                    .clickable { onDismissAction() }
            )

            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(Padding / 2))
                val ctx = LocalContext.current
                // The header image is the product-level thumbnail from variants, not that of the
                // selected variant, so it does not change when the selection moves.
                AsyncImage(
                    model = ImageRequest.Builder(ctx)
                        .data(variants.image.thumbnail.default)
                        .crossfade(true)
                        .build(),
                    contentDescription = "product image",
                    modifier = Modifier
                        .size(Dim_106_DP)
                        .padding(HalfPadding)
                        .clip(RoundedCornerShape(Padding))
                        .background(PelvibexTheme.colors.lightGray)
                        .align(Alignment.CenterHorizontally),
                    contentScale = ContentScale.Fit
                )

                Text(
                    text = variants.productName,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(
                            start = FullPadding,
                            end = FullPadding
                        ),
                    color = colorResource(id = R.color.semi_gray),
                    textAlign = TextAlign.Center,
                    style = freshTypography.body2
                )
                Spacer(modifier = Modifier.height(Spacing.L))

                // The banner tap forwards the link only when both the banner and its link are
                // non-null. Otherwise the tap does nothing.
                PromoBannerComponent(
                    banner = variants.banner,
                    onPromotionClick = { variants.banner?.link?.let { onPromotionClick(it) }},
                )
            }
        }

        Text(
            text = stringResource(id = R.string.select_product_variant_quantity),
            modifier = Modifier
                .wrapContentSize()
                .padding(
                    start = FullPadding,
                    top = DefaultIconSize,
                    bottom = FullPadding
                ),
            color = colorResource(id = R.color.dark_gray),
            style = freshTypography.button.copy(fontWeight = FontWeight.SemiBold)
        )

        // Rows are drawn in list order with the default select mode, so each shows a round toggle
        // and a divider rather than a plus icon.
        variants.products.forEach { productVariant ->
            QuantityVariant(productVariant, isGenius, onSelectAction)
        }

        // The button reflects the selected variant, so it is relabelled whenever a new state
        // arrives with a different isSelected flag.
        AddVariantToCartButton(
            quantity = variant.quantity.toInt(),
            price = if (isGenius && variant.geniusPrice > 0) variant.geniusPrice else variant.price,
            currency = variant.currency
        ) {
            // The quantity passed back is the one the button was built with, that is, the selected
            // variant's quantity as an Int.
            onAddAction(it)
        }
    }
}

/**
 * Formats the quantity and the formatted price into one label string, and hands the same quantity
 * back on click without reading any state.
 */
@Composable
private fun AddVariantToCartButton(
    quantity: Int,
    price: Double,
    currency: String,
    onClick: (quantity: Int) -> Unit
) {
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = PelvibexTheme.colors.primary,
        contentColor = alwaysWhite
    )

    PrimaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(FullPadding),
        text = stringResource(id = R.string.add_quantity_variant, quantity, priceStringResource(price, currency)),
        onClick = { onClick(quantity) },
        colors = colors,
        textStyle = freshTypography.subtitle2.copy(fontWeight = FontWeight.Bold)
    )
}

/**
 * Draws one variant row in one of two modes. The default select mode shows a round checkbox and a
 * bottom divider. Add mode (isAddMode) shows a plus icon and no divider. In both modes, a tap
 * calls onSelectAction with this variant.
 */
@Composable
fun QuantityVariant(
    variant: ProductQuantityVariant,
    isGenius: Boolean,
    onSelectAction: (variant: ProductQuantityVariant) -> Unit,
    isAddMode: Boolean = false,
    isEnabled: Boolean = true
) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(top = FullPadding),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val ctx = LocalContext.current
            val image = variant.image.thumbnail.default
            AsyncImage(
                model = ImageRequest.Builder(ctx)
                    .data(image)
                    .crossfade(true)
                    .build(),
                contentDescription = "product image",
                modifier = Modifier
                    .padding(start = FullPadding, end = FullPadding)
                    .size(Dim_40_DP)
                    .clip(RoundedCornerShape(Padding))
                    .background(PelvibexTheme.colors.lightGray),
                contentScale = ContentScale.Fit
            )

            // With weight 1f the title takes the width left over by the fixed-size columns and is
            // cut with an ellipsis after two lines.
            Text(
                text = variant.title,
                modifier = Modifier
                    .padding(end = Spacing.S)
                    .weight(1f),
                color = colorResource(id = R.color.dark_gray),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = freshTypography.body2
            )

            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        end = Spacing.M
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The middle column stacks the quantity label, an optional discount badge and the
                // price, centred horizontally.
                Text(
                    text = variant.quantityLabel,
                    modifier = Modifier
                        .wrapContentWidth(),
                    color = colorResource(id = R.color.dark_gray),
                    maxLines = 1,
                    style = freshTypography.body2
                )

                // The badge follows the same rule as the price. With isGenius true and geniusPrice
                // 5.0, the Genius label config is used. If that config is null, no badge appears
                // at all, and the code does not fall back to discountLabel.
                if (isGenius && variant.geniusPrice > 0.0) {
                    variant.geniusDiscountLabelConfig?.let {
                        DiscountLabel(
                            Modifier.wrapContentWidth(),
                            it.text,
                            it.textColor.asColor(),
                            it.backgroundColor.asColor()
                        )
                    }
                } else {
                    variant.discountLabel?.let {
                        DiscountLabel(
                            Modifier.wrapContentWidth(),
                            it.text,
                            it.textColor.asColor(),
                            it.backgroundColor.asColor()
                        )
                    }
                }

                // The price text uses the same Genius-or-regular choice as the badge and the
                // button, so the row and the add button show the same amount for the selected
                // variant.
                Text(
                    text = priceStringResource(if (isGenius && variant.geniusPrice > 0) variant.geniusPrice else variant.price, variant.currency),
                    modifier = Modifier
                        .wrapContentWidth(),
                    color = PelvibexTheme.colors.semiGray,
                    maxLines = 1,
                    style = freshTypography.caption
                )
            }

            // Weighted too, so that on a narrow screen the unit prices wrap rather than push the
            // selector off the row.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .padding(end = Spacing.XS)
                    .align(Alignment.CenterVertically),
                horizontalAlignment = Alignment.End
            ) {
                // The Genius unit prices are picked under the same condition as the price.
                // ProductPrice then decides from the nulls whether to show a struck-through
                // original.
                if (isGenius && variant.geniusPrice > 0) {
                    ProductPrice(variant.originalGeniusUnitPrice, variant.geniusUnitPrice)
                } else {
                    ProductPrice(variant.originalUnitPrice, variant.unitPrice)
                }

                // Tax tags are drawn only when taxes is non-null, aligned to the end under the
                // unit prices.
                variant.taxes?.let {
                    TagsComponent(
                        modifier = Modifier.wrapContentWidth(),
                        horizontal = Arrangement.End,
                        tags = it
                    )
                }
            }

            // In add mode the plus icon stays clickable even when isEnabled is false. isEnabled
            // only lowers its alpha to 0.6.
            if (isAddMode) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Spacer(
                        modifier = Modifier.width(Spacing.M)
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_plus),
                        contentDescription = "",
                        modifier = Modifier
                            .size(DefaultIconSize)
                            .clickable { onSelectAction(variant) }
                            .alpha(if (isEnabled) 1f else 0.6f )
                    )
                    Spacer(
                        modifier = Modifier.width(Spacing.L)
                    )
                }
            } else {
                // onCheckedChange ignores the new checked value and just reports the variant. The
                // checkbox image changes only after the caller emits a state whose isSelected
                // differs.
                IconToggleButton(
                    checked = variant.isSelected,
                    onCheckedChange = { onSelectAction(variant) },
                    modifier = Modifier
                        .padding(end = FullPadding)
                        .align(Alignment.CenterVertically),
                ) {
                    Image(
                        painter = if (variant.isSelected) painterResource(id = R.drawable.ic_checkbox_round_checked)
                        else painterResource(id = R.drawable.ic_checkbox_round_unchecked),
                        contentDescription = "",
                        modifier = Modifier.size(DefaultIconSize)
                    )
                }
            }
        }

        // The divider separates rows only in select mode. Add-mode rows are drawn without one.
        if (!isAddMode) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Padding),
                color = colorResource(id = R.color.light_gray),
                thickness = Dim_1_DP
            )
        }
    }
}

/**
 * Shows an optional struck-through original price above an optional current price. Either is
 * skipped when null, and if both are null nothing is drawn.
 */
@Composable
private fun ProductPrice(originalPrice: String?, price: String?) {
    Column(
        modifier = Modifier.wrapContentWidth(),
        horizontalAlignment = Alignment.End
    ) {
        if (originalPrice != null) {
            Text(
                text = originalPrice,
                modifier = Modifier.wrapContentSize(),
                color = colorResource(id = R.color.semi_gray),
                style = freshTypography.caption.copy(textDecoration = TextDecoration.LineThrough)
            )
        }

        if (price != null) {
            Text(
                text = price,
                modifier = Modifier.wrapContentSize(),
                color = if (originalPrice == null) colorResource(id = R.color.dark_gray)
                else colorResource(id = R.color.light_red),
                style = freshTypography.body2.copy(fontWeight = FontWeight.Bold)
            )
        }
    }
}

/**
 * The caller's modifier is applied first and the rounded background after it, so the background
 * covers only the area left inside any padding the caller passes.
 */
@Composable
fun DiscountLabel(modifier: Modifier, text: String, textColor: Color, backgroundColor: Color) {
    Box(
        modifier = modifier.then(
            Modifier
                .background(backgroundColor, RoundedCornerShape(cornerRadius / 2))
        ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(start = Spacing.S, end = Spacing.S),
            color = textColor,
            textAlign = TextAlign.Center,
            style = freshTypography.body2.copy(fontWeight = FontWeight.Bold)
        )
    }
}

/**
 * Maps each state to its screen. Every user action is forwarded to the caller's callbacks, and the
 * dialog changes only when the flow emits a new state.
 */
@Composable
fun QuantityVariantsComposeDialog(
    stateFlow: StateFlow<QuantityVariantsState>,
    onCloseErrorScreen: () -> Unit,
    onDismissAction: () -> Unit,
    onAddAction: (quantity: Int) -> Unit,
    onTryAgain: () -> Unit,
    onSelectAction: (variants: ProductQuantityVariant) -> Unit,
    onPromotionClick: (link: String) -> Unit
) {
    // collectAsState recomposes this function on each emission, starting from the flow's current
    // value.
    val state by stateFlow.collectAsState()
    // Copying the delegated state into a local val allows the smart cast to Success, so its
    // variants and isGenius can be read.
    when (val safeState = state) {
        QuantityVariantsState.Error -> {
            // The error screen height is the screen height divided by 1.5. For example, an 800 dp
            // tall screen gives about 533 dp.
            ErrorScreen(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(LocalConfiguration.current.screenHeightDp.dp / 1.5f)
                    .background(PelvibexTheme.colors.background),
                title = R.string.label_error_fragment,
                description = null,
                imageResId = R.drawable.ic_error_image,
                closeIconResId = R.drawable.ic_close_green,
                onClose = onCloseErrorScreen,
                tryAgainLabelResId = R.string.label_try_again,
                onTryAgain = onTryAgain,
            )
        }

        // Init shows only a centred spinner, padded on all sides.
        QuantityVariantsState.Init -> {
            Box(
                modifier = Modifier.background(PelvibexTheme.colors.background),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(FullPadding)
                )
            }
        }

        is QuantityVariantsState.Success -> {
            // Success passes its variants and isGenius flag down unchanged, together with the
            // caller's callbacks.
            QuantityVariants(safeState.variants, safeState.isGenius, onDismissAction, onAddAction, onSelectAction, onPromotionClick)
        }

        else -> {

        }
    }
}
