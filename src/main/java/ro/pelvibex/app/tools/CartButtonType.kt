/*
 * Enum with one constant, so a when over it needs just a single branch.
 */
package ro.pelvibex.app.tools

enum class CartButtonType {
    TEXT_IMAGE_ADD_EXPANDED_QTTY
}
