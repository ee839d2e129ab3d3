/*
 * Renders a full-screen error state: an optional close icon at the top left, a centered column
 * holding an optional image, title and description, and an optional try-again button pinned to the
 * bottom. The ViewModel overload observes three LiveData values from ErrorViewModel and passes
 * them to the stateless overload. It also passes fixed close and retry resources and the
 * ViewModel's onClose and onTryAgain callbacks. The stateless overload draws only the pieces whose
 * resource ids are non-null, and the preview calls it directly with fixed network-error resources.
 */
package ro.pelvibex.app.ui.common.global

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.core_ui.style.PrimaryButton
import ro.pelvibex.app.core_ui.style.alwaysWhite
import ro.pelvibex.app.core_ui.style.freshTypography

@Composable
fun ErrorScreen(viewModel: ErrorViewModel) {
    // observeAsState is called without an initial value, so each state holds null until its
    // LiveData has a value. On that composition the matching element is simply left out.
    val title = viewModel.title.observeAsState()
    val description = viewModel.description.observeAsState()
    val imageResId = viewModel.imageResId.observeAsState()

    PelvibexTheme {
        // The close icon and retry label are passed unconditionally here, so this entry point
        // always shows both controls. Only the image, title and description depend on ViewModel
        // state.
        ErrorScreen(
                modifier = Modifier.fillMaxSize(),
                title = title.value,
                description = description.value,
                imageResId = imageResId.value,
                closeIconResId = R.drawable.ic_close_green,
                onClose = viewModel::onClose,
                tryAgainLabelResId = R.string.label_try_again,
                onTryAgain = viewModel::onTryAgain
        )
    }
}

@Preview
@Composable
private fun ErrorScreenPreview() {
    PelvibexTheme {
        // No callbacks are given, so the default empty lambdas make the close icon and button do
        // nothing in the preview.
        ErrorScreen(
                modifier = Modifier,
                title = R.string.error_title_network,
                description = R.string.error_description_network,
                imageResId = R.drawable.ic_network_error,
                closeIconResId = R.drawable.ic_close_green,
                tryAgainLabelResId = R.string.label_try_again
        )
    }
}

/**
 * Each nullable resource id gates its own element, and a null id skips that element entirely.
 * title and imageResId have no defaults, so callers must state them, but they may still pass null.
 */
@Composable
fun ErrorScreen(
        modifier: Modifier,
        title: Int?,
        description: Int? = null,
        imageResId: Int?,
        closeIconResId: Int? = null,
        onClose: () -> Unit = {},
        tryAgainLabelResId: Int? = null,
        onTryAgain: () -> Unit = {},
        verticalArrangement: Arrangement.Vertical = Arrangement.Center,
) {
    // Box layers its children in declaration order: icon, then content column, then button. Every
    // child sets its own align, so the TopStart content alignment only acts as the fallback.
    Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
    ) {
        if (closeIconResId != null) {
            // clickable comes after padding in the chain, so only the icon itself responds to
            // taps, not the FullPadding around it.
            Image(
                    painter = painterResource(closeIconResId),
                    contentDescription = "Close icon",
                    modifier = Modifier
                            .wrapContentSize()
                            .padding(FullPadding)
                            .clickable { onClose() }
                            .align(Alignment.TopStart),
            )
        }
        // The content column is centered in the whole Box, independent of whether the close icon
        // or button exist. Its height wraps its children, and verticalArrangement is applied
        // inside it.
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(FullPadding)
                        .align(Alignment.Center),
                verticalArrangement = verticalArrangement,
                horizontalAlignment = Alignment.Start
        ) {
            if (imageResId != null) {
                Image(
                        painter = painterResource(imageResId),
                        contentDescription = "Error image",
                        modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(FullPadding)
                )
            }
            // The title uses darkGray h5 while the description below uses the lighter
            // subtleDarkGray subtitle1, so the title reads as the heading.
            if (title != null) {
                Text(
                        text = stringResource(title),
                        modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(Padding),
                        color = PelvibexTheme.colors.darkGray,
                        textAlign = TextAlign.Center,
                        style = freshTypography.h5
                )
            }
            if (description != null) {
                Text(
                        text = stringResource(description),
                        modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(Padding),
                        color = PelvibexTheme.colors.subtleDarkGray,
                        textAlign = TextAlign.Center,
                        style = freshTypography.subtitle1
                )
            }
        }
        // The button sits in its own full-width column aligned to BottomCenter, so it stays at the
        // bottom edge while the content column stays centered.
        if (tryAgainLabelResId != null) {
            Column(
                    modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
            ) {
                // Colors are overridden to the theme primary background with alwaysWhite content
                // rather than the ButtonDefaults colors.
                PrimaryButton(
                        modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(FullPadding),
                        text = stringResource(tryAgainLabelResId),
                        onClick = onTryAgain,
                        colors = ButtonDefaults.buttonColors(
                                backgroundColor = PelvibexTheme.colors.primary,
                                contentColor = alwaysWhite
                        ),
                        textStyle = freshTypography.subtitle1
                )
            }
        }
    }
}
