/*
 * Builds the body of a bottom sheet that explains a points breakdown. It shows a header with a
 * close icon and a centred title, then a markdown subtitle and one row per breakdown item. A
 * divider follows, then a total row with the formatted balance and amount, and finally a
 * full-width button. The close icon and the button both call the same onDismiss callback, so
 * closing the sheet is left to the caller. When breakdown is null, nothing is drawn.
 */
package ro.pelvibex.app.ui.freshclub.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.MarkdownText
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.PrimaryButton
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.lightColors
import ro.pelvibex.app.ui.freshclub.data.FreshPointsBreakdown

@Composable
fun BottomSheetContent(onDismiss: () -> Unit, breakdown: FreshPointsBreakdown?) {
    // The takeIf check gives back breakdown unchanged, so the safe call to run alone decides
    // whether anything is drawn. Inside run, names such as title, subtitle, breakdownItems,
    // totalLabel, balance, ammount and actionButton are read from the breakdown as the receiver.
    breakdown.takeIf { it != null }?.run {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(Spacing.M))
            // The Box stacks the icon and the title in the same space. The icon sits at the start,
            // while the title fills the width with XL horizontal padding so its centred text stays
            // clear of the icon.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.L),
                contentAlignment = Alignment.CenterStart,
            ) {
                Icon(
                    modifier = Modifier
                        .clickable {
                            // This composable keeps no state of its own, so dismissal only takes
                            // effect through the caller's callback.
                            onDismiss.invoke()
                        },
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "close",
                    tint = PelvibexTheme.colors.primary
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.XL),
                    text = title,
                    color = PelvibexTheme.colors.darkGray,
                    textAlign = TextAlign.Center,
                    style = freshTypography.h5
                )
            }
            Spacer(modifier = Modifier.height(Spacing.M))
            // The subtitle goes through MarkdownText, so markup in the breakdown's subtitle is
            // rendered rather than shown as plain text.
            MarkdownText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.L),
                markdown = subtitle,
                color = PelvibexTheme.colors.subtleDarkGray,
                textAlign = TextAlign.Center,
                style = freshTypography.body2,
            )
            Spacer(modifier = Modifier.height(Spacing.L))
            // Items are drawn in list order, one Row each. An empty list draws no rows, so the L
            // spacer is followed straight away by the M spacer and the divider.
            breakdownItems.forEach {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.L, vertical = Spacing.S),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weights 0.8 and 0.2 split the row's inner width four to one. For
                    // example, a 300 dp inner width gives 240 dp for the text and 60 dp for the
                    // value, and a long value wraps inside its 60 dp.
                    Text(
                        modifier = Modifier
                            .weight(0.8f),
                        text = it.text,
                        color = PelvibexTheme.colors.subtleDarkGray,
                        style = freshTypography.body2
                    )
                    Text(
                        modifier = Modifier
                            .weight(0.2f),
                        text = it.value,
                        color = PelvibexTheme.colors.subtleDarkGray,
                        textAlign = TextAlign.End,
                        style = freshTypography.body2
                    )
                }
            }
            Spacer(modifier = Modifier.height(Spacing.M))
            Divider(
                color = PelvibexTheme.colors.lightGray,
            )
            Spacer(modifier = Modifier.height(Spacing.M))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.L),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // SpaceBetween pushes the total label to the left edge and the balance column to
                // the right edge.
                Text(
                    text = totalLabel,
                    color = PelvibexTheme.colors.darkGray,
                    style = freshTypography.h5
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                ) {
                    // The balance is passed as the format argument of the label_freshclub_balance
                    // string resource.
                    Text(
                        text = stringResource(id = R.string.label_freshclub_balance, balance),
                        color = PelvibexTheme.colors.darkGray,
                        style = freshTypography.h5
                    )
                    // The column's End alignment right-aligns this amount under the balance, in
                    // the smaller body2 style.
                    Text(
                        text = ammount,
                        color = PelvibexTheme.colors.semiGray,
                        style = freshTypography.body2
                    )
                }
            }
            Spacer(modifier = Modifier.height(Spacing.L))
            // onDismiss is passed in directly as onClick, so this button acts just like the close
            // icon in the header.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = Spacing.L),
                text = actionButton,
                onClick = onDismiss,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = PelvibexTheme.colors.primary,
                    contentColor = lightColors.white
                ),
                textStyle = freshTypography.h6

            )
            Spacer(modifier = Modifier.height(Spacing.M))
        }
    }
}
