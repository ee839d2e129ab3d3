/*
 * A product click handler that ignores every product it receives.
 */
package ro.pelvibex.app.ui.search

import ro.pelvibex.app.data.models.local.Product

private object ProductClickNoOp : (Product) -> Unit {
    override fun invoke(product: Product) {
        // intentionally does nothing
    }
}
