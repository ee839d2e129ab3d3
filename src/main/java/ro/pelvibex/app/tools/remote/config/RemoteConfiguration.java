/*
 * Defines the Remote Config parameter names and the typed accessors the app reads them through. It
 * also declares a fetch that takes onSuccess and onFailure callbacks alongside its Kotlin
 * continuation.
 */
package ro.pelvibex.app.tools.remote.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import ro.pelvibex.app.data.models.local.analytics.consent.CookiePolicyContent;
import ro.pelvibex.app.ui.genius.promo.data.Genius3MPromotionData;

/**
 * The remote configuration that RemoteConfigurationImpl reads from Firebase Remote Config.
 * Declared in Java so that Kotlin callers can read each getter as a property
 * (discountTextColor) or call it (getDiscountTextColor()).
 */
public interface RemoteConfiguration {

    /**
     * Each constant's key is the exact parameter name looked up remotely; the constant name can
     * change freely, but editing the string reads a different parameter.
     */
    enum Key {
        FRESHLIST_TITLE("freshlist_title"),
        CART_CONTENT("cart_content"),
        SEARCH_RECOMMENDED_CONTENT("search_recommended_content"),
        GENIUS_IN_MORE("genius_in_more"),
        GENIUS_LIMIT("genius_limit"),
        DISCOUNT_TEXT_COLOR("discount_text_color"),
        SHOW_HOLIDAY_MODE("show_holiday_mode"),
        CONSENT_SUMMARY("consent_summary"),
        GENIUS_TRIAL_3M("genius_trial_3m");

        public final String key;

        Key(String key) {
            this.key = key;
        }
    }

    String getPelvibexTabTitle();

    String getCartRecommendedContent();

    String getSearchRecommendedContent();

    String getGeniusLimit();

    boolean isGeniusInMoreVisible();

    String getDiscountTextColor();

    /**
     * A suspend function: fetches and activates the latest values.
     */
    Object fetchConfiguration(Function0<Unit> onSuccess, Function0<Unit> onFailure,
            Continuation<? super Unit> continuation);

    CookiePolicyContent getCookiePolicyContent();

    /**
     * With no get or is prefix, this stays a method for Kotlin callers, unlike
     * isGeniusInMoreVisible, which Kotlin reads as a property.
     */
    boolean showHolidayMode();

    Genius3MPromotionData getGenius3MContent();
}
