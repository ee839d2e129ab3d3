/*
 * TipOptionUI callback that ignores the chosen option in the preview.
 */
package ro.pelvibex.app.ui.add2order.checkout

import ro.pelvibex.app.data.models.ui.TipOptionUI

internal val NoOpTipConsumer = { _: TipOptionUI -> }
