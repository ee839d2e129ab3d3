/*
 * SummaryModal callback that ignores its value and is passed last by the preview.
 */
package ro.pelvibex.app.ui.add2order.checkout

import ro.pelvibex.app.data.models.local.SummaryModal

internal val NoOpSummaryConsumer = { _: SummaryModal -> }
