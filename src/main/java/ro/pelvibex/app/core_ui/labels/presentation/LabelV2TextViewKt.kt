/*
 * Hosts LabelV2TextView in Compose, copying the first two entries of a LabelV2's content into it
 * on each update and picking text sizes from the LabelSize.
 */
package ro.pelvibex.app.core_ui.labels.presentation

import android.graphics.Color
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import ro.pelvibex.app.core_ui.labels.data.LabelSize
import ro.pelvibex.app.core_ui.labels.data.LabelV2

@Composable
internal fun LabelV2Compose(
	label: LabelV2,
	modifier: Modifier,
	size: LabelSize
) {

	// Properties are set in update, so a different label passed on recomposition
	// is applied to this view.
	AndroidView(
		factory = { ctx -> LabelV2TextView(ctx, null) },
		modifier = modifier,
		update = { view ->
			view.apply {
				if (label.labelContent.isNotEmpty()) {
					val first = label.labelContent.getOrNull(0)
					val second = label.labelContent.getOrNull(1)
					// Both entries are required: content with a single entry hides the view, and
					// any entries past the second are ignored.
					if (first == null || second == null) {
						visibility = View.GONE
					} else {
						visibility = View.VISIBLE
						// parseColor accepts #RRGGBB, #AARRGGBB or a known colour name and throws
						// IllegalArgumentException for anything else.
						labelColorPrimary = Color.parseColor(first.backgroundColor)
						textColorPrimary = Color.parseColor(first.textColor)
						textPrimary = first.text

						labelColorSecond = Color.parseColor(second.backgroundColor)
						textColorSecond = Color.parseColor(second.textColor)
						textSecond = second.text
						textSizeFirst = size.primaryTextSize
						textSizeSecond = size.secondTextSize
					}
				} else {
					visibility = View.GONE
				}
			}
		}
	)
}

/**
 * Text sizes in sp for each label size; the second text is always slightly smaller than the first.
 */
@Suppress("MagicNumber")
private val LabelSize.primaryTextSize
	get() = when (this) {
		LabelSize.LISTING -> 10.5f
		LabelSize.DETAILED -> 13.33f
	}

@Suppress("MagicNumber")
private val LabelSize.secondTextSize
	get() = when (this) {
		LabelSize.LISTING -> 10.1f
		LabelSize.DETAILED -> 13.1f
	}
