/*
 * Holds the locale code for creating a cart, defaulting to ro_RO.
 */
package ro.pelvibex.app.data.models.remote

data class CreateCartRequest(val localeCode: String = "ro_RO")
