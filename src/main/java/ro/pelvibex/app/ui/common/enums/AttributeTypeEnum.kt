/*
 * Maps each attribute layout kind to the string held in its type field.
 */
package ro.pelvibex.app.ui.common.enums

enum class AttributeTypeEnum(val type: String){
    TEXT("text"),
    TABLE("table"),
    NESTED_TABLE("nestedTable");
}
