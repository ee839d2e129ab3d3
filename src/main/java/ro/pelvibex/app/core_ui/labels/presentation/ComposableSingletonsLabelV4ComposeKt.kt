/*
 * Keeps a stored composable lambda that builds two sample LabelUI entries, each with a caption and
 * two hex colour strings, wraps them in a LabelV4 and renders it through LabelV4Compose at
 * detailed size.
 */
package ro.pelvibex.app.core_ui.labels.presentation

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.labels.data.LabelSize
import ro.pelvibex.app.core_ui.labels.data.LabelUI
import ro.pelvibex.app.core_ui.labels.data.LabelV4

object ComposableSingletonsLabelV4ComposeKt {
	/**
	 * As a val on an object, the lambda is created once and the same instance is reused on every
	 * call.
	 */
	internal val sampleLabels: @Composable () -> Unit = {
		val labels = listOf(
			LabelUI("Primul", "#000000", "#FFFFFF"),
			LabelUI(
				"pret", "#ff27ff", "#FFFFFF"
			)
		)
		val labelV4 = LabelV4(labels)

		LabelV4Compose(
			modifier = Modifier.wrapContentSize(), label = labelV4, size = LabelSize.DETAILED
		)
	}
}
