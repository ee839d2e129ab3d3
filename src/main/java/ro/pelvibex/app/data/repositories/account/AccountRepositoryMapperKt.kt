/*
 * Provides an extension that turns a list of loyalty history DTOs into local history items of the
 * same size and order. The nested icon and background-colour objects are rebuilt only when present
 * and otherwise stay null. All other fields are copied unchanged.
 */
package ro.pelvibex.app.data.repositories.account

import ro.pelvibex.app.data.models.local.loyalty.history.LoyaltyHistoryItem
import ro.pelvibex.app.data.models.local.loyalty.history.LoyaltyIcon
import ro.pelvibex.app.data.models.local.loyalty.history.LoyaltyIconBgColor
import ro.pelvibex.app.data.models.remote.loyalty.history.LoyaltyHistoryItemDto

fun List<LoyaltyHistoryItemDto>.asLoyaltyItems(): List<LoyaltyHistoryItem> {
    // Each light and dark pair is copied into its local type, so a DTO with no icon gives an item
    // with a null icon, not an empty one.
    return map { item: LoyaltyHistoryItemDto ->
        LoyaltyHistoryItem(
            title = item.title,
            icon = item.icon?.let { icon ->
                LoyaltyIcon(
                    light = icon.light,
                    dark = icon.dark,
                )
            },
            iconBgColor = item.iconBgColor?.let { iconBgColor ->
                LoyaltyIconBgColor(
                    light = iconBgColor.light,
                    dark = iconBgColor.dark,
                )
            },
            datetime = item.datetime,
            status = item.status,
            subtitle = item.subtitle,
            label = item.label,
            type = item.type,
            sublabel = item.sublabel,
            details = item.details,
            pdfUrl = item.pdfUrl,
        )
    }
}
