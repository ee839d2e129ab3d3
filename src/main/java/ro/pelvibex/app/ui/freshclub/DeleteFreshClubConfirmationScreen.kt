/*
 * Builds a two-step opt-out flow as a single composable, with a warning page and a confirmation
 * sheet. The warning page shows a toolbar and markdown warning text, with a bottom button that
 * opens a modal bottom sheet. The sheet holds the final confirmation text and the button that
 * triggers onDeleteConfirmed. One remembered sheet state and one coroutine scope are shared by
 * every control. The warning button is the only thing that opens the sheet; the close icon, the
 * cancel text and the confirm button all close it, and only the confirm button then reports the
 * opt-out.
 */
package ro.pelvibex.app.ui.freshclub

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.MarkdownText
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.PrimaryButton
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.cornerRadius
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.lightColors
import ro.pelvibex.app.core_ui.toolbars.Toolbar
import ro.pelvibex.app.data.models.local.loyalty.freshclub.FreshClubOptOut

/**
 * A screen that shows a confirmation dialog for opting out from Fresh Club.
 * It displays information about the consequences of opting out and provides two-step confirmation.
 *
 * @param optOut The opt-out data
 * @param onCancel Callback when the user cancels the opt-out process
 * @param onDeleteConfirmed Callback when the user confirms the opt-out
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DeleteFreshClubConfirmationScreen(
    optOut: FreshClubOptOut,
    onCancel: () -> Unit,
    onDeleteConfirmed: () -> Unit,
) {
    // Starting Hidden means the first frame shows only the warning page. The sheet appears only
    // after the warning's confirm button calls show().
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // show() and hide() are suspend functions that animate the sheet, so plain click lambdas must
    // launch them here. This scope belongs to the composition, so leaving the screen cancels any
    // animation still running.
    val coroutineScope = rememberCoroutineScope()

    PelvibexTheme {
        // The sheet is drawn over the Scaffold behind a darkGray scrim at 60% alpha. Its top
        // corners are rounded to twice cornerRadius; for example, a cornerRadius of 8 gives 16dp
        // corners.
        ModalBottomSheetLayout(
            sheetContent = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Spacing.L),
                    contentAlignment = Alignment.Center
                ) {
                    Column {
                        // Size is set before padding, so the vertical Spacing.M padding is taken
                        // out of the 40dp box. The drawn icon and its click area are therefore
                        // smaller than 40dp.
                        Icon(
                            painter = painterResource(R.drawable.ic_close_green),
                            contentDescription = "close",
                            modifier = Modifier
                                .size(40.dp)
                                .padding(vertical = Spacing.M)
                                .clickable {
                                    // Dismissing through the close icon only hides the sheet and
                                    // calls neither callback. The user is left on the warning page
                                    // and can open the sheet again.
                                    coroutineScope.launch {
                                        sheetState.hide()
                                    }
                                },
                            tint = PelvibexTheme.colors.primary
                        )
                        Spacer(Modifier.height(Spacing.L))
                        // The confirmation description is passed straight to MarkdownText. Unlike
                        // the warning heading, it has no null branch here.
                        MarkdownText(
                            modifier = Modifier.fillMaxWidth(),
                            markdown = optOut.optOutConfirmation.description,
                            color = PelvibexTheme.colors.darkGray,
                            style = freshTypography.h6,
                            textAlign = TextAlign.Start,
                        )
                        Spacer(Modifier.height(Spacing.XL))
                        // When confirmBtn is null, the button shows the literal "Confirm".
                        PrimaryButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = optOut.optOutConfirmation.confirmBtn ?: "Confirm",
                            onClick = {
                                coroutineScope.launch {
                                    // hide() suspends until the sheet has finished animating away,
                                    // so the callback below runs after the sheet is gone. If the
                                    // scope is cancelled during this animation, onDeleteConfirmed
                                    // is never reached.
                                    sheetState.hide()
                                    // This is the only place the opt-out is reported to the
                                    // caller. It runs after the hide step, inside the same
                                    // launched coroutine.
                                    onDeleteConfirmed()
                                }
                            },
                            colors = ButtonDefaults.buttonColors(backgroundColor = PelvibexTheme.colors.lightRed,
                                contentColor = lightColors.white),
                            textStyle = freshTypography.button.copy(fontWeight = FontWeight.SemiBold)
                        )
                        Spacer(Modifier.height(Spacing.L))
                        // The cancel text behaves the same as the close icon: it hides the sheet
                        // and does not call onCancel. When cancelBtn is null, it shows the literal
                        // "Cancel".
                        Text(
                            text = optOut.optOutConfirmation.cancelBtn ?: "Cancel",
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = {
                                    coroutineScope.launch {
                                        sheetState.hide()
                                    }
                                }),
                            color = PelvibexTheme.colors.lightRed,
                            textAlign = TextAlign.Center,
                            style = freshTypography.button.copy(fontWeight = FontWeight.SemiBold)
                        )
                    }
                }
            },
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(
                topStart = (cornerRadius * 2).dp,
                topEnd = (cornerRadius * 2).dp
            ),
            scrimColor = lightColors.darkGray.copy(alpha = 0.6f),
        ) {
            // The Scaffold's content lambda ignores its inner padding, so the body is positioned
            // only by the Box's own Spacing.L padding. The toolbar's back icon calls onCancel
            // directly and never touches the sheet.
            Scaffold(
                topBar = {
                    Toolbar(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(PelvibexTheme.colors.background),
                        center = {
                            Text(
                                text = optOut.optOutWarning.title,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                color = PelvibexTheme.colors.darkGray,
                                textAlign = TextAlign.Center,
                                style = freshTypography.h5,
                            )
                        },
                        start = {
                            Icon(
                                painter = painterResource(R.drawable.ic_back),
                                contentDescription = "back icon",
                                modifier = Modifier
                                    .clickable(onClick = onCancel),
                                tint = PelvibexTheme.colors.primary
                            )
                        }
                    )
                },
                content = { _ ->
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(Spacing.L),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The Column and the PrimaryButton are both children of the same Box. The
                        // button is pinned to the bottom edge and drawn after the column, so it
                        // stays there however long the text is. The column does not scroll.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .align(Alignment.TopCenter),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // This spacer is always present, even when there is no heading, so the
                            // top gap never collapses.
                            Spacer(Modifier.height(Spacing.L))
                            // A null heading emits nothing. The description then follows the two
                            // spacers directly, a gap of Spacing.L plus Spacing.XL.
                            optOut.optOutWarning.heading?.let { heading ->
                                MarkdownText(
                                    modifier = Modifier.fillMaxWidth(),
                                    markdown = heading,
                                    color = PelvibexTheme.colors.darkGray,
                                    style = freshTypography.h6,
                                    textAlign = TextAlign.Start,
                                )
                            }
                            Spacer(Modifier.height(Spacing.XL))
                            // The warning description is always rendered, in semiGray body1. This
                            // sets it apart from the darkGray h6 heading.
                            MarkdownText(
                                modifier = Modifier.fillMaxWidth(),
                                markdown = optOut.optOutWarning.description,
                                color = PelvibexTheme.colors.semiGray,
                                style = freshTypography.body1,
                                textAlign = TextAlign.Start,
                            )
                        }
                        // This is the first of the two confirmation steps. It opens the
                        // confirmation sheet and calls no callback. When the warning's confirmBtn
                        // is null, it shows the literal "Confirm".
                        PrimaryButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter),
                            text = optOut.optOutWarning.confirmBtn ?: "Confirm",
                            onClick = {
                                coroutineScope.launch {
                                    // The sheet animates up over the warning page, which stays
                                    // composed underneath. Whatever happens in the sheet, this
                                    // page is what remains once it hides.
                                    sheetState.show()
                                }
                            },
                            colors = ButtonDefaults.buttonColors(backgroundColor = PelvibexTheme.colors.lightRed,
                                contentColor = lightColors.white),
                            textStyle = freshTypography.button.copy(fontWeight = FontWeight.SemiBold)
                        )
                    }
                }
            )
        }
    }
}
