/*
 * Wraps one billing URL string; equality compares only that string.
 */
package ro.pelvibex.app.data.models.local

data class BillingURL(val url: String)
