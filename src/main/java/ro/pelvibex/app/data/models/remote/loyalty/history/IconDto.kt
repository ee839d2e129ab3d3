/*
 * Pairs light and dark strings; unlike IconBgColorDto, either may be null.
 */
package ro.pelvibex.app.data.models.remote.loyalty.history

data class IconDto(
	val light: String?,
	val dark: String?
)
