/*
 * Draws a panel from a SummaryModal, with only its top corners rounded. It stacks a header with a
 * close icon and a centred title, an optional description, the summary list from
 * OrderSummaryCompose, an optional info row and a full-width primary button. The composable keeps
 * no state of its own. The close icon and the button both call the same dismiss callback, so
 * whoever shows the panel decides what closing it means. The preview builds one sample modal with
 * a single summary item and a no-op dismiss.
 */
package ro.pelvibex.app.ui.order.summary

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.PrimaryButton
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.cornerRadius
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.lightColors
import ro.pelvibex.app.data.models.local.Key
import ro.pelvibex.app.data.models.local.SummaryItem
import ro.pelvibex.app.data.models.local.SummaryModal
import ro.pelvibex.app.data.models.local.Value

/**
 * Shows a SummaryModal as a vertical column and sends both close actions to dismiss. The
 * description and info sections are skipped when they are null, and a null button label falls back
 * to a string resource.
 */
@Composable
fun OrderSummaryDetailsComponent(modal: SummaryModal, dismiss: () -> Unit) {
    PelvibexTheme {
        // The top corners use twice the shared cornerRadius and the bottom corners stay square.
        // The background colour and shape are painted behind the whole column.
        Box(
            modifier = Modifier.fillMaxWidth()
                .background(
                    color = PelvibexTheme.colors.background,
                    shape = RoundedCornerShape(topStart = cornerRadius * 2, topEnd = cornerRadius * 2)
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(Spacing.M),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    // The title takes all the width left by weight(1f) between the 40dp close icon
                    // and the 48dp trailing spacer, so it is centred within that gap. A long title
                    // wraps to two lines and then ends with an ellipsis.
                    Row(modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start) {
                        //close
                        Image(
                            painter = painterResource(id = R.drawable.ic_close_green),
                            contentDescription = "close",
                            modifier = Modifier
                                .size(40.dp)
                                .padding(Spacing.M)
                                .clickable {
                                    // clickable comes after size and padding, so only the area
                                    // inside the Spacing.M padding of the 40dp box reacts to taps.
                                    dismiss()
                                }
                        )
                        Text(
                            text = modal.title,
                            modifier = Modifier.weight(1f),
                            style = freshTypography.h5.copy(fontWeight = FontWeight.Bold),
                            color = PelvibexTheme.colors.subtleDarkGray,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                        // This empty spacer keeps the title off the right edge, roughly balancing
                        // the close icon on the left.
                        Spacer(modifier = Modifier.width(48.dp))
                    }
                }
                Spacer(modifier = Modifier.height(Spacing.L))

                // The gap after the description sits inside let, so a null description leaves only
                // the single Spacing.L gap from the header. An empty string still renders, as a
                // blank line followed by a gap.
                modal.description?.let {
                    Text(
                        text = it,
                        modifier = Modifier.fillMaxWidth().padding(start = Spacing.M, end = Spacing.M),
                        color = PelvibexTheme.colors.semiGray,
                        style = freshTypography.body2,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(Spacing.L))
                }

                // The summary items are passed unchanged, and their layout and styling are decided
                // in OrderSummaryCompose.
                OrderSummaryCompose(
                    modifier = Modifier.fillMaxWidth().padding(start = Spacing.M, end = Spacing.M),
                    summary = modal.summary
                )

                Spacer(modifier = Modifier.height(Spacing.L))

                // Like the description, the info row and its trailing gap appear only when info is
                // non-null.
                modal.info?.let {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(start = Spacing.M, end = Spacing.M),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The row aligns to the top, so with long wrapping info text the icon
                        // stays level with the first line.
                        Icon(
                            painterResource(R.drawable.ic_info),
                            contentDescription = "info",
                            tint = colorResource(R.color.dark_yellow)
                        )
                        Spacer(modifier = Modifier.width(Spacing.S))
                        Text(
                            text = it,
                            modifier = Modifier.fillMaxWidth(),
                            color = PelvibexTheme.colors.semiGray,
                            style = freshTypography.caption
                        )
                    }

                    Spacer(modifier = Modifier.height(Spacing.L))

                }

                // For example, a modal whose buttonLabel is null shows the label_continue resource
                // text, while "Continua" would be shown as given.
                val label = modal.buttonLabel ?: stringResource(R.string.label_continue)
                // The button reuses dismiss as its onClick, so pressing it has the same effect as
                // the close icon.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    text = label,
                    onClick = dismiss,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = PelvibexTheme.colors.primary,
                        contentColor = lightColors.white
                    ),
                    textStyle = freshTypography.h6,
                    border = BorderStroke(1.dp, PelvibexTheme.colors.primary),
                )
            }

        }
    }
}

/**
 * Renders the component with sample data: one SummaryItem whose Key and Value carry long and bold
 * sample text. dismiss is an empty lambda, so neither the close icon nor the button does anything
 * here.
 */
@Composable
private fun OrderSummaryDetailsComponentPreview() {
    OrderSummaryDetailsComponent(
        modal  = SummaryModal(
            "Livrare",
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nunc volutpat, augue nec luctus molestie, metus enim porta metus, auctor laoreet tellus velit ut diam",
            listOf(
                SummaryItem(
                    type = "default",
                    size = "default",
                    key = Key(
                        "abc",
                        "Lorem Ipsum Lorem Ipsum Lorem Ipsum Lorem Ipsum Lorem Ipsum Lorem Ipsum",
                        true,
                        "darker"
                    ),
                    value = Value(
                        text = "2361.45 Lei",
                        bold = true,
                        style = "regular"
                    )
                )
            ),
            "Some more info",
            "Continua"
        ),
        dismiss = {}
    )
}
