/*
 * Analytics strings: event categories, parameter keys, a product content type and a currency code.
 */
package ro.pelvibex.app.data.services

object AnalyticsConstants {

    const val CATEGORY_NAVIGATION_EVENTS = "navigation_events"
    const val INTRO_EVENT_CATEGORY = "new_feature_events"
    const val SELECT_PRODUCT_CAROUSEL = "select_product_carousel"

    /**
     * These are plain vals rather than const, so callers read them at runtime and cannot use them
     * in annotations.
     */
    val KEY_CONTENT_CATEGORY: String = "content_category"
    val KEY_CONTENT_NAME: String = "content_name"
    val KEY_CONTENT_TYPE: String = "content_type"
    val KEY_ORDER_ID: String = "order_id"
    val KEY_NUM_ITEMS: String = "num_items"
    val CONTENT_TYPE_PRODUCT: String = "product"
    val TYPE_CURRENCY: String = "RON"
}
