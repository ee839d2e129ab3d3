/*
 * Stores each emitted order token, null included, as the fragment's cartId.
 */
package ro.pelvibex.app.ui.checkout

internal class OrderTokenCollector(private val fragment: CheckoutFragment) : suspend (kotlin.String?) -> kotlin.Unit {
  override suspend operator fun invoke(token: String?) {
    fragment.cartId = token
  }
}
