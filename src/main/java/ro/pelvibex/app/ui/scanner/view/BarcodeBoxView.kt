/*
 * Draws a tinted layer over the whole view with a transparent rounded window, 285 by 242 dp, cut
 * out of its centre. onDraw asks createOverlayBitmap for a bitmap on every draw. A new bitmap is
 * built only when the view size or offset differs from the cached last values; otherwise the
 * cached overlayBitmap and boundsRect are drawn again.
 */
package ro.pelvibex.app.ui.scanner.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import ro.pelvibex.app.R

class BarcodeBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var overlayBitmap: Bitmap? = null
    /**
     * These start at 0, so a view with zero width and height never builds a bitmap.
     */
    private var lastWidth = 0
    private var lastHeight = 0
    private var lastX = 0
    private var lastY = 0
    private var boundsRect: Rect? = null

    // Returns a new overlay only when the size or offset changed, otherwise null.
    private fun createOverlayBitmap(width: Int, height: Int, incX: Int, incY: Int): Bitmap? {
        if (lastWidth != width || lastHeight != height || lastX != incX || lastY != incY) {
            lastWidth = width
            lastHeight = height
            lastX = incX
            lastY = incY
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(context.getColor(R.color.camera_overlay))

            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            // CLEAR erases the pixels under the shape, so the rounded rectangle becomes fully
            // transparent, not white.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

            val center = Point(width / 2, height / 2)
            // Example: at density 2.0 this is 570 by 484 px, and nothing shrinks the window to fit
            // a smaller view.
            val boxWidth = context.dpToPx(285)
            val boxHeight = context.dpToPx(242)

            canvas.drawRoundRect(RectF(
                center.x - boxWidth / 2f,
                center.y - boxHeight / 2f,
                center.x + boxWidth / 2f,
                center.y + boxHeight / 2f), 25f, 25f, paint
            )
            boundsRect = Rect(0, 0, width, height)

            return bitmap
        }

        return null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A null result means nothing changed, so the previous bitmap is kept.
        overlayBitmap = createOverlayBitmap(width, height, 0, 0) ?: overlayBitmap
        overlayBitmap?.let { it ->
            val bounds = boundsRect ?: return
            // Source and destination are the same full-view rectangle, so the bitmap is drawn
            // unscaled.
            canvas.drawBitmap(it, bounds, bounds, null)
        }
    }
}
