/*
 * Named link entry used as a child of static content.
 */
package ro.pelvibex.app.data.models.local

data class StaticContentChildren(
    val name: String,
    val url: String
) {
    companion object {
        /**
         * This is a getter, so each access builds a new instance named Contact with an empty url.
         */
        val placeholderAdd get() =
            StaticContentChildren(
                "Contact",
                ""
            )
    }
}
