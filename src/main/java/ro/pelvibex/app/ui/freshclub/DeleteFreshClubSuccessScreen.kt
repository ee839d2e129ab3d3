/*
 * Shows the confirmation screen after a FreshClub opt-out, built entirely from the texts and
 * optional image carried in the given FreshClubOptOut, with no state of its own. A toolbar holds a
 * title and a back icon, and the body holds a heading, an optional image, a description and a
 * full-width button. The back icon and the button both call the same onClose callback, so the
 * caller decides what closing means.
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
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.MarkdownText
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.PrimaryButton
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.toolbars.Toolbar
import ro.pelvibex.app.data.models.local.loyalty.freshclub.FreshClubOptOut

/**
 * Stateless composable whose output depends only on optOut, so recomposing with the same value
 * gives the same screen, and each exit path goes through onClose.
 */
@Composable
fun DeleteFreshClubSuccessScreen(
    optOut: FreshClubOptOut,
    onClose: () -> Unit,
) {
    PelvibexTheme {
        // The toolbar title comes from optOutWarning.title, while every body text below comes from
        // optOutSuccess, so the two parts of optOut feed different areas.
        Scaffold(topBar = {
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
                        style = freshTypography.h5
                    )
                },
                start = {
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = "back icon",
                        modifier = Modifier
                            .clickable { onClose() },
                        tint = PelvibexTheme.colors.primary
                    )
                }
            )
        }, content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(Spacing.L),
                contentAlignment = Alignment.TopStart
            ) {
                // The column and the button are siblings in the same Box, so the button is layered
                // at the box's bottom over the column's area rather than placed after the
                // description.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.TopCenter),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(Spacing.XL))
                    // Uses heading when it is non-null and otherwise falls back to title, so a
                    // null heading still shows a line, for example the title text.
                    MarkdownText(
                        modifier = Modifier.fillMaxWidth(),
                        markdown = optOut.optOutSuccess.heading ?: optOut.optOutSuccess.title,
                        color = PelvibexTheme.colors.black,
                        textAlign = TextAlign.Start,
                        style = freshTypography.h5
                    )
                    Spacer(modifier = Modifier.height(Spacing.L))
                    // When the image URL is present, this L spacer stacks with the one above for a
                    // 2×L gap before the image and an XL gap after it; when the image or its URL
                    // is null, the whole block is skipped and only the single L gap remains before
                    // the description.
                    optOut.optOutSuccess.image?.url?.let { url ->
                        Spacer(modifier = Modifier.height(Spacing.L))
                        // Coil loads the URL asynchronously with a crossfade into a fixed 120 dp
                        // square; the null contentDescription marks the image as decorative for
                        // accessibility services.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(url)
                                .crossfade(true)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier.size(120.dp)
                        )
                        Spacer(modifier = Modifier.height(Spacing.XL))
                    }
                    // The description is always rendered, unlike the image, and is left-aligned in
                    // a lighter gray than the heading.
                    MarkdownText(
                        modifier = Modifier.fillMaxWidth(),
                        markdown = optOut.optOutSuccess.description,
                        color = PelvibexTheme.colors.semiGray,
                        textAlign = TextAlign.Start,
                        style = freshTypography.body1
                    )
                }
                // The label falls back to the literal "Confirm" when confirmBtn is null, and a tap
                // closes the screen the same way as the back icon.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    text = optOut.optOutSuccess.confirmBtn ?: "Confirm",
                    textStyle = freshTypography.button.copy(
                        fontWeight = FontWeight.SemiBold
                    ),
                    onClick = { onClose() }
                )
            }
        })
    }
}
