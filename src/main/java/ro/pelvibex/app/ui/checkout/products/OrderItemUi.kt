/*
 * Models each row kind of a checkout product list as one closed variant. The kinds are section
 * headers, current and pending products, and gifts. A consumer can therefore match every row type
 * exhaustively when it binds the list.
 */
package ro.pelvibex.app.ui.checkout.products

import androidx.annotation.DrawableRes
import ro.pelvibex.app.data.models.local.Gift
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.ProductSummary
import ro.pelvibex.app.data.models.local.SimpleImage

sealed class OrderItemUi {

  class Header(val title: String, val imageUrl: String?) : OrderItemUi()
  class PendingHeader(val isExpaned: Boolean, val images: List<SimpleImage>): OrderItemUi()
  class CurrentProduct(val isGenius: Boolean, val product: OrderItem) : OrderItemUi()
  class PendingProduct(val product: ProductSummary) : OrderItemUi()

  /**
   * imageRes must be a drawable resource id, which the annotation lets lint check at call sites.
   */
  class GiftsHeader(val title: String,
                    @DrawableRes val imageRes: Int): OrderItemUi()

  class GiftProduct(val gift: Gift) : OrderItemUi()

}
