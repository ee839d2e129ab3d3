/*
 * Renders an order summary as a vertical list built from SummaryItem data with Jetpack Compose.
 * OrderSummaryCompose walks the list and uses each item's type string to choose between a
 * key-value block (SummaryItemCompose, then KeyValueRow) and a plain divider. The style, size and
 * bold fields on each piece are turned into colours, dimen-based font sizes, typography and
 * spacing by the private helpers at the end, and unknown strings fall back to defaults. Taps leave
 * through two callbacks: onRemoveSelected gets a RemoveVoucher event when a key carries a
 * deleteKey, and onMore gets the item's modal otherwise.
 */
package ro.pelvibex.app.ui.order.summary

import androidx.annotation.DimenRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.FiraSans
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.data.models.local.Description
import ro.pelvibex.app.data.models.local.Key
import ro.pelvibex.app.data.models.local.SummaryItem
import ro.pelvibex.app.data.models.local.SummaryModal
import ro.pelvibex.app.data.models.local.Value

/**
 * Builds sample items that cover the default, nested and separator types, the "large" and
 * "default" sizes and the REGULAR and DARKER styles, then renders them with no-op callbacks. The
 * separator entries carry key, value and description, but OrderSummaryCompose draws only a divider
 * for them, so that text never appears.
 */
@Composable
private fun OrderSummaryPreview() {
    PelvibexTheme {
        // Description
        val description = Description("R", false, SummaryStyle.REGULAR.style);
        // Shared by several items, so tapping any of their keys passes this same instance to
        // onMore.
        val modal2 = SummaryModal(
            "Info pentru modal 2",
            "Ce înseamna il explică textul acesta",
            emptyList(),
            null,
            "OK"
        )

        val summary = listOf(
            SummaryItem(
                type = "default",
                key = Key(null, "Livrare", false, SummaryStyle.REGULAR.style),
                value = Value("Gratuit", false, SummaryStyle.REGULAR.style),
                size = "large",
                modal = SummaryModal(
                    "Info pentru modal",
                    "Ce înseamna il explică textul acesta",
                    emptyList(),
                    null,
                    "OK"
                )
            ),
            SummaryItem(
                type = "nested",
                key = Key(null, "Voucher (-10%)", false, SummaryStyle.REGULAR.style),
                value = Value("-7,19 lei", false, SummaryStyle.REGULAR.style),
                modal = modal2,
                size = "default"
            ),
            SummaryItem(
                type = "separator",
                description = description,
                key = Key(null, "Ai economisit 7,19 lei", false, SummaryStyle.REGULAR.style),
                modal = modal2,
                size = "default"
            ),
            SummaryItem(
                type = "nested",
                key = Key(null, "Voucher (-30%)", false, SummaryStyle.REGULAR.style),
                value = Value("-7,19 lei", false, SummaryStyle.REGULAR.style),
                modal = SummaryModal(
                    "Info pentru modal",
                    "Ce înseamna il explică textul acesta",
                    emptyList(),
                    null,
                    "OK"
                ),
                description = description,
                size = "default"
            ),
            SummaryItem(
                type = "separator",
                description = description,
                key = Key(null, "Ai economisit 2,19 lei", false, SummaryStyle.REGULAR.style),
                size = "default"
            ),
            SummaryItem(
                type = "default",
                key = Key(null, "Total", false, SummaryStyle.REGULAR.style),
                value = Value("23,80 lei", false, SummaryStyle.REGULAR.style),
                size = "default",
                modal = SummaryModal(
                    "Info pentru modal",
                    "Ce înseamna il explică textul acesta",
                    emptyList(),
                    null,
                    "OK"
                )
            ),
            SummaryItem(
                type = "separator",
                description = description,
                key = Key(null, "Total", false, SummaryStyle.REGULAR.style),
                size = "default",
                value = Value("23,80 lei", false, SummaryStyle.DARKER.style),
            ),
            SummaryItem(
                type = "default",
                key = Key(null, "Timp de livrare", false, SummaryStyle.REGULAR.style),
                value = Value("15:00 - 19:00", false, style = SummaryStyle.DARKER.style),
                modal = modal2,
                size = "default"
            ),
            SummaryItem(
                type = "default",
                key = Key(null, "Adresă", false, SummaryStyle.REGULAR.style),
                value = Value("Str Exemplu nr 1", false, SummaryStyle.REGULAR.style),
                modal = SummaryModal(
                    "Info pentru modal",
                    "Ce înseamna il explică textul acesta",
                    emptyList(),
                    null,
                    "OK"
                ),
                size = "default"
            )
        )

        // This modifier is applied to each item's Column, not to the outer Column.
        OrderSummaryCompose(modifier = Modifier, summary = summary)
    }
}

/**
 * Wraps the list in PelvibexTheme. The outer Column always fills the width and ignores the
 * modifier parameter, which is handed to every key-value item instead. Items whose type matches
 * none of the three SummaryType strings render nothing. Both callbacks default to no-ops.
 */
@Composable
fun OrderSummaryCompose(
    modifier: Modifier,
    summary: List<SummaryItem>,
    onRemoveSelected: (CheckoutEvent) -> Unit = {},
    onMore: (modal: SummaryModal) -> Unit = {}
) {
    PelvibexTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // isLast is measured against the whole list, separators included, so only the item at
            // the final index skips its trailing spacer. An item followed only by a separator
            // still gets one. In the preview, "Adresă" at index 8 of 9 is the only item with
            // isLast true.
            summary.forEachIndexed { index, summaryItem ->
                when (summaryItem.type) {
                    // Default and nested items render the same way; the type only chooses between
                    // a row and a divider.
                    SummaryType.DEFAULT.type, SummaryType.NESTED.type -> {
                        SummaryItemCompose(
                            modifier = modifier,
                            size = summaryItem.size,
                            key = summaryItem.key,
                            value = summaryItem.value,
                            modal = summaryItem.modal,
                            description = summaryItem.description,
                            isLast = index == summary.size - 1,
                            onRemoveSelected = onRemoveSelected,
                            onMore = onMore
                        )
                    }
                    // Any key, value or description on a separator item is ignored.
                    SummaryType.SEPARATOR.type -> {
                        // Separator between the items
                        Divider(
                            modifier = Modifier.padding(top = Spacing.L, bottom = Spacing.L),
                            color = colorResource(id = R.color.light_gray),
                            thickness = 1.dp
                        )
                    }
                }
            }
        }
    }
}

/**
 * Stacks one KeyValueRow, a size-dependent gap, and an optional description, in that order. When a
 * description is present, it follows the row's gap and then a further Spacing.L gap.
 */
@Composable
fun SummaryItemCompose(
    modifier: Modifier,
    size: String,
    key: Key?,
    value: Value?,
    modal: SummaryModal?,
    description: Description?,
    isLast: Boolean,
    onRemoveSelected: (CheckoutEvent) -> Unit,
    onMore: (modal: SummaryModal) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The wrapper forwards only when modal is non-null, so the caller's onMore never receives
        // null.
        KeyValueRow(
            modifier = Modifier.fillMaxWidth(),
            key = key,
            value = value,
            modal = modal,
            size = size,
            onRemoveSelected = onRemoveSelected,
            onMore = { modal?.let(onMore) }
        )
        // Gap by size: "small" gives M, "default" gives L, "large" gives XL, and any other value
        // gives M.
        if (!isLast) {
            // Space after the row unless it is the last item
            Spacer(modifier = Modifier.height(getSpacing(size)))
        }
        // Shown only when the description exists and its text is non-empty. Its font size follows
        // the item's size, while its colour and weight come from the description's own style and
        // bold fields.
        if (description != null && !description.text.isNullOrEmpty()) {
            // Space between the key-value and description pairs
            Spacer(modifier = Modifier.height(Spacing.L))
            // The description item
            Text(
                text = description.text,
                modifier = Modifier
                    .fillMaxWidth(),
                color = getColour(description.style),
                fontSize = getFontSize(size),
                fontFamily = FiraSans,
                textAlign = TextAlign.Start,
                style = getFontStyle(description.bold)
            )
        }
    }
}

/**
 * Draws nothing when key is null, even if a value is present. The left inner row has weight 1 and
 * the value has weight 0.5, so the key side gets 1/1.5, or two thirds, of the width when a value
 * exists and the full width otherwise.
 */
@Composable
fun KeyValueRow(
    modifier: Modifier,
    key: Key?,
    value: Value?,
    modal: SummaryModal?,
    size: String,
    onRemoveSelected: (CheckoutEvent) -> Unit,
    onMore: () -> Unit
) {
    key?.let {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Weight 1 lets the text take the free space and pushes the icon to the right edge
                // of the inner row. maxLines set to Int.MAX_VALUE lets long keys wrap rather than
                // truncate.
                Text(
                    text = key.text,
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentWidth(Alignment.Start)
                        .clickable {
                            // A tap on the text only opens the modal. It never emits the remove
                            // event, even when deleteKey is set.
                            modal?.let { onMore.invoke() }
                        },
                    color = getColour(key.style),
                    fontSize = getFontSize(size),
                    fontFamily = FiraSans,
                    textAlign = TextAlign.Start,
                    maxLines = Int.MAX_VALUE,
                    style = getFontStyle(key.bold)
                )
                // deleteKey takes priority over modal. A key with deleteKey "V1" and a modal shows
                // the close icon, and tapping the icon emits RemoveVoucher("V1"), while tapping
                // the text still opens the modal.
                if (key.deleteKey != null || modal != null) {
                    val painter = if (key.deleteKey != null) {
                        painterResource(id = R.drawable.ic_close_small)
                    } else {
                        painterResource(id = R.drawable.ic_info)
                    }
                    // size(24.dp) comes before the start padding, so the padding sits inside the
                    // 24dp box and the drawn image is narrower than 24dp by Spacing.M.
                    Image(
                        painter = painter,
                        contentDescription = "action icon",
                        modifier = Modifier
                            .size(24.dp)
                            .padding(start = Spacing.M)
                            .clickable {
                                if (key.deleteKey != null) {
                                    onRemoveSelected.invoke(CheckoutEvent.RemoveVoucher(key.deleteKey))
                                } else {
                                    onMore.invoke()
                                }
                            },
                    )
                }
            }
            // Right-aligned, and it shares the item's size while using its own style and bold
            // fields.
            value?.let {
                Text(
                    text = value.text,
                    modifier = Modifier
                        .weight(0.5f),
                    color = getColour(value.style),
                    fontSize = getFontSize(size),
                    fontFamily = FiraSans,
                    textAlign = TextAlign.End,
                    style = getFontStyle(value.bold)
                )
            }
        }
    }
}

/**
 * The ReadOnlyComposable annotation fits because the function only reads composition locals.
 */
@Composable
@ReadOnlyComposable
fun textSizeResource(@DimenRes id: Int): TextUnit {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Dimension is in pixels; convert it back to sp
    return (context.resources.getDimension(id) / (density.density * density.fontScale)).sp
}

/**
 * Maps a style string to a colour resource. Unknown styles get subtle_dark_gray, the same as
 * REGULAR.
 */
@Composable
private fun getColour(style: String): Color {
    return colorResource(
        id = when (style) {
            SummaryStyle.LIGHTER.style -> R.color.light_gray
            SummaryStyle.DARKER.style -> R.color.dark_gray
            SummaryStyle.REGULAR.style -> R.color.subtle_dark_gray
            else -> R.color.subtle_dark_gray
        }
    )
}

/**
 * Maps a size string to 14, 16 or 18 sp dimens. Unknown sizes get the default's 16sp.
 */
@Composable
private fun getFontSize(size: String): TextUnit {
    val dimenRes = when (size) {
        SummarySize.SMALL.size -> R.dimen._14_sp
        SummarySize.DEFAULT.size -> R.dimen._16_sp
        SummarySize.LARGE.size -> R.dimen._18_sp
        else -> R.dimen._16_sp
    }

    return textSizeResource(id = dimenRes)
}

/**
 * Returns h6 for bold text and body2 otherwise. The explicit fontSize and fontFamily that callers
 * pass to Text override the values in these styles.
 */
@Composable
private fun getFontStyle(bold: Boolean): TextStyle {
    return if (bold) {
        freshTypography.h6
    } else {
        freshTypography.body2
    }
}

/**
 * Unknown sizes fall back to M, the small gap, while getFontSize falls back to the default size. A
 * size such as "medium" therefore gets 16sp text with only M spacing.
 */
@Composable
private fun getSpacing(size: String): Dp {
    return when (size) {
        SummarySize.SMALL.size -> Spacing.M
        SummarySize.DEFAULT.size -> Spacing.L
        SummarySize.LARGE.size -> Spacing.XL
        else -> Spacing.M
    }
}
