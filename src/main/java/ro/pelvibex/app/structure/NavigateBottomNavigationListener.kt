/*
 * Each navigate method takes a Boolean that defaults to false when omitted. The cart method names
 * it backstack rather than resetStack, so callers using named arguments must use that name.
 */
package ro.pelvibex.app.structure

/**
 * Implemented by the host activity: switches the bottom navigation tabs.
 */
interface NavigateBottomNavigationListener {
    val selectedNavigationTab: Int

    fun navigateToHome(resetStack: Boolean = false)

    fun navigateToProducts(resetStack: Boolean = false)

    fun navigateToCart(backstack: Boolean = false)

    fun navigateToFreshList(resetStack: Boolean = false)

    fun navigateToMore(resetStack: Boolean = false)

    fun selectNavigationTab(idRes: Int)
}
