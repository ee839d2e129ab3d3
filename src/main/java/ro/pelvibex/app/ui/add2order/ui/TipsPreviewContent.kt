/*
 * Renders TipsComponent with sample data: a resource label, a literal title and description, two
 * preset tip options and a custom-tip option, filling the width with 16 dp padding.
 */
package ro.pelvibex.app.ui.add2order.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.ui.TipOptionUI

/**
 * Only the second preset is selected, plus the custom option; both callbacks are empty and every
 * value is fixed, so this function never updates what it passes.
 */
@Composable
fun TipsPreviewContent() = TipsComponent(
    modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(16.dp),
    label = stringResource(id = R.string.label_tips_courier),
    title = "Tips pentru livrator",
    description = " NU este obligatoriu dar e misto sa give back",
    tips = listOf(
        TipOptionUI(key = 1, label = "5 lei", isSelected = false),
        TipOptionUI(key = 1, label = "5 lei", isSelected = true),
    ),
    customTip = TipOptionUI(
        key = 1,
        label = "Adauga o suma",
        isSelected = true
    ),
    onSelected = { },
    onCustomTipSelected = { }
)
