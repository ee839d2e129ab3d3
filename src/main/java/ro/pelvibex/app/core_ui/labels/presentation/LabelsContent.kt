/*
 * Draws a set of labels as a vertical stack inside the app theme, with one composable per label
 * variation. LabelsContent walks Labels.items in list order, picks the composable that matches
 * each item's runtime type and passes the shared Labels.size to the sized variations. The preview
 * builds one item of each variation and repeats the same column layout with fixed modifiers, so it
 * renders without a caller.
 */
package ro.pelvibex.app.core_ui.labels.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.core_ui.labels.data.LabelGenius
import ro.pelvibex.app.core_ui.labels.data.LabelSize
import ro.pelvibex.app.core_ui.labels.data.LabelSponsored
import ro.pelvibex.app.core_ui.labels.data.LabelUI
import ro.pelvibex.app.core_ui.labels.data.LabelV1
import ro.pelvibex.app.core_ui.labels.data.LabelV2
import ro.pelvibex.app.core_ui.labels.data.LabelV3
import ro.pelvibex.app.core_ui.labels.data.LabelV4
import ro.pelvibex.app.core_ui.labels.data.Labels
import ro.pelvibex.app.core_ui.style.PelvibexTheme

/**
 * The caller's modifier is applied to the column and is also handed unchanged to each label
 * composable. The sponsored flag reaches only the sponsored variation, and by default that
 * variation gets false. An empty items list gives an empty column.
 */
@Composable
fun LabelsContent(modifier: Modifier, labels: Labels, sponsored: Boolean = false) {
    PelvibexTheme {
        Column(
            modifier = modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Labels appear top to bottom in list order. An item that matches no branch draws
            // nothing but still gets its spacer.
            labels.items.forEach { variation ->
                when (variation) {
                    is LabelV1 -> LabelV1Compose(modifier, variation, labels.size)
                    is LabelV2 -> LabelV2Compose(variation, modifier, labels.size)
                    is LabelV3 -> LabelV3Compose(variation, modifier, labels.size)
                    is LabelV4 -> LabelV4Compose(modifier, variation, labels.size)
                    is LabelGenius -> LabelGeniusCompose(modifier)
                    is LabelSponsored -> LabelSponsored(modifier, variation, sponsored)
                }

                // Every item is followed by a gap, including the last one, so n items add n gaps
                // of 8 dp.
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

@Preview
@Composable
private fun LabelsContentPreview() {
    val labelV1 = LabelV1(listOf(LabelUI("Redus", "#000000", "#FFFFFF")))
    val labelGenius = LabelGenius(listOf(LabelUI("Genius", "#000000", "#FFFFFF")))
    val labelV3 = LabelV3(listOf(LabelUI("Expira", "#000000", "#FFFFFF")))
    val labelV2 = LabelV2(
        listOf(
            LabelUI("Save Me", "#000000", "#FFFFFF"),
            LabelUI("Now", "#ff27ff", "#FFFFFF")
        )
    )
    val labelV4 = LabelV4(
        listOf(
            LabelUI("Primul", "#000000", "#FFFFFF"),
            LabelUI("Pret", "#ff27ff", "#FFFFFF")
        )
    )
    val labelSponsored = LabelSponsored(listOf(LabelUI("Promovat", "#333333", "#FFFFFF")))
    // Each variation appears once, in mixed order, and all of them share the LISTING size.
    val labels = Labels(
        listOf(
            labelV1,
            labelGenius,
            labelV3,
            labelV2,
            labelV4,
            labelSponsored
        ), LabelSize.LISTING
    )

    PelvibexTheme {
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This uses the same dispatch as LabelsContent, but each composable gets a new
            // wrapContentSize modifier. The sponsored call leaves out the third argument, so that
            // composable's own default applies.
            labels.items.forEach { variation ->
                when (variation) {
                    is LabelV1 -> LabelV1Compose(Modifier.wrapContentSize(), variation, labels.size)
                    is LabelV2 -> LabelV2Compose(variation, Modifier.wrapContentSize(), labels.size)
                    is LabelV3 -> LabelV3Compose(variation, Modifier.wrapContentSize(), labels.size)
                    is LabelV4 -> LabelV4Compose(Modifier.wrapContentSize(), variation, labels.size)
                    is LabelGenius -> LabelGeniusCompose(Modifier.wrapContentSize())
                    is LabelSponsored -> LabelSponsored(Modifier.wrapContentSize(), variation)
                }

                Spacer(Modifier.height(8.dp))
            }
        }
    }
}
