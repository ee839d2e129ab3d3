/*
 * Converts remote label DTOs into UI label models: each LabelVariationDto's items become LabelUI
 * values and are wrapped in the variation class matching its type, with an optional filter in the
 * list form.
 */
package ro.pelvibex.app.data.mappers

import ro.pelvibex.app.core_ui.labels.data.LabelGenius
import ro.pelvibex.app.core_ui.labels.data.LabelSponsored
import ro.pelvibex.app.core_ui.labels.data.LabelUI
import ro.pelvibex.app.core_ui.labels.data.LabelV1
import ro.pelvibex.app.core_ui.labels.data.LabelV2
import ro.pelvibex.app.core_ui.labels.data.LabelV3
import ro.pelvibex.app.core_ui.labels.data.LabelV4
import ro.pelvibex.app.core_ui.labels.data.LabelVariation
import ro.pelvibex.app.data.models.local.Label
import ro.pelvibex.app.data.models.remote.product.LabelType
import ro.pelvibex.app.data.models.remote.product.LabelVariationDto

fun LabelVariationDto.asLabelVariation(): LabelVariation {
    val labels = this.items.asUI()
    // The when is the return value and has no else branch, so every LabelType value needs a case
    // here.
    return when (this.type) {
        LabelType.V1 -> LabelV1(labels)
        LabelType.V2 -> LabelV2(labels)
        LabelType.V3 -> LabelV3(labels)
        LabelType.V4 -> LabelV4(labels)
        LabelType.GENIUS -> LabelGenius(labels)
        LabelType.SPONSORED -> LabelSponsored(labels)
    }
}

fun List<LabelVariationDto>.asLabelVariationList(
    isAccSale: Boolean = false
): List<LabelVariation> {

    val labels = map {
        it.asLabelVariation()
    }

    // With isAccSale true, LabelV3 entries are dropped after mapping: types V1, V3, GENIUS yield
    // LabelV1 and LabelGenius.
    return if (isAccSale) {
        labels.filterNot {
            it is LabelV3
        }
    } else {
        labels
    }
}

/**
 * Keeps input order; an empty list yields an empty list.
 */
fun List<Label>.asUI(): List<LabelUI> {
    val labels = mutableListOf<LabelUI>()

    forEach {
        labels.add(it.asUI())
    }

    return labels
}

fun Label.asUI(): LabelUI {
    return LabelUI(
        text = this.text,
        backgroundColor = this.backgroundColor,
        textColor = this.textColor,
        icon = this.icon
    )
}
