/*
 * Builds the navigation requests that lead from the fresh club screen to the filter screen, the
 * intro screen, the PDF download browser, the sort dialog and a web view. Each request is a
 * private data class that implements NavDirections and pairs a fixed action id with a Bundle of
 * its arguments. Callers can reach these classes only through the companion factory functions,
 * which return the NavDirections interface. The outer class has a private constructor and no other
 * members, so it serves only to hold those factories. Each arguments getter builds a new Bundle on
 * every access, keyed by the property names.
 */
package ro.pelvibex.app.ui.freshclub

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort

class FreshClubFragmentDirections private constructor() {
    /**
     * Filters and singleChoice are required, while slug and category default to null and an empty
     * string so callers may leave them out.
     */
    private data class ActionFreshClubFragmentToFilterFragment(
        val type: String,
        val filters: Array<FilterItem>,
        val singleChoice: Boolean,
        val slug: String? = null,
        val category: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_freshClubFragment_to_filterFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("type", this.type)
                result.putParcelableArray("filters", this.filters)
                // putString accepts null, so a missing slug still produces a "slug" key that holds
                // null.
                result.putString("slug", this.slug)
                result.putString("category", this.category)
                result.putBoolean("singleChoice", this.singleChoice)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionFreshClubFragmentToFilterFragment) return false
            if (type != other.type) return false
            if (filters != other.filters) return false
            if (singleChoice != other.singleChoice) return false
            if (slug != other.slug) return false
            if (category != other.category) return false
            return true
        }

        /**
         * Combines the fields with the usual multiply-by-31 scheme. contentHashCode makes the
         * array's share depend on its FilterItem elements rather than on the array instance, and a
         * null slug adds 0.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + filters.contentHashCode()
            result = 31 * result + singleChoice.hashCode()
            result = 31 * result + (slug?.hashCode() ?: 0)
            result = 31 * result + category.hashCode()
            return result
        }
    }

    private data class ActionFreshClubFragmentToIntroFragment(
        val strapiId: Int,
        val strapiAnalyticsLabel: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_freshClubFragment_to_introFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("strapiId", this.strapiId)
                result.putString("strapiAnalyticsLabel", this.strapiAnalyticsLabel)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionFreshClubFragmentToIntroFragment) return false
            if (strapiId != other.strapiId) return false
            if (strapiAnalyticsLabel != other.strapiAnalyticsLabel) return false
            return true
        }

        /**
         * Starts from strapiId itself: for strapiId 5 and a label whose hashCode is h, the result
         * is 31 * 5 + h = 155 + h.
         */
        override fun hashCode(): Int {
            var result = strapiId
            result = 31 * result + strapiAnalyticsLabel.hashCode()
            return result
        }
    }

    /**
     * url and urlName are required, while orderToken defaults to null and is still written as a
     * null "orderToken" key.
     */
    private data class ActionFreshClubFragmentToPdfDownloadBrower(
        val url: String,
        val urlName: String,
        val orderToken: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_freshClubFragment_to_pdfDownloadBrower

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("urlName", this.urlName)
                result.putString("orderToken", this.orderToken)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionFreshClubFragmentToPdfDownloadBrower) return false
            if (url != other.url) return false
            if (urlName != other.urlName) return false
            if (orderToken != other.orderToken) return false
            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + urlName.hashCode()
            // A null orderToken adds 0, so it hashes the same as a token whose hashCode is 0.
            result = 31 * result + (orderToken?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Passing Array<Sort> to putParcelableArray compiles only because Sort is a Parcelable type;
     * the dialog receives the array under the key "sortBy".
     */
    private data class ActionFreshClubFragmentToSortDialog(
        val sortBy: Array<Sort>
    ) : NavDirections {
        override val actionId: Int = R.id.action_freshClubFragment_to_sortDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelableArray("sortBy", this.sortBy)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionFreshClubFragmentToSortDialog) return false
            if (sortBy != other.sortBy) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash depends only on the elements, so two distinct arrays holding the same Sort
            // values hash alike.
            return sortBy.contentHashCode()
        }
    }

    /**
     * Wraps the single required url for the web view destination.
     */
    private data class ActionFreshClubFragmentToWebView(
        val url: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_freshClubFragment_to_webView

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionFreshClubFragmentToWebView) return false
            if (url != other.url) return false
            return true
        }

        override fun hashCode(): Int {
            return url.hashCode()
        }
    }

    /**
     * Each factory takes the same parameters and defaults as its private class and returns the
     * instance typed as NavDirections, ready to pass to NavController.navigate.
     */
    companion object {
        /**
         * For example, calling this with only type, filters and singleChoice gives a Bundle whose
         * "slug" is null and whose "category" is an empty string.
         */
        fun actionFreshClubFragmentToFilterFragment(
            type: String,
            filters: Array<FilterItem>,
            singleChoice: Boolean,
            slug: String? = null,
            category: String = ""
        ): NavDirections = ActionFreshClubFragmentToFilterFragment(type, filters, singleChoice,
                slug, category)

        fun actionFreshClubFragmentToIntroFragment(strapiId: Int, strapiAnalyticsLabel: String):
                NavDirections = ActionFreshClubFragmentToIntroFragment(strapiId, strapiAnalyticsLabel)

        fun actionFreshClubFragmentToPdfDownloadBrower(
            url: String,
            urlName: String,
            orderToken: String? = null
        ): NavDirections = ActionFreshClubFragmentToPdfDownloadBrower(url, urlName, orderToken)

        fun actionFreshClubFragmentToSortDialog(sortBy: Array<Sort>): NavDirections =
                ActionFreshClubFragmentToSortDialog(sortBy)

        fun actionFreshClubFragmentToWebView(url: String): NavDirections =
                ActionFreshClubFragmentToWebView(url)
    }
}
