/*
 * Gathers the club's about section, opt-in and opt-out content, FAQ entries, footer and disclaimer
 * into one value.
 */
package ro.pelvibex.app.ui.freshclub.data

import ro.pelvibex.app.data.models.local.loyalty.freshclub.AboutFreshclub
import ro.pelvibex.app.data.models.local.loyalty.freshclub.FAQItem
import ro.pelvibex.app.data.models.local.loyalty.freshclub.FreshClubOptIn
import ro.pelvibex.app.data.models.local.loyalty.freshclub.FreshClubOptOut

/**
 * featureId is the only field here that may be null.
 */
data class MyFreshClubContentData(
    val about: AboutFreshclub,
    val optIn: FreshClubOptIn,
    val optOut: FreshClubOptOut,
    val info: List<FAQItem>,
    val footer: String,
    val disclaimer: String,
    val featureId: Int?,
)
