/*
 * A sealed set of navigation targets, so an exhaustive when over NavMain must handle each
 * subclass.
 */
package ro.pelvibex.app

sealed class NavMain {
    /**
     * Main > Update
     */
    data object ToUpdateApp : NavMain()


    /**
     * Main > Newsletter
     */
    data object ToNewsletter : NavMain()

    /**
     * Main > Dialogs
     */
    class ToNotificationPermissionsDialog(
        val title: String? = null,
        val subtitle: String? = null,
        val cta: String? = null,
    ) : NavMain()

    /**
     * Main > Benefits
     */
    data object ToBenefitsModal : NavMain()

    /**
     * Main > Genius3M
     */
    data object  ToGenius3M: NavMain()

    /**
     * As a data class, two instances with the same link are equal, while
     * ToNotificationPermissionsDialog is a plain class and compares by identity.
     */
    data class ToDeeplink(val link: String): NavMain()
}
