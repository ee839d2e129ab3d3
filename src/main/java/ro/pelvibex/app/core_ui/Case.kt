/*
 * Enumerates text case options: upper, lower, capitalized, title, none.
 */
package ro.pelvibex.app.core_ui

enum class Case {
    Upper,
    Lower,
    Capitalized,
    Title,
    None
}
