package ro.pelvibex.app.ui.promotions.listing

import ro.pelvibex.app.core_ui.labels.data.LabelSize
import ro.pelvibex.app.core_ui.labels.data.Labels
import ro.pelvibex.app.core_ui.points.PointsComponentState
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.core_ui.product.data.TagUI
import ro.pelvibex.app.data.mappers.asLabelVariationList
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.Tag
import ro.pelvibex.app.data.models.remote.product.PromotionBannerDto
import ro.pelvibex.app.ui.card.product.data.ProductUI

/**
 * The saveMe variant is used only when isSaveMe is true and saveMe has a variantCode; otherwise
 * the product's own code is kept. Labels always map with isGenius = false.
 */
fun Product.asUI(isGenius: Boolean, isSaveMe: Boolean) = ProductUI(
    product = this,
    unitPriceLabel = if (isGenius) this.geniusUnitPricePerLabel else this.unitPriceLabel,
    variantCode = if (isSaveMe) (this.saveMe?.variantCode ?: this.variantCode) else this.variantCode,
    labels = Labels(
        list = (saveMe?.labels ?: this.labels).asLabelVariationList(isGenius = false),
        size = LabelSize.LISTING,
    ),
    pointsState = badge?.let {
        // With no prefix item the prefix is empty. With no suffix item the value is the points
        // number, e.g. points 50 gives "50".
        PointsComponentState.Large(
            prefix = it.items.firstOrNull { item -> item.isPrefix }?.text.orEmpty(),
            value = it.items.firstOrNull { item -> item.isSuffix }?.text ?: it.data.points.toString(),
            points = it.data.points,
        )
    }
)

fun Tag.asUI() = TagUI(
    text = this.text,
    iconPng = this.iconPng,
    background = this.backgroundColor,
    textColor = this.textColor
)

fun PromotionBannerDto.asUI() = BannerUI(
    text = this.text,
    textColor = this.textColor,
    background = this.bgColor,
    link = this.link,
    icon = this.icon,
    tooltip = this.tooltip?.let {
        // tooltip stays null when the DTO has none.
        BannerUI.Tooltip(
            title = it.title,
            content = it.value
        )
    }
)
