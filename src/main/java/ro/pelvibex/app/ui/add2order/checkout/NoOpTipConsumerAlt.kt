/*
 * Second TipOptionUI callback that does nothing, passed right after NoOpTipConsumer.
 */
package ro.pelvibex.app.ui.add2order.checkout

import ro.pelvibex.app.data.models.ui.TipOptionUI

internal val NoOpTipConsumerAlt = { _: TipOptionUI -> }
