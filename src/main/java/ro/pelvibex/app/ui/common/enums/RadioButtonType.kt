/*
 * Gives each radio button choice a fixed integer in its type field.
 */
package ro.pelvibex.app.ui.common.enums

enum class RadioButtonType(val type: Int){
    INFORMATION(0),
    INGREDIENTS(1),
    RATING(2)
}
