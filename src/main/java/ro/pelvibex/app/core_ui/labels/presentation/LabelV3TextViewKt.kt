/*
 * Hosts LabelV3TextView in Compose, copying the first content entry of a LabelV3 into it on each
 * update and hiding the view when there is none.
 */
package ro.pelvibex.app.core_ui.labels.presentation

import android.graphics.Color
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import ro.pelvibex.app.core_ui.labels.data.LabelSize
import ro.pelvibex.app.core_ui.labels.data.LabelV3

@Composable
internal fun LabelV3Compose(
	label: LabelV3,
	modifier: Modifier,
	size: LabelSize
) {

	AndroidView(
		factory = { ctx -> LabelV3TextView(ctx, null) },
		modifier = modifier,
		update = { view ->
			view.apply {
				if (label.labelContent.isNotEmpty()) {
					visibility = View.VISIBLE
					// Only the first entry is used; any further entries are ignored.
					textLabel = label.labelContent[0].text
					labelColor = Color.parseColor(label.labelContent[0].backgroundColor)
					textColor = Color.parseColor(label.labelContent[0].textColor)
					textSize = size.getLabelSize()
				} else {
					visibility = View.GONE
				}
			}
		}
	)
}

/**
 * Text size in sp for each label size.
 */
@Suppress("MagicNumber")
private fun LabelSize.getLabelSize() = when (this) {
	LabelSize.LISTING -> 11f
	LabelSize.DETAILED -> 14f
}
