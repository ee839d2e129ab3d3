/*
 * Plain class carrying one image URL; equality is by reference, not value.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

class ViewProductCategoryEvent(val imageUrl: String) : IEvent, FirebaseEvent
