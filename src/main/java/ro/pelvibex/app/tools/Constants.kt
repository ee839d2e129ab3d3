/*
 * Top-level compile-time constants shared across the app: payload keys, request header text,
 * analytics event names and categories, error-log map keys, HTTP status codes, link targets and
 * formatting values. Being const, their values are copied into call sites at compile time, so a
 * change takes effect only once every user is rebuilt.
 */
package ro.pelvibex.app.tools

const val notificationMessage = "message"
const val linkKey = "link"
const val APP_SHORTCUT_NORMAL = "ro.pelvibex.app.MainActivityNormal"
const val APP_SHORTCUT_GENIUS = "ro.pelvibex.app.MainActivityGenius"
const val DATABASE_NAME = "database-yummy"
const val APPSFLYER_TAG = "APPSFLYER_SHOPCO"

/**
 * Holds header name and value together in one string, unlike HEADER_X_AUTH_TOKEN, which is a name
 * only.
 */
const val HEADER_PATCH_CONTENT_TYPE = "Content-Type: application/merge-patch+json"
/**
 * Header name only; the token value has to be supplied separately by the caller.
 */
const val HEADER_X_AUTH_TOKEN = "X-Auth-Token"
const val GENIUS_EVENT_CATEGORY = "genius_3m"
const val RECIPE_EVENTS_CATEGORY = "recipe_events"
const val PHONE_VERIFICATION_CATEGORY = "phone_verification"

// MKT Analytics
const val RECIPE_VIEW_ACTION = "view_recipe_card"
const val RECIPE_SELECT_ACTION = "select_recipe_card"
const val RECIPE_VIEW_CAROUSEL = "view_recipe_carousel"
const val RECIPE_REPLACE_INGREDIENT_ACTION = "start_replace_ingredient"
const val RECIPE_CANCEL_REPLACE_INGREDIENT_ACTION = "cancel_replace_ingredient"
const val RECIPE_COMPLETE_REPLACE_INGREDIENT_ACTION = "complete_replace_ingredient"
const val RECIPE_SELECT_VIEW_INGREDIENTS_ACTION = "select_view_recipe_ingredients"
const val RECIPE_SELECT_CAROUSEL_ACTION = "select_recipe_carousel"
const val RECIPE_SEARCH_ACTION = "recipes_search"
const val RECIPES_VIEW_BUTTON = "view_navigation_button"
const val RECIPES_SELECT_BUTTON = "select_navigation_button"

//Error-Location Type: NotificationManager
const val ERROR_MKT_LOG_NOTIFICATION_MANAGER = "NotificationManager"
const val ERROR_MKT_LOG_PUSH_MESSAGE_MANAGER = "PushMessageManager"

const val FACEBOOK_URL = "https://www.facebook.com/n/?shopco"
const val YOUTUBE_URL = "https://www.youtube.com/channel/CHANNEL_ID_PLACEHOLDER"
const val INSTAGRAM_URL = "https://instagram.com/shopco"
const val MESSENGER_URL = "http://m.me/shopco"
const val RETETE_URL = "shopco.example/retete"
/**
 * The Unicode escape keeps the non-ASCII letter out of the source file while comparisons still see
 * the real character.
 */
const val RETETE_KEYWORD = "re\u021bete"
/**
 * Pattern for String.format that rounds to two decimals, e.g. 3.456 becomes 3.46 under a locale
 * that uses a dot.
 */
const val TWO_DECIMALS_FORMAT = "%.2f"
const val CONTACT = "Contact"
const val ro = "ro"
const val GENIUS_PREVIEW_PATH = "mobile-preview/genius"
const val EMPTY_STRING = ""
const val PROMOTION_TYPE = "promotion"
const val NEW_PRODUCTS_TYPE = "new-products"
const val PRODUCT_TYPE = "product"
const val SEARCH_TYPE = "search"
const val FRESHPOINTS_TYPE = "freshpoints"
const val ANPC = "ANPC"
const val CUSTOM_LISTING_TYPE = "custom-listing"
const val URL_KEY = "url"
const val AVAILABLE_PRODUCT = "in stoc"
const val UNAVAILABLE_PRODUCT = "indisponibil"
const val TRUST_DELIVERY_DISTANCE = 500

//Error HashMap keys
const val ERROR_LOG_TIMESTAMP = "TIMESTAMP"
/**
 * These strings serve as keys of one error-log map, so each must stay distinct or entries
 * overwrite one another; several contain spaces and are used verbatim.
 */
const val ERROR_LOG_METHOD = "METHOD"
const val ERROR_LOG_METHOD_SUGGESTION = "METHOD SUGGESTION"
const val ERROR_LOG_URL = "URL ERROR"
const val ERROR_LOG_URL_SUGGESTION = "URL SUGGESTION"
const val ERROR_LOG_CODE = "CODE"
const val ERROR_LOG_MESSAGE = "MESSAGE"
const val PAGE_TYPE = "pageType"

//Errors codes
const val CODE_SERVICE_UNAVAILABLE = 503
/**
 * Standard HTTP status codes; 408 is reused for a socket timeout, which yields no HTTP response of
 * its own.
 */
const val CODE_NOT_FOUND = 404
const val CODE_INTERNAL_SERVER_ERROR = 500
const val CODE_SESSION_EXPIRED = 401
const val CODE_VIOLATION_ERROR = 422
const val CODE_SOCKET_TIMEOUT_EXCEPTION = 408
const val SAVE_ME = "save-me"
const val MOTION_PROGRESS = "motion.progress"

const val DATE_STRING = "02-04-1440"

/**
 * Decimal megabyte of 10^6 bytes rather than 1,048,576, so 2.5 MB here equals 2,500,000 bytes.
 */
const val ONE_MB = 1000000L
