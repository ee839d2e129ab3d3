/*
 * Holds two non-null strings, one for light and one for dark.
 */
package ro.pelvibex.app.data.models.remote.loyalty.history

data class IconBgColorDto(
    val light: String,
    val dark: String,
)
