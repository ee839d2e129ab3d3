/*
 * Collects shared Compose helpers: modifiers for fading, gradient fills, click handling without
 * ripple and shimmer placeholders, a lazy-list helper that shows paging load or error rows, and
 * formatters for prices and relative dates. Each helper stands alone; the composed modifiers keep
 * their animation or interaction state per call site.
 */
package ro.pelvibex.app.core_ui

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import ro.pelvibex.app.core_ui.style.PelvibexTheme

fun Modifier.fadeVisibility(visible: Boolean): Modifier = composed {
    // Animates alpha over 300 ms toward 1 or 0; the element keeps its layout space even when fully
    // faded.
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1F else 0F,
        animationSpec = tween(durationMillis = 300)
    )
    this.alpha(alpha)
}

fun Modifier.gradientBackground(colors: List<Color>, angle: Float, cornerRadius: Float = 16f): Modifier = this.then(
    Modifier.drawBehind {
        // Degrees to radians; 0 points right and 90 points up, because y is flipped below.
        val angleRad = angle / 180f * PI
        val x = cos(angleRad).toFloat()
        val y = sin(angleRad).toFloat()

        // Half the diagonal, so the projected point lands on or past the edge before clamping.
        val radius = sqrt((size.width.pow(2) + size.height.pow(2)).toDouble()) / 2.0
        val offset = center + Offset((x * radius).toFloat(), (y * radius).toFloat())

        // Clamps the point into bounds and flips y. For angle 90 on a 100x50 box: offset (50,
        // 25+55.9) gives exactOffset (50, 0), so the gradient runs from (50, 50) at the bottom to
        // (50, 0) at the top.
        val exactOffset = Offset(
            x = min(offset.x.coerceAtLeast(0f), size.width),
            y = size.height - min(offset.y.coerceAtLeast(0f), size.height)
        )

        val rectCornerRadius = CornerRadius(cornerRadius, cornerRadius)

        // The fill is clipped to a rounded rectangle with the same radius on all four corners.
        val path = Path().apply { addRoundRect(RoundRect(Rect(Offset(0f, 0f), size), rectCornerRadius, rectCornerRadius, rectCornerRadius, rectCornerRadius)) }

        // The start is the end point mirrored through the box, so the gradient spans the box
        // symmetrically.
        drawPath(path, Brush.linearGradient(colors = colors, start = Offset(size.width, size.height) - exactOffset, end = exactOffset))
    }
)

@Composable
@Suppress("ComposableModifierFactory", "ModifierFactoryExtensionFunction")
fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    // Remembered so the same interaction source survives recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // A null indication removes the ripple and any other visual press feedback.
    this.then(clickable(interactionSource = interactionSource, indication = null, enabled = enabled, onClick = onClick))
}

fun LazyListScope.pagingLoadStateItem(
    loadState: LoadState,
    keySuffix: String? = null,
    loading: (@Composable LazyItemScope.() -> Unit)? = null,
    error: (@Composable LazyItemScope.(LoadState.Error) -> Unit)? = null
) {
    // Both checks are independent; a NotLoading state, or a missing lambda, emits no item.
    if (loading != null && loadState == LoadState.Loading) {
        // A suffix gives distinct keys when several such items share one list; without one the key
        // is null.
        item(key = keySuffix?.let { "loadingItem_$it" }, content = loading)
    }

    if (error != null && loadState is LoadState.Error) {
        item(key = keySuffix?.let { "errorItem_$it" }) {
            error(loadState)
        }
    }
}

@Composable
fun priceStringResource(price: Double, currency: String): String {
    // Always two decimals, e.g. 5.0 gives "5.00" and 3.456 gives "3.46"; the separator follows the
    // default locale.
    val formattedPrice = DecimalFormat("0.00").format(price)
    // The formatted amount and currency are passed as format arguments in that order.
    return stringResource(id = R.string.placeholder_price, formattedPrice, currency)
}

@Composable
fun Modifier.shimmerEffect(): Modifier = composed {
    val colors = listOf(
        PelvibexTheme.colors.lightGray.copy(alpha = 1f),
        PelvibexTheme.colors.lightGray.copy(alpha = 0.4f),
        colorResource(R.color.medium_green).copy(alpha = 0.2f),
        PelvibexTheme.colors.lightGray.copy(alpha = 0.4f),
        PelvibexTheme.colors.lightGray.copy(alpha = 1f)
    )

    val transition = rememberInfiniteTransition(label = "shimmer")
    // Runs 0 to 1000 over 1300 ms, then back, forever.
    val xTranslateAnim = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1300, easing = FastOutLinearInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "xshimmer"
    )

    // The gradient spans 400 by 500 px around the animated point, so the band sweeps diagonally
    // across the element.
    background(
        brush = Brush.linearGradient(
            colors = colors,
            start = Offset(xTranslateAnim.value - 200f, xTranslateAnim.value - 250f),
            end = Offset(xTranslateAnim.value + 200f, xTranslateAnim.value + 250f)
        )
    )
}

@Composable
@Suppress("MagicNumber")
fun String.toRelativeDateString(): String {
    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    // Unparseable input is returned unchanged.
    val date = try {
        formatter.parse(this)
    } catch (ignored: ParseException) {
        return this
    }
    // Integer division truncates: 36 hours ago gives 1, and under 24 hours gives 0, which falls to
    // the dated branch.
    val diff = (Date().time - date.time) / (1000 * 60 * 60 * 24) // DIFFERENCE IN DAYS

    return when (diff) {
        1L -> stringResource(id = R.string.label_1_day_ago)
        2L -> stringResource(id = R.string.label_2_day_ago)
        3L -> stringResource(id = R.string.label_3_day_ago)
        else -> {
            ((Calendar.getInstance()).apply {
                // Calendar months are zero-based, hence the +1, giving day.month.year, e.g.
                // 05.03.2024.
                time = date
            } ).let { String.format("%02d.%02d.%d", it[Calendar.DAY_OF_MONTH], it[Calendar.MONTH] + 1, it[Calendar.YEAR]) }
        }
    }
}
