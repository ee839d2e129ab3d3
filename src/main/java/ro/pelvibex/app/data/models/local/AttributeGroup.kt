/*
 * Groups attribute types under a title; the type list can be reassigned.
 */
package ro.pelvibex.app.data.models.local

data class AttributeGroup (
    val title: String,
    var attributeTypes: List<AttributeType>
)
