package ro.pelvibex.app.ui.checkout.freshpoints

import ro.pelvibex.app.core_ui.product.data.FreshPointsOptionUI
import ro.pelvibex.app.data.models.local.FreshPoints

fun FreshPoints.asSectionUI(
    showNewLabel: Boolean,
): FreshPointsSectionUI {
    // Null or non-positive usedPoints count as no points applied.
    val activePoints = usedPoints?.takeIf { it > 0 }
    // True when the applied amount matches a fixed option, so the custom option stays unselected
    // and keeps its own label.
    val isExactPreset =
        activePoints != null && options.any { !it.isCustom && it.points == activePoints }

    return FreshPointsSectionUI(
        icon = icon,
        title = title,
        subtitle = subtitle,
        options = options.map { opt ->
            val label = when {
                !opt.isCustom -> opt.label
                // Otherwise the custom label shows activePoints × slider.conversionRate as money.
                isExactPreset || activePoints == null -> opt.label
                else -> (activePoints * slider.conversionRate).formatLabelWithCurrency()
            }
            val selected = when {
                opt.isCustom -> activePoints != null && !isExactPreset

                else -> activePoints != null && opt.points == activePoints
            }
            val pts = when {
                // The custom option carries points only while it is selected.
                opt.isCustom -> if (selected) opt.points ?: usedPoints else null
                else -> {
                    val pts = opt.points ?: usedPoints
                    pts
                }
            }
            FreshPointsOptionUI(
                points = pts,
                label = label,
                enabled = opt.enabled,
                subLabel = opt.subLabel,
                type = opt.type,
                selected = selected,
            )
        },
        slider = slider,
        eligibleAmountLabel = eligibleAmountLabel,
        usedPoints = usedPoints,
        availableAmount = availableAmount,
        showNewLabel = showNewLabel,
        isDisabled = isDisabled,
    )
}
/**
 * Only exactly 1.0 reads "1 Leu"; e.g. 2.5 gives "2.50 Lei", formatted in the default locale.
 */
fun Double.formatLabelWithCurrency(): String =
    if (this == 1.0) "${this.toInt()} Leu" else "${String.format("%.2f", this)} Lei"
