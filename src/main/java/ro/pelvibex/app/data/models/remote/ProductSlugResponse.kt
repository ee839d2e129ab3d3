/*
 * Wraps one slug string; a plain class, so equality is by reference.
 */
package ro.pelvibex.app.data.models.remote

class ProductSlugResponse(
    val slug: String
)
