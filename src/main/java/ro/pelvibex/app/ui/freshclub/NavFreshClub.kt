/*
 * Defines the sealed set of navigation events for this package, each carrying only its
 * destination's arguments.
 */
package ro.pelvibex.app.ui.freshclub

import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.navigation.NavigationEvent

sealed class NavFreshClub: NavigationEvent {
    class ToIntroModal(val id: Int, val analyticsLabel: String): NavFreshClub()
    class ToPDFDownload(val url: String, val name: String): NavFreshClub()
    class ToFilters(val filters: Array<FilterItem>) : NavFreshClub()
    class ToSort(val sort: Array<Sort>) : NavFreshClub()
    class ToWebView(val url: String) : NavFreshClub()
    /**
     * A data object gives one shared instance with equality and a readable toString, since it
     * carries no arguments.
     */
    data object ToDismiss : NavFreshClub()
}
