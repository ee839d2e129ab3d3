/*
 * Firebase analytics event carrying campaign attribution identifiers; every field is nullable, so
 * any of them may be absent.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class CampaignDetailsEvent(
    val sfmcJourneyId: String?,
    val sfmcJourneyName: String?,
    val sfmcId: String?,
    val sfmcActivityId: String?,
    val sfmcActivityName: String?,
    val sfmcChannel: String?,
    val sfmcAssetId: String?
) : IEvent, FirebaseEvent
