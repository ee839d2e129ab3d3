/*
 * Holds a named attribute value with its nested child entries.
 */
package ro.pelvibex.app.data.models.local

data class Attribute (
    val name: String,
    val value: String,
    val children: List<AttributeChildren>
)
