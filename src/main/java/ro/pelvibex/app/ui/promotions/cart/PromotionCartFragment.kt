package ro.pelvibex.app.ui.promotions.cart

import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.ListingData

/**
 * Only a Products section yields items, each carrying the section's isGenius flag; other sections
 * give empty.
 */
fun ContentSection.asListing(): List<ListingData> {
    if (this is ContentSection.Products) {
        return products.map { ListingData.ProductData(isGenius, it) }
    }
    return emptyList()
}
