/*
 * Describes one attribute kind with an optional title and subtitle, plus its attributes.
 */
package ro.pelvibex.app.data.models.local

data class AttributeType (
    val type: String,
    val title: String?,
    val subtitle: String?,
    val attributes: List<Attribute>
)
