/*
 * Ties a selected Product to its page type and to a category id and name, either of which may be
 * null, for Firebase.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class SelectItemEvent(
    val product: Product,
    val categoryId: String?,
    val categoryName: String?,
    val pageType: PageType
) : IEvent, FirebaseEvent
