/*
 * Renders the three-month Genius trial promo as a Compose screen driven by a view model's state
 * and error flows. GeniusTrial3MScreen collects both flows, shows a loader while loading and the
 * eligible promo once eligible, and routes the close icon and the start button to view-model
 * calls. The eligible promo stacks a header image, a title, a highlighted description and a
 * two-per-row feature grid in a scrolling area above a footer that stays on screen. StyledText is
 * shared by the descriptive texts to color or bold one phrase inside a string resource. Errors
 * appear as a long snackbar, after which the view model is asked to clear them.
 */
package ro.pelvibex.app.ui.genius.promo

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.FreshTypography
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.lightColors
import ro.pelvibex.app.core_ui.loading.LoadingComponent
import ro.pelvibex.app.core_ui.style.PrimaryButton

/**
 * Draws one feature as an icon in a 46dp light-gray circle above a centered, extra-bold caption.
 * The same description string is both the caption and the icon's content description. The caller's
 * modifier decides the width, and FeatureList passes a row weight for it.
 */
@Composable
fun FeatureItem(modifier: Modifier, description: String, @DrawableRes iconRes: Int) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Icon container with a subtle background
        Box(
            modifier = Modifier
                .size(46.dp) // Fixed size for the icon circle
                .background(colorResource(R.color.ultra_light_gray), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = description, // Accessibility
                tint = PelvibexTheme.colors.primary
            )
        }
        Spacer(modifier = Modifier.height(Spacing.M)) // Space between icon and text
        Text(
            text = description,
            style = FreshTypography.body2.copy(fontWeight = FontWeight.ExtraBold),
            color = PelvibexTheme.colors.darkGray,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Builds the feature grid by splitting the list into rows of at most two items. For example, five
 * features give rows of 2, 2 and 1; every item has weight 1f, so the single item in the last row
 * takes the full row width. A Spacing.M gap follows every row, including the last.
 */
@Composable
fun FeatureList(features: List<GeniusFeaturePromos>) {
    // Iterate over features in chunks of 2
    features.chunked(2).forEach { rowFeatures ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.L),
            // If there is only one feature, center it. Otherwise, space items.
            horizontalArrangement = if (features.size == 1) Arrangement.Center else Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // In a two-item row each item gets half the width, minus its own Spacing.M end
            // padding. That padding also leaves a gap to the right of the second item.
            rowFeatures.forEach { feature ->
                FeatureItem(
                    modifier = Modifier
                        .weight(1f)
                        // End padding only when there is more than one feature
                        .padding(end = if (features.size > 1) Spacing.M else 0.dp),
                    description = feature.description,
                    iconRes = feature.iconResId
                )
                // This checks the size of the whole list, not the row. With exactly one feature,
                // the item and this spacer share the row by equal weight, so the item occupies the
                // left half.
                if (features.size == 1) {
                    Spacer(Modifier.weight(1f)) // Spacer to allow centered arrangement
                }
            }
        }
        Spacer(modifier = Modifier.height(Spacing.M))
    }
}


/**
 * Lays out the promo for an eligible user: a weighted, scrolling upper column with the image,
 * title, description and features, and a footer with a second highlighted text and the start
 * button. The footer is measured first and the upper column gets the rest of the height. onAction
 * is passed straight to the button.
 */
@Composable
fun GeniusEligiblePromoComponent(
    state: GeniusPromoState.GeniusEligible,
    onAction: () -> Unit
) {
    // Scrollable content area on top, footer with the action button below
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Spacing.L),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only this upper part scrolls, so the footer with the button stays on screen. It takes the
        // height that the footer leaves.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(Spacing.L), // <--- Padding inside the scrollable area
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header image sits in a full-width container, so it stays centered whatever its
            // intrinsic size.
            GeniusHeaderImageContainer(
                R.drawable.ic_genius_3m,
                "Genius 3M image"
            )
            Spacer(modifier = Modifier.height(Spacing.L))
            Text(
                text = stringResource(R.string.genius_3m_title),
                style = FreshTypography.h5.copy(
                    color = PelvibexTheme.colors.darkGray,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Spacing.M, end = Spacing.M)
            )
            Spacer(modifier = Modifier.height(Spacing.XL))
            // The full text and the part to highlight are separate resources, and StyledText
            // colors only the first place the part appears. If the part is not found word for word
            // in the full text for the current locale, the whole description shows unstyled.
            val fullDescription = stringResource(R.string.genius_3m_description_full)
            val descriptionToStyle = stringResource(R.string.genius_3m_description_part_to_style)

            StyledText(
                modifier = Modifier.fillMaxWidth(),
                fullText = fullDescription,
                partToStyle = descriptionToStyle,
                textStyle = FreshTypography.body2.copy(
                    color = PelvibexTheme.colors.darkGray,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.SemiBold
                ),
                style = SpanStyle(
                    color = PelvibexTheme.colors.primary,
                )
            )
            Spacer(modifier = Modifier.height(Spacing.XL))
            // Rows and items come straight from the state, so the grid grows with the state's
            // feature list.
            FeatureList(state.features)
        }


        // The footer takes the height of its text and button, so neither is cut on a short screen.
        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            // Same highlighting rule as the description: the first match of the part is shown in
            // the primary color, and with no match the footer text is plain.
            val fullText2 = stringResource(R.string.genius_3m_footer_full)
            val textToStyle2 = stringResource(R.string.genius_3m_footer_part_to_style)
            StyledText(
                modifier = Modifier.fillMaxWidth(),
                fullText = fullText2,
                partToStyle = textToStyle2,
                textStyle = FreshTypography.body2.copy(
                    color = PelvibexTheme.colors.darkGray,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.SemiBold
                ),
                style = SpanStyle(
                    color = PelvibexTheme.colors.primary,
                )
            )
            Spacer(modifier = Modifier.height(Spacing.M))
            // Enabled colors are primary with white text. The disabled colors use primary at 40%
            // alpha, again with white text.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                text = stringResource(R.string.genius_3m_start_button),
                onClick = onAction,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = PelvibexTheme.colors.primary,
                    contentColor = lightColors.white,
                    disabledBackgroundColor = PelvibexTheme.colors.primary.copy(alpha = 0.4f),
                    disabledContentColor = lightColors.white,
                ),
                textStyle = FreshTypography.h6
            )
        }
    }
}

/**
 * Lays out the success view: a trophy image and the 3M image, a title, and a description with one
 * bold phrase. A button below them calls onAction. The content and button columns split the height
 * by weight.
 */
@Composable
fun GeniusEnabledComponent(onAction: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(Spacing.L),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Weights 0.7 and 0.3 give the content and button areas a 7:3 share of the height.
        Column(
            modifier = Modifier
                .weight(0.7f)
                .padding(Spacing.L),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The two header images stack vertically, with the success image above the 3M image,
            // each in its own centered, padded container.
            GeniusHeaderImageContainer(
                R.drawable.ic_cup_success,
                "Genius 3M success image"
            )
            GeniusHeaderImageContainer(
                R.drawable.ic_genius_3m,
                "Genius 3M image"
            )
            Text(
                text = stringResource(R.string.genius_3m_enabled_title),
                style = FreshTypography.h5.copy(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                ),
                color = PelvibexTheme.colors.darkGray,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Spacing.M, end = Spacing.M)
            )
            val fullText = stringResource(R.string.genius_3m_enabled_description_full)
            val textToStyle = stringResource(R.string.genius_3m_enabled_description_part_to_style)
            // Unlike the eligible layout, this span only makes the phrase bold and keeps the base
            // text color, and the base style is not SemiBold.
            StyledText(
                modifier = Modifier.fillMaxWidth(),
                fullText = fullText,
                partToStyle = textToStyle,
                textStyle = FreshTypography.body2.copy(
                    color = PelvibexTheme.colors.darkGray,
                    textAlign = TextAlign.Center,
                ),
                style = SpanStyle(
                    fontWeight = FontWeight.Bold
                )
            )
        }
        Column(
            modifier = Modifier.weight(0.3f),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                text = stringResource(R.string.genius_3m_see_benefits_button),
                onClick = onAction,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = PelvibexTheme.colors.primary,
                    contentColor = lightColors.white,
                    disabledBackgroundColor = PelvibexTheme.colors.primary.copy(alpha = 0.4f),
                    disabledContentColor = lightColors.white,
                ),
                textStyle = FreshTypography.h6
            )
        }
    }
}

/**
 * Wraps one drawable in a full-width column with Spacing.S padding so that it is centered
 * horizontally. The content description is passed through for accessibility.
 */
@Composable
fun GeniusHeaderImageContainer(
    @DrawableRes image: Int,
    contentDescription: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.S),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = image),
            contentDescription = contentDescription
        )
    }
}

@Composable
@Preview(showBackground = true)
fun GeniusPromoScreenPreview() {
    PelvibexTheme {

    }
}

/**
 * Collects the view model's state and error flows and hosts them in a themed Scaffold. The top bar
 * has a close icon, the snackbar host shows errors, and the body is chosen from the current state.
 */
@Composable
fun GeniusTrial3MScreen(viewModel: GeniusTrial3MViewModel) {
    val state by viewModel.state.collectAsState()
    // A non-null value is a message to show in a snackbar. The effect below reacts to each change
    // of this value.
    val error by viewModel.snackbarErrorMessage.collectAsState()
    // The host state is remembered so the same host survives recompositions, and the Scaffold and
    // the effect share it.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on error, so a new message cancels any running effect and starts a new one.
    // showSnackbar suspends until the snackbar leaves, so clearError runs only after the message
    // has been displayed or dismissed.
    LaunchedEffect(error) {
        error?.let { message ->
            snackbarHostState.showSnackbar(message = message, duration = SnackbarDuration.Long)
            // This is reached only when the snackbar was not cancelled by a newer error first.
            viewModel.clearError()
        }
    }
    PelvibexTheme {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(PelvibexTheme.colors.background),
            topBar = {
                TopAppBar(
                    title = {},
                    backgroundColor = PelvibexTheme.colors.background,
                    navigationIcon = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = "close genius promo",
                            modifier = Modifier.clickable {
                                // Tapping the close icon leaves it to the view model to decide
                                // what dismissing means.
                                viewModel.onDismiss()
                            },
                            tint = PelvibexTheme.colors.primary
                        )
                    }
                )
            },
            snackbarHost = {
                SnackbarHost(snackbarHostState, snackbar = { data -> Snackbar(snackbarData = data) })
            },
            content = { _ ->
                when (state) {
                    // While loading, the whole content area shows the loading component.
                    GeniusPromoState.Loading -> {
                        LoadingComponent(Modifier.fillMaxSize())
                    }

                    is GeniusPromoState.GeniusEligible -> {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Spacer(
                                modifier = Modifier.height(Spacing.L)
                            )
                            // The explicit cast is needed because state is a delegated property,
                            // which Kotlin cannot smart-cast after the is check. The start button
                            // calls startGenius3M on the view model.
                            GeniusEligiblePromoComponent(
                                state as GeniusPromoState.GeniusEligible,
                                onAction = viewModel::startGenius3M)
                        }
                    }

                    else -> {}
                }
            }
        )
    }
}

/**
 * Shows fullText with the first occurrence of partToStyle drawn with the span style on top of
 * textStyle. For example, fullText "Try Genius now" with partToStyle "Genius" gives startIndex 4
 * and endIndex 10, and it renders "Try ", a styled "Genius", then " now".
 */
@Composable
fun StyledText(
    modifier: Modifier,
    fullText: String,
    partToStyle: String,
    textStyle: TextStyle,
    style: SpanStyle
) {
    val startIndex = fullText.indexOf(partToStyle)

    // When there is no match, the text is drawn with the same modifier and base style, only
    // without a span.
    if (startIndex == -1) {
        BasicText(
            text = fullText,
            modifier = modifier,
            style = textStyle
        )
        return
    }
    val endIndex = startIndex + partToStyle.length
    BasicText(
        modifier = modifier,
        text = buildAnnotatedString {
            // The three substrings together rebuild fullText exactly, so the shown text never
            // changes. Only the middle slice carries the span style.
            append(fullText.substring(0, startIndex))
            withStyle(style = style) {
                append(fullText.substring(startIndex, endIndex))
            }
            append(fullText.substring(endIndex))
        },
        style = textStyle
    )
}
