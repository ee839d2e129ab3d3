/*
 * Wraps a single integer id in a value-compared data class.
 */
package ro.pelvibex.app.data.models.remote.loyalty.freshclub

data class StrapiFeatureId(
	val id: Int
)
