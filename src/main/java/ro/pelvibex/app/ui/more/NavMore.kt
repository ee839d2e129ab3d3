/*
 * Closed set of navigation targets that MoreViewModel posts through navigator, so a when over them
 * can be exhaustive.
 */
package ro.pelvibex.app.ui.more

sealed class NavMore {
    data class ToFreshClub(val tabIndex: Int) : NavMore()
    data class ToVouchers(val index: Int) : NavMore()
    data class ToVoucherDetails(val code: String) : NavMore()
    data object ToPhoneVerification : NavMore()
    data object ToBenefitsDetails : NavMore()
    data object ToCookiesPolicy : NavMore()
    data object ToCookiePolicyModal : NavMore()
    /**
     * This and ToLogin are plain classes, unlike the data variants, so two instances compare by
     * identity rather than by their fields.
     */
    class ToGenius(val geniusUrl: String) : NavMore()
    class ToLogin(val loginScopes: List<String>) : NavMore()
}
