/*
 * Wraps the shared FirebaseRemoteConfig instance behind the RemoteConfiguration interface.
 * Building the singleton registers in-app defaults, two of them taken from string resources.
 * fetchConfiguration then runs a fetch, and on success an activation, before it calls the caller's
 * success callback. Each getter reads the active values on every call. Empty banner strings become
 * null, and the cookie policy and three-month offer are parsed from JSON with Gson, while parse
 * errors are logged and sent to Crashlytics.
 */
package ro.pelvibex.app.tools.remote.config

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.analytics.consent.CookiePolicyContent
import ro.pelvibex.app.data.providers.ResourcesProvider
import ro.pelvibex.app.ui.genius.promo.data.Genius3MPromotionData
import timber.log.Timber

/**
 * Helper class allowing for interaction with Remote Config
 */
@Singleton
class RemoteConfigurationImpl @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
) : RemoteConfiguration {

    /**
     * Seconds a fetched config stays cached; within that window fetch(3600) reuses the last fetch
     * instead of contacting the server.
     */
    val EXPIRATION_DURATION_PROD = 3600L // one hour
    /**
     * A zero window makes every fetch go to the server.
     */
    val EXPIRATION_DURATION_DEV = 0L // no expiration

    /**
     * Runs once per instance, so the defaults are in place before any getter is called on the
     * injected singleton.
     */
    init {
        configureDefaults()
    }

    /**
     * Set default remote config values
     */
    private fun configureDefaults() {
        // The empty strings here make getCartRecommendedContent and getSearchRecommendedContent
        // return null until the server sends text. This catch covers only exceptions thrown while
        // building the map or starting the call, such as a failed resource lookup, not a failure
        // of the returned Task.
        try {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                mutableMapOf(
                    RemoteConfiguration.Key.FRESHLIST_TITLE.key to resourcesProvider.getString(R.string.title_history),
                    RemoteConfiguration.Key.CART_CONTENT.key to "",
                    RemoteConfiguration.Key.SEARCH_RECOMMENDED_CONTENT.key to "",
                    RemoteConfiguration.Key.GENIUS_IN_MORE.key to false,
                    RemoteConfiguration.Key.GENIUS_LIMIT.key to resourcesProvider.getString(R.string.free_delivery_details),
                    RemoteConfiguration.Key.DISCOUNT_TEXT_COLOR.key to "",
                    RemoteConfiguration.Key.SHOW_HOLIDAY_MODE.key to false
                )
            )
        } catch (exception: Exception) {
            Timber.e(
                RemoteConfigurationImpl::class.simpleName,
                exception.message ?: exception.localizedMessage
                ?: "RemoteConfiguration.configureDefaults() exception"
            )
        }
    }

    /**
     * Fetch remote config values from server
     */
    private fun fetchAndActivate(expirationDuration: Long, onSuccess: (() -> Unit)?, onFailure: (() -> Unit)?) {
        Timber.d(RemoteConfiguration::class.simpleName, "fetchConfiguration() started")
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // fetch only downloads values; they become visible to getters after ActivateListener calls
        // activate. A failed fetch calls onFailure directly and skips activation.
        firebaseRemoteConfig.fetch(expirationDuration).addOnSuccessListener(ActivateListener(firebaseRemoteConfig, onSuccess, onFailure))
            .addOnFailureListener { onFailure?.invoke() }
    }

    // one hour expiration
    private val expirationDuration: Long
        get() = EXPIRATION_DURATION_PROD

    /**
     * Carries both callbacks from the fetch step to the activation step, so the caller hears about
     * the outcome only after activation.
     */
    private class ActivateListener(
        val config: FirebaseRemoteConfig,
        val onSuccess: (() -> Unit)?,
        val onFailure: (() -> Unit)?
    ) : OnSuccessListener<Void> {
        override fun onSuccess(result: Void?) = activateFetched(result)

        private fun activateFetched(result: Void?) {
            // FetchSuccessListener ignores the activated flag, so onSuccess also runs when
            // activate reports false because nothing new was fetched.
            config.activate().addOnSuccessListener(FetchSuccessListener(onSuccess)).addOnFailureListener {
                Timber.e(RemoteConfiguration::class.simpleName, "fetchConfiguration() error")
                onFailure?.invoke()
            }
        }

        private class FetchSuccessListener(
            val onSuccess: (() -> Unit)?
        ) : OnSuccessListener<Boolean> {
            override fun onSuccess(activated: Boolean?) {
                Timber.d(RemoteConfiguration::class.simpleName, "fetchConfiguration() success")
                onSuccess?.invoke()
            }
        }
    }

    /**
     * Returns the title shown in the pelvibex tab title bar
     */
    override fun getPelvibexTabTitle(): String =
        FirebaseRemoteConfig.getInstance().getString(RemoteConfiguration.Key.FRESHLIST_TITLE.key)

    /**
     * Returns the cart banner text
     */
    override fun getCartRecommendedContent(): String? =
        FirebaseRemoteConfig.getInstance().getString(RemoteConfiguration.Key.CART_CONTENT.key).takeIf { it.isNotEmpty() }

    /**
     * Returns the search recommended banner text
     */
    override fun getSearchRecommendedContent(): String? =
        FirebaseRemoteConfig.getInstance().getString(RemoteConfiguration.Key.SEARCH_RECOMMENDED_CONTENT.key).takeIf { it.isNotEmpty() }

    /**
     * Return the genius limit text
     */
    override fun getGeniusLimit(): String =
        FirebaseRemoteConfig.getInstance().getString(RemoteConfiguration.Key.GENIUS_LIMIT.key)

    /**
     * Returns the flag used to decide on whether to show or not the GENIUS option in more view
     */
    override fun isGeniusInMoreVisible(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean(RemoteConfiguration.Key.GENIUS_IN_MORE.key)

    /**
     * Returns the discount text color
     */
    override fun getDiscountTextColor(): String = "#FF7070"

    /**
     * Request to fetch latest configuration from remote server
     */
    override suspend fun fetchConfiguration(onSuccess: (() -> Unit)?, onFailure: (() -> Unit)?) =
        fetchAndActivate(expirationDuration, onSuccess, onFailure)

    /**
     * Attempts to retrieve the cookie policy data from remote config
     */
    override fun getCookiePolicyContent(): CookiePolicyContent? = runCatching {
        // CONSENT_SUMMARY has no default in configureDefaults, so an unset key reads as an empty
        // string, which Gson parses to null. Malformed JSON throws instead. Both cases end in
        // RemoteConfigDefaults.DEFAULT_CONSENT_SUMMARY.
        FirebaseRemoteConfig.getInstance().getString(RemoteConfiguration.Key.CONSENT_SUMMARY.key)
            .let { Gson().fromJson(it, CookiePolicyContent::class.java) }
    }
        .onFailure { error ->
            Timber.e(error)
            // Wrapping the error records it as a non-fatal exception without crashing the caller.
            Firebase.crashlytics.recordException(IllegalStateException(error))
        }
        .getOrNull() ?: RemoteConfigDefaults.DEFAULT_CONSENT_SUMMARY

    /**
     * Checks whether or not to show holiday mode texts
     */
    override fun showHolidayMode(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean(RemoteConfiguration.Key.SHOW_HOLIDAY_MODE.key)

    /**
     * Returns the 3M offer data
     */
    override fun getGenius3MContent(): Genius3MPromotionData? = runCatching {
        // Unlike getCookiePolicyContent there is no fallback, so an empty, missing or malformed
        // value returns null.
        FirebaseRemoteConfig.getInstance().getString(RemoteConfiguration.Key.GENIUS_TRIAL_3M.key)
            .let { Gson().fromJson(it, Genius3MPromotionData::class.java) }
    }
        .onFailure { error ->
            Timber.e(error)
            Firebase.crashlytics.recordException(IllegalStateException(error))
        }
        .getOrNull()
}
