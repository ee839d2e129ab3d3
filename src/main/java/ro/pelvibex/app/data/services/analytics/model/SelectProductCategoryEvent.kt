/*
 * Analytics event model holding an image URL; as a plain class rather than a data class, its
 * instances compare by identity.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

class SelectProductCategoryEvent(val imageUrl: String) : IEvent, FirebaseEvent
