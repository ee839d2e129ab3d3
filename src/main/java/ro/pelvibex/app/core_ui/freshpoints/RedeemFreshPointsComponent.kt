/*
 * Renders a checkout section for redeeming points: a title row with the available amount, a
 * subtitle with the description, and a footer row of selectable redemption options.
 * RedeemFreshPointsComponent wraps the caller's callbacks so they do nothing while disabled, then
 * hands them to RedemptionOptionsRow. That row lays the options out in equal-width cells and turns
 * each chip tap into either a reset or a redeem. RedemptionOption decides whether a tap on the
 * custom option opens the other-sum flow instead of selecting it. Selection state comes only from
 * the caller's option list, which these functions read but never change.
 */
package ro.pelvibex.app.core_ui.freshpoints

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.core_ui.CheckoutSection
import ro.pelvibex.app.core_ui.ChipComponent
import ro.pelvibex.app.core_ui.R
import ro.pelvibex.app.core_ui.labels.LabelNew
import ro.pelvibex.app.core_ui.product.data.FreshPointsOptionUI
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.freshTypography

@Composable
fun RedeemFreshPointsComponent(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    availableAmount: String,
    options: List<FreshPointsOptionUI>,
    isNew: Boolean,
    isDisabled: Boolean,
    onOtherSumClick: () -> Unit,
    onApplyFreshPoints: (points: Int) -> Unit,
    onResetFreshPoints: () -> Unit,
) {
    CheckoutSection(
        modifier = modifier.then(if (isDisabled) Modifier.alpha(0.5f) else Modifier.alpha(1f)),
        {},
        title = {
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                    text = title,
                    color = PelvibexTheme.colors.subtleDarkGray,
                    style = freshTypography.body1
                )

                Text(
                    text = availableAmount,
                    color = PelvibexTheme.colors.freshPointsRed,
                    style = freshTypography.h6
                )
            }
        },
        subtitle = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When isNew is set, a LabelNew badge and a spacer come before the description and
                // its colour switches from semiGray to blue_label. The description text is the
                // same in both branches.
                if (isNew) {
                    LabelNew(Modifier.wrapContentSize())

                    Spacer(modifier = Modifier.width(Spacing.S))

                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(start = 4.dp, end = 4.dp),
                        text = description,
                        color = colorResource(id = R.color.blue_label),
                        style = freshTypography.caption
                    )
                } else {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(start = 4.dp, end = 4.dp),
                        text = description,
                        color = PelvibexTheme.colors.semiGray,
                        style = freshTypography.caption
                    )
                }
            }
        },
        footer = {
            Column {
                Spacer(modifier = Modifier.height(Spacing.L))

                // Each wrapper is remembered against isDisabled and its callback, so a new lambda
                // is built only when one of them changes. While disabled, every tap on "other
                // sum", apply or reset is dropped.
                val disabledOtherSumClick = remember(isDisabled, onOtherSumClick) {
                    { if (!isDisabled) onOtherSumClick() }
                }
                val disabledApply = remember(isDisabled, onApplyFreshPoints) {
                    { points: Int -> if (!isDisabled) onApplyFreshPoints(points) }
                }
                val disabledReset = remember(isDisabled, onResetFreshPoints) {
                    { if (!isDisabled) onResetFreshPoints() }
                }

                RedemptionOptionsRow(options, disabledOtherSumClick, disabledApply, disabledReset)
            }
        }
    )
}

@Composable
@Preview(showBackground = true)
fun RedeemPointsScreenPreview() {
    PelvibexTheme {
        Column {

        }
    }
}

/**
 * Draws one option as a chip above a points line. It routes the chip tap to either onOtherSumClick
 * or onSelect.
 */
@Composable
fun RedemptionOption(
    modifier: Modifier = Modifier,
    option: FreshPointsOptionUI,
    onOtherSumClick: () -> Unit,
    onSelect: (option: FreshPointsOptionUI) -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ChipComponent(
            modifier = Modifier.fillMaxWidth(),
            text = option.label,
            selected = option.isSelected,
            weight = FontWeight.Bold,
            onSelect = remember(option, onOtherSumClick, onSelect) {
                {
                    // On the custom option, the first tap, while it is not yet selected, opens the
                    // other-sum flow. Once it is selected, a tap goes to onSelect like any other
                    // option, and RedemptionOptionsRow treats that tap as a reset.
                    if (option.isCustom() && !option.isSelected) onOtherSumClick()
                    else onSelect(option)
                }
            }
        )

        Spacer(modifier = Modifier.height(Spacing.M))

        // The lower line shows the points negated, so points of 50 read "-50". Without points it
        // falls back to subLabel's string form. Only a custom option with no points uses the
        // lighter caption style; every other case is bold body2.
        Text(
            modifier = Modifier.width(IntrinsicSize.Max),
            text = option.points?.let { "-$it" } ?: option.subLabel.toString(),
            color = PelvibexTheme.colors.subtleDarkGray,
            textAlign = TextAlign.Center,
            style = if (option.isCustom() && option.points == null) freshTypography.caption else
                freshTypography.body2
                    .copy(fontWeight = FontWeight.Bold)
        )

        // The points label animates in only while the option carries points. Its colour dims to
        // semiGray when the option is selected.
        AnimatedVisibility(option.points != null) {
            Text(
                text = stringResource(id = R.string.label_freshpoints),
                color = if (option.isSelected) PelvibexTheme.colors.semiGray else PelvibexTheme.colors.subtleDarkGray,
                style = freshTypography.caption
            )
        }
    }
}

/**
 * Lays out every option in one row and maps chip taps to the redeem and reset callbacks.
 */
@Composable
fun RedemptionOptionsRow(
    options: List<FreshPointsOptionUI>,
    onOtherSumClick: () -> Unit,
    onRedeem: (points: Int) -> Unit,
    onReset: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f gives each option an equal share of the row width. The end padding of
        // Spacing.M also applies after the last cell.
        options.forEach { option ->
            RedemptionOption(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = Spacing.M),
                option = option,
                onOtherSumClick = onOtherSumClick,
                onSelect = remember(option, onReset, onRedeem) {
                    {
                        // A tap on a selected option resets it. Otherwise the option's points are
                        // converted with toInt and redeemed, so points of 50 call onRedeem(50).
                        // When points are null, nothing is called.
                        if (option.isSelected) onReset()
                        else option.points?.toInt()?.let(onRedeem)
                    }
                }
            )
        }
    }
}
