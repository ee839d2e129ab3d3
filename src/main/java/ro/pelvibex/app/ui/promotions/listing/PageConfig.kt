/*
 * Holds the settings that identify one promotion listing page: its code, optional category, sort,
 * filters and next-promotion data, plus a fallback flag. Its hand-written equals and hashCode read
 * the same fields, so two configs that compare equal always produce the same hash.
 */
package ro.pelvibex.app.ui.promotions.listing

import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort

data class PageConfig(
    val code: String,
    val category: String? = null,
    val sort: Sort? = null,
    val filters: Array<FilterItem>? = null,
    val nextPromotionData: NextPromotionData? = null,
    val isFallbackPromotion: Boolean = false
) {

    // isFallbackPromotion is not part of equality; filters are compared by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PageConfig

        if (code != other.code) return false
        if (category != other.category) return false
        // This null handling gives the same result as a plain == on nextPromotionData: two nulls
        // match, and one null against a value does not.
        if (nextPromotionData != null) {
            if (other.nextPromotionData == null) return false
            if (nextPromotionData != other.nextPromotionData) return false
        } else if (other.nextPromotionData != null) return false
        if (sort != other.sort) return false
        if (filters != null) {
            if (other.filters == null) return false
            // contentEquals compares elements pairwise and in order, so the filters [a, b] and [b,
            // a] make two configs unequal.
            if (!filters.contentEquals(other.filters)) return false
        } else if (other.filters != null) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running hash by 31 and adds the next field, with null counted
        // as 0; contentHashCode keeps filters in step with contentEquals in equals.
        var result = code.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (nextPromotionData?.hashCode() ?: 0)
        result = 31 * result + (sort?.hashCode() ?: 0)
        result = 31 * result + (filters?.contentHashCode() ?: 0)
        return result
    }
}
