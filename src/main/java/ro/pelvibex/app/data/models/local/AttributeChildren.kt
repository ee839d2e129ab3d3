package ro.pelvibex.app.data.models.local

/**
 * A plain name and value row; children have no further nesting.
 */
data class AttributeChildren(
    val name: String,
    val value: String
)
