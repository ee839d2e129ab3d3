/*
 * Converts dp to whole pixels: dp times display density, truncated.
 */
@file:JvmName("BarcodeBoxViewKt")

package ro.pelvibex.app.ui.scanner.view

import android.content.Context

fun Context.dpToPx(dp: Int): Int {
    val displayMetrics = resources.displayMetrics
    return (dp * displayMetrics.density).toInt()
}
