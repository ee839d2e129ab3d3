/*
 * Sealed hierarchy of navigation cases, so a when over it can be exhaustive without an else
 * branch.
 */
package ro.pelvibex.app.ui.account

sealed class NavAccountDetails {
    object ToPhoneChange : NavAccountDetails()

    object ToPhoneValidation : NavAccountDetails()

    object ToConfirmDeleteAccount : NavAccountDetails()

    object ShowDeleteAccountInProgress : NavAccountDetails()

    /**
     * The only case that carries data, so each event is a new instance rather than a singleton.
     */
    class ToSeeMore(
        val cta: String
    ) : NavAccountDetails()

    object ToGeniusTrial3M : NavAccountDetails()
}
