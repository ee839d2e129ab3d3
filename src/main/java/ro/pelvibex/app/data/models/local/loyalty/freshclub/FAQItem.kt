/*
 * Holds one question and its answer; isExpanded is false unless given.
 */
package ro.pelvibex.app.data.models.local.loyalty.freshclub

data class FAQItem(
    val question: String,
    val answer : String,
    val isExpanded: Boolean = false
)
