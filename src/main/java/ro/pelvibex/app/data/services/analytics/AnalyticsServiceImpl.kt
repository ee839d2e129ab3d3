/*
 * Sends each analytics event to the Firebase, Salesforce, Facebook and AppsFlyer services,
 * according to which event interfaces it implements. An event that implements none of them is not
 * logged anywhere. Consent is handled on a separate path. Firebase consent is forwarded to its
 * service, while AppsFlyer consent is set on the SDK instance held by the application class, and
 * the SDK is then started.
 */
package ro.pelvibex.app.data.services.analytics

import android.content.Context

import com.appsflyer.AppsFlyerConsent

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import ro.pelvibex.app.MyApplication
import ro.pelvibex.app.data.services.analytics.appsflyer.AppsFlyerAnalyticsService
import ro.pelvibex.app.data.services.analytics.appsflyer.AppsFlyerEvent
import ro.pelvibex.app.data.services.analytics.facebook.FacebookAnalyticsService
import ro.pelvibex.app.data.services.analytics.facebook.FacebookEvent
import ro.pelvibex.app.data.services.analytics.firebase.FirebaseAnalyticsService
import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent
import ro.pelvibex.app.data.services.analytics.model.IEvent
import ro.pelvibex.app.data.services.analytics.salesforce.SalesforceAnalyticsService
import ro.pelvibex.app.data.services.analytics.salesforce.SalesforceEvent

@Singleton
class AnalyticsServiceImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val firebaseAnalyticsService: FirebaseAnalyticsService,
    private val salesforceAnalyticsService: SalesforceAnalyticsService,
    private val facebookAnalyticsService: FacebookAnalyticsService,
    private val appsFlyerAnalyticsService: AppsFlyerAnalyticsService,
) : AnalyticsService {

    /**
     * These are four separate ifs rather than a when, so an event that is both a FirebaseEvent and
     * an AppsFlyerEvent reaches both services. Matching services are called in the order Firebase,
     * Salesforce, Facebook, AppsFlyer.
     */
    override fun logEvent(event: IEvent) {
        if (event is FirebaseEvent) {
            logFirebaseEvent(event = event)
        }

        if (event is SalesforceEvent) {
            logSalesforceEvent(event = event)
        }

        if (event is FacebookEvent) {
            logFacebookEvent(event = event)
        }

        if (event is AppsFlyerEvent) {
            logAppsFlyerEvent(event = event)
        }
    }

    private fun logFirebaseEvent(event: FirebaseEvent) {
        firebaseAnalyticsService.logEvent(event = event)
    }

    private fun logSalesforceEvent(event: SalesforceEvent) {
        salesforceAnalyticsService.logEvent(event = event)
    }

    private fun logFacebookEvent(event: FacebookEvent) {
        facebookAnalyticsService.logEvent(event = event)
    }

    private fun logAppsFlyerEvent(event: AppsFlyerEvent) {
        appsFlyerAnalyticsService.logEvent(event = event)
    }

    /**
     * The injected context must be the MyApplication instance, or the cast throws
     * ClassCastException. Consent data is set first, and start is then called with the same
     * context.
     */
    override fun setAppsFlyerConsent(
        adUserData: Boolean,
        adPersonalization: Boolean,
    ) {
        (context as MyApplication).appsFlyerLib.setConsentData(
            AppsFlyerConsent.forGDPRUser(adUserData, adPersonalization)
        )
        // The as-cast above smart-casts context to MyApplication, so appsFlyerLib resolves here.
        // start runs again on every consent change.
        context.appsFlyerLib.start(context)
    }

    override fun setFirebaseCookiesConsent(
        adStorage: Boolean,
        adUserData: Boolean,
        adPersonalization: Boolean,
    ) {
        firebaseAnalyticsService.setCookiesConsent(adStorage, adUserData, adPersonalization)
    }

    companion object {
        const val RATE_APP_LIKE = "like"
        const val RATE_APP_DISLIKE = "dislike"
    }
}
