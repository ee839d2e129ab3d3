/*
 * Builds a scrolling-free benefits panel in Jetpack Compose from a title plus optional sections,
 * most of which are drawn only when their argument is non-null or, for the period list, non-empty.
 * BenefitsContent stacks them in a fixed order: title, period dropdown, mixed text and image
 * items, main image, subtitle, statistics row, bold and body text, lifetime benefit icons, then a
 * button. The statistics and benefit rows take lists of string pairs and lay them out evenly
 * through StatisticItem and BenefitIcon. Images load asynchronously through Coil, and nothing here
 * holds state, so dropdown choices and button clicks leave only through the callbacks.
 */
package ro.pelvibex.app.core_ui.benefits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import ro.pelvibex.app.core_ui.R
import ro.pelvibex.app.core_ui.SpacerVertical
import ro.pelvibex.app.core_ui.SpannedTextComponent
import ro.pelvibex.app.core_ui.dropdown.SelectableDropdownComponent
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.PrimaryButton
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.cornerRadius
import ro.pelvibex.app.core_ui.style.freshTypography

/**
 * Draws one lifetime benefit as a 66dp light-gray rounded tile holding the image, with its label
 * centered below; the tile's corner radius is twice the shared cornerRadius value.
 */
@Composable
fun BenefitIcon(imageUrl: String, value: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(66.dp)
                .background(
                    color = colorResource(id = R.color.ultra_light_gray),
                    shape = RoundedCornerShape((cornerRadius * 2).dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Crossfade is turned off so the icon appears without a fade, and the label doubles as
            // the accessibility description; the square aspect ratio plus Spacing.M padding keeps
            // the image inset inside the 66dp tile.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(false)
                    .build(),
                contentDescription = value,
                modifier = Modifier
                    .aspectRatio(1f)
                    .padding(Spacing.M),
                contentScale = ContentScale.Fit
            )
        }

        Spacer(modifier = Modifier.height(Spacing.M))

        Text(
            text = value,
            color = PelvibexTheme.colors.darkGray,
            textAlign = TextAlign.Center,
            style = freshTypography.h4.copy(fontWeight = FontWeight.ExtraBold)
        )
    }
}

/**
 * The caller must pass a modifier, since it has no default; btnClickListener receives buttonValue,
 * not the button's label, and that value is null unless one is supplied.
 */
@Composable
fun BenefitsContent(
    modifier: Modifier,
    title: String,
    mainImageUrl: String?,
    periodItems: List<BenefitsPeriodItem>,
    onPeriodSelectionChanged: (BenefitsPeriodItem) -> Unit,
    mainBenefitsItems: List<MainBenefitsItem>?,
    subtitle: String?,
    statisticItems: List<Pair<String, String>>?,
    boldText: String?,
    bodyText: String?,
    lifetimeBenefits: List<Pair<String, String>>?,
    buttonText: String?,
    buttonValue: String? = null,
    btnClickListener: (String?) -> Unit
) {
    Column(modifier = modifier) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = PelvibexTheme.colors.darkGray,
            textAlign = TextAlign.Center,
            style = freshTypography.h5,
        )

        // An empty period list drops both the dropdown and its spacer, so the title is followed
        // directly by the XL gap below.
        if (periodItems.isNotEmpty()) {
            SpacerVertical(Spacing.M)
            SelectableDropdownComponent(
                Modifier
                    .fillMaxWidth()
                    .padding(start = Spacing.XL, end = Spacing.XL),
                periodItems,
                onPeriodSelectionChanged
            )
        }

        // This XL gap is always drawn, even when every optional section below is absent.
        SpacerVertical(Spacing.XL)

        // Items render in list order with spacing that depends on their kind: only TextMedium adds
        // XL gaps above and below, so two TextMedium items in a row end up 2×XL apart, while
        // TextSmall and TextLarge rely only on the image spacing inside
        // displayTextAndImageComponent.
        mainBenefitsItems?.forEach { item ->
            when (item) {
                is MainBenefitsItem.TextSmall -> {
                    displayTextAndImageComponent(
                        text = item.value,
                        imageUrl = item.url,
                        style = freshTypography.body2,
                        color = PelvibexTheme.colors.darkGray
                    )
                }

                is MainBenefitsItem.TextMedium -> {
                    SpacerVertical(Spacing.XL)

                    displayTextAndImageComponent(
                        text = item.value,
                        imageUrl = item.url,
                        style = freshTypography.subtitle1.copy(fontWeight = FontWeight.Bold),
                        color = PelvibexTheme.colors.darkGray
                    )

                    SpacerVertical(Spacing.XL)
                }

                is MainBenefitsItem.TextLarge -> {
                    displayTextAndImageComponent(
                        text = item.value,
                        imageUrl = item.url,
                        style = freshTypography.h3.copy(fontWeight = FontWeight.ExtraBold),
                        color = PelvibexTheme.colors.primary
                    )
                }

                is MainBenefitsItem.Image -> {
                    SpacerVertical(Spacing.L)
                    // Uses CenteredImage's defaults of 125dp minimum width and 105dp minimum
                    // height, capped at 155dp tall.
                    CenteredImage(
                        url = item.url,
                        maxHeight = 155.dp,
                        contentDescription = "icon"
                    )
                    SpacerVertical(Spacing.L)
                }
            }
        }

        // The main image comes after all benefit items and gets a taller 125dp minimum height than
        // the default 105dp.
        mainImageUrl?.let {
            SpacerVertical(Spacing.L)
            CenteredImage(
                url = it,
                maxHeight = 155.dp,
                contentDescription = "main image",
                minHeight = 125.dp
            )
        }

        subtitle?.let {
            SpacerVertical(Spacing.L)
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Spacing.L, end = Spacing.L),
                color = PelvibexTheme.colors.darkGray,
                textAlign = TextAlign.Center,
                style = freshTypography.body2
            )
        }

        // The statistics row adds no spacer of its own; its 16dp vertical padding separates it
        // from the subtitle and the XL gap.
        statisticItems?.let {
            StatisticsRow(it)
        }

        // Drawn regardless of whether boldText, bodyText or anything after them is present.
        SpacerVertical(Spacing.XL)

        boldText?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = PelvibexTheme.colors.darkGray,
                textAlign = TextAlign.Center,
                style = freshTypography.body1.copy(fontWeight = FontWeight.Bold)
            )
        }

        bodyText?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = PelvibexTheme.colors.darkGray,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
        }

        lifetimeBenefits?.let {
            SpacerVertical(Spacing.L)
            BenefitsRow(it)
        }

        // Inside the let, buttonText is already known to be non-null, so it can be passed as the
        // label directly.
        buttonText?.let {
            SpacerVertical(Spacing.M)
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = buttonText,
                onClick = { btnClickListener(buttonValue) },
                textStyle = freshTypography.subtitle1,
            )
        }
    }
}

/**
 * Each pair is read as image URL first and label second; SpaceEvenly gives equal gaps around every
 * icon, and an empty list still takes up the row's vertical padding of two Spacing.L.
 */
@Composable
fun BenefitsRow(lifetimeBenefits: List<Pair<String, String>>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Spacing.L),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        lifetimeBenefits.forEach { benefit ->
            BenefitIcon(imageUrl = benefit.first, value = benefit.second)
        }
    }
}

/**
 * Centers a single image across the full width, passing the URL string straight to Coil with its
 * default request settings, unlike the explicit ImageRequest in BenefitIcon.
 */
@Composable
fun CenteredImage(
    url: String,
    maxHeight: Dp,
    contentDescription: String,
    width: Dp = 125.dp,
    minHeight: Dp = 105.dp
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // heightIn clamps the measured height between minHeight and maxHeight, so with the
        // defaults an image that would be 300dp tall is held to 155dp and ContentScale.Fit shrinks
        // it to fit while keeping its aspect ratio.
        AsyncImage(
            model = url,
            contentDescription = contentDescription,
            modifier = Modifier
                .wrapContentWidth()
                .widthIn(min = width)
                .heightIn(min = minHeight, max = maxHeight),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Shows one statistic as a bold headline number above a smaller description, both centered in the
 * column.
 */
@Composable
fun StatisticItem(number: String, description: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = number,
            color = PelvibexTheme.colors.darkGray,
            textAlign = TextAlign.Center,
            style = freshTypography.h4.copy(fontWeight = FontWeight.ExtraBold)
        )
        Text(
            text = description,
            color = PelvibexTheme.colors.darkGray,
            textAlign = TextAlign.Center,
            style = freshTypography.body2
        )
    }
}

/**
 * Each pair is read as number first and description second, and every item gets an equal share of
 * spacing across the width.
 */
@Composable
fun StatisticsRow(statisticItems: List<Pair<String, String>>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        statisticItems.forEach { statistic ->
            StatisticItem(number = statistic.first, description = statistic.second)
        }
    }
}

/**
 * Renders one benefit text entry with an optional image above it, separated by Spacing.L on both
 * sides of the image.
 */
@Composable
fun displayTextAndImageComponent(
    text: String,
    imageUrl: String?,
    style: TextStyle,
    color: Color
) {
    // The column aligns to the start, yet the image box and the text both fill the width and
    // center their content, so the entry looks centered.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        imageUrl?.let {
            SpacerVertical(Spacing.L)
            CenteredImage(
                url = it,
                maxHeight = 155.dp,
                contentDescription = "icon"
            )
            SpacerVertical(Spacing.L)
        }

        // Text goes through SpannedTextComponent rather than a plain Text, with the style and
        // color chosen by the item kind in BenefitsContent.
        SpannedTextComponent(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            textAlign = TextAlign.Center,
            style = style,
            color = color
        )
    }
}
