/*
 * Sets the fragment's title view text to each received string.
 */
package ro.pelvibex.app.ui.promotions.main

internal class TitleTextCoroutine(private val fragment: NewPromotionsFragment) : suspend (String) -> Unit {
    override suspend fun invoke(value: String) {
        fragment.binding.tvTitle.text = value
    }
}
