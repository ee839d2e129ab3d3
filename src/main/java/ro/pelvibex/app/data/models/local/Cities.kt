/*
 * Pairs a numeric code with a display name for one city.
 */
package ro.pelvibex.app.data.models.local

data class Cities(val code: Long, val name: String)
