/*
 * Draws a checkout section for choosing a tip. TipsComponent passes CheckoutSection a caption
 * label as the title, the title and description texts as the subtitle, and a footer holding one
 * chip per preset tip followed by an optional custom-tip chip. No selection state is kept here.
 * Each chip reads isSelected from its TipOptionUI and reports taps upward through onSelected or
 * onCustomTipSelected, so the caller must supply updated options before a new selection shows. The
 * private chip composables each turn one option into a clickable element.
 */
package ro.pelvibex.app.ui.add2order.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.CheckoutSection
import ro.pelvibex.app.core_ui.ChipComponent
import ro.pelvibex.app.core_ui.style.Dim_16_DP
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.lightColors
import ro.pelvibex.app.data.models.ui.TipOptionUI

/**
 * The function is expression-bodied and simply returns the CheckoutSection call. Preset and custom
 * chips report through separate callbacks, and both pass back the tapped TipOptionUI unchanged.
 */
@Composable
fun TipsComponent(
    modifier: Modifier,
    label: String,
    title: String,
    description: String,
    tips: List<TipOptionUI>,
    customTip: TipOptionUI?,
    onSelected: (TipOptionUI) -> Unit,
    onCustomTipSelected: (TipOptionUI) -> Unit,
) = CheckoutSection(
    modifier = modifier,
    {},
    title = {
        Text(
            text = label,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 4.dp, end = 4.dp),
            color = PelvibexTheme.colors.semiGray,
            lineHeight = 16.sp,
            style = freshTypography.caption
        )
    },
    subtitle = {
        Column {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 4.dp, end = 4.dp),
                color = PelvibexTheme.colors.darkGray,
                lineHeight = 24.sp,
                style = freshTypography.body1
            )
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 4.dp, end = 4.dp),
                color = PelvibexTheme.colors.semiGray,
                lineHeight = 24.sp,
                style = freshTypography.body2
            )
        }
    },
    footer = {
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 8.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                // Chips sit in one Row in list order. An empty tips list leaves this row empty,
                // though the footer column with its 8 dp top padding is still laid out.
                tips.forEach { tip -> TipChipComponent(tip = tip, onSelected = onSelected) }
            }
            // The custom chip appears only when customTip is non-null. The wrap-content Box puts
            // it on its own line below the presets at its own width.
            if (customTip != null) {
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(top = 8.dp),
                    contentAlignment = Alignment.TopStart) {
                    CustomTipChipComponent(tip = customTip, onSelected = onCustomTipSelected)
                }
            }
        }
    }
)

/**
 * Wraps one option in the shared ChipComponent. The lambda captures this tip, so the callback
 * receives the exact object that was tapped.
 */
@Composable
private fun TipChipComponent(tip: TipOptionUI, onSelected: (TipOptionUI) -> Unit) {
    ChipComponent(
        modifier = Modifier.wrapContentSize().padding(4.dp),
        selected = tip.isSelected,
        text = tip.label,
        onSelect = { onSelected(tip) }
    )
}

/**
 * Hand-built rounded chip whose look follows isSelected. When selected it has a primary
 * background, white text and a close icon; otherwise it has a secondary background and primary
 * text.
 */
@Composable
private fun CustomTipChipComponent(tip: TipOptionUI, onSelected: (TipOptionUI) -> Unit) {
    // The clickable modifier covers the whole row, icon included. Tapping the close icon therefore
    // calls onSelected with the same tip as tapping the label.
    Row(
        modifier = Modifier
            .wrapContentSize()
            .padding(4.dp)
            .background(
                color = if (tip.isSelected) PelvibexTheme.colors.primary
                else PelvibexTheme.colors.secondary,
                shape = RoundedCornerShape(8.dp))
            .clickable { onSelected(tip) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // End padding drops from 16 dp to 4 dp when the chip is selected. The trailing side then
        // becomes 4 dp, plus the icon, plus the icon's 8 dp end padding, instead of a bare 16 dp.
        Text(
            text = tip.label,
            modifier = Modifier.wrapContentSize()
                .align(Alignment.CenterVertically)
                .padding(start = Dim_16_DP, end = if (tip.isSelected) 4.dp else 16.dp, top = 4.dp, bottom = 4.dp),
            color = if (tip.isSelected) lightColors.white else PelvibexTheme.colors.primary,
            lineHeight = 24.sp,
            style = freshTypography.body2
        )

        // The icon is added only for the selected state, so an unselected custom chip holds just
        // its label.
        if (tip.isSelected) {
            Image(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterVertically)
                    .padding(start = 0.dp, end = 8.dp, top = 4.dp, bottom = 4.dp),
                painter = painterResource(id = R.drawable.ic_close_mini),
                contentDescription = "close")
        }
    }
}

/**
 * The preview passes no tips and a null custom tip, so it shows only the label, title and
 * description above an empty chip row.
 */
@Preview
@Composable
private fun TipsSectionPreview() = PelvibexTheme {
    TipsComponent(
        modifier = Modifier,
        label = "Tips Section",
        title = "Please tip the driver (cash accepted)",
        description = "Would you like to share a thank you gift with the driver?",
        tips = emptyList(),
        customTip = null,
        onSelected = {},
        onCustomTipSelected = {}
    )
}
