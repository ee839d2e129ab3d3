/*
 * Shows a paged loyalty history as a list of cards that expand to reveal detail rows and an
 * optional PDF download link. LoyaltyHistoryContent picks a loading, list or empty screen from the
 * paging refresh state and the item count. The list branch passes each loaded item to
 * HistoryItemCard, which builds its row from IconBox, TitleText, SubtitleText, DateTimeAndLabel
 * and LabelAndSublabel. Which cards are open is kept in one map owned by LoyaltyHistoryContent; a
 * card holds no such state and only reports taps through its callback. The filter, sort and PDF
 * actions are passed to the caller unchanged.
 */
package ro.pelvibex.app.ui.freshclub.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.DISABLED_BUTTON_ALPHA
import ro.pelvibex.app.core_ui.FULL_ALPHA
import ro.pelvibex.app.core_ui.noRippleClickable
import ro.pelvibex.app.core_ui.pagingLoadStateItem
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.asColor
import ro.pelvibex.app.core_ui.style.cornerRadius
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.lightColors
import ro.pelvibex.app.core_ui.toRelativeDateString
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.models.local.loyalty.history.LoyaltyHistoryItem
import ro.pelvibex.app.data.models.local.loyalty.history.LoyaltyIcon
import ro.pelvibex.app.data.models.local.loyalty.history.LoyaltyIconBgColor

/**
 * Builds the screen from a when whose order decides the outcome. The first true branch wins, so a
 * refresh in progress hides items that are already loaded. A refresh state of NotLoading with zero
 * items and pagination not yet at its end falls to the empty else branch and draws only the
 * column.
 */
@Composable
fun LoyaltyHistoryContent(
    loyaltyHistory: LazyPagingItems<LoyaltyHistoryItem>,
    filterId: Int?,
    sort: Sort?,
    onFilters: () -> Unit,
    onSort: () -> Unit,
    onDownloadPdf: (String, String) -> Unit
) {

    // Maps each item's hashCode to whether its card is open, and missing keys count as closed.
    // Because the map is a snapshot state map, writing to it recomposes the cards that read it. It
    // is held with plain remember, so it lasts across recompositions but not once this composable
    // leaves the composition. Items with equal hashCode values share one entry, so they open and
    // close together.
    val expandedStates = remember { mutableStateMapOf<Int, Boolean>() }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        when {

            // Checked before the item count, so each refresh shows the loading component in place
            // of the list, even when pages are already cached.
            loyaltyHistory.loadState.refresh is LoadState.Loading -> {

                LoadingStateComponent(
                    filtersCount = filterId,
                    sort = sort,
                    onFilters = onFilters,
                    onSort = onSort
                )

            }

            // Checked before the error test below, so a refresh that fails while items are still
            // held keeps showing the list. For example, itemCount 12 with refresh Error lands
            // here, not on the empty state.
            loyaltyHistory.itemCount > 0 -> {

                FilterSortComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Spacing.L),
                    filterCount = filterId,
                    sort = sort,
                    onFilters = onFilters,
                    onSort = onSort
                )

                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.ultra_light_gray))
                )

                LazyColumn(
                    contentPadding = PaddingValues(
                        horizontal = Spacing.L,
                        vertical = Spacing.M
                    )
                ) {

                    // Adds a row above the items for the prepend load state. Loading shows a
                    // full-width progress bar. An error shows only an empty full-width box, so a
                    // failed page load leaves blank space.
                    pagingLoadStateItem(
                        loadState = loyaltyHistory.loadState.prepend,
                        keySuffix = "prepend",
                        loading = { Box(Modifier.fillParentMaxWidth()) { ProgressBarBlue() } },
                        error = { Box(Modifier.fillParentMaxWidth()) },
                    )

                    // The list has no item keys, so rows are tracked by position. Reading
                    // loyaltyHistory[index] also tells the paging library which index was reached,
                    // which starts loading further pages. A null entry, meaning a placeholder not
                    // yet loaded, draws nothing.
                    items(loyaltyHistory.itemCount) { index ->
                        loyaltyHistory[index]?.let { item ->
                            val isExpanded = expandedStates[item.hashCode()] ?: false
                            // Each card receives its open flag from the map and writes changes
                            // back through onExpandChanged. Its PDF callback is the caller's
                            // onDownloadPdf passed through as is.
                            HistoryItemCard(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        top = Spacing.M,
                                        bottom = Spacing.S
                                    ),
                                item = item,
                                expanded = isExpanded,
                                onExpandChanged = {
                                    expandedStates[item.hashCode()] = it
                                },
                                onPdfClick = onDownloadPdf
                            )
                        }
                    }

                    // Adds the matching row for the append state below the last item, with the
                    // same full-width progress bar or blank box as the prepend row.
                    pagingLoadStateItem(
                        loadState = loyaltyHistory.loadState.append,
                        loading = { Box(Modifier.fillParentMaxWidth()) { ProgressBarBlue() } },
                        error = { Box(Modifier.fillParentMaxWidth()) },
                    )

                }

            }

            (loyaltyHistory.loadState.refresh is LoadState.NotLoading && loyaltyHistory.loadState.append.endOfPaginationReached && loyaltyHistory.itemCount == 0) ||
                    loyaltyHistory.loadState.refresh is LoadState.Error -> {

                // Reached in two cases: a refresh that finished with no items and pagination at
                // its end, or a failed refresh with no items held. Both show the same empty state.
                // The filter and sort bar stays visible so the user can still change the query.
                FilterSortComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Spacing.L),
                    filterCount = filterId,
                    sort = sort,
                    onFilters = onFilters,
                    onSort = onSort
                )

                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.ultra_light_gray))
                )

                EmptyStateComponent()

            }

            else -> {}
        }

    }

}

/**
 * Draws one history entry, with an icon, a title and subtitle, a date and amount label, and a
 * chevron. A tap anywhere on the card asks the caller to flip the open flag. The details section
 * and the PDF link exist only when details are not empty. For an item without details a tap still
 * flips the stored flag, but nothing visible changes.
 */
@Composable
fun HistoryItemCard(
    modifier: Modifier,
    item: LoyaltyHistoryItem,
    expanded: Boolean,
    onExpandChanged: (Boolean) -> Unit,
    onPdfClick: (String, String) -> Unit
) {

    // Animates to 180 only when the card is open and has details. The chevron of an item without
    // details therefore always points down.
    val rotation by animateFloatAsState(
        targetValue = if (expanded && item.details?.isNotEmpty() == true) 180f else 0f,
        label = "rotation chevron"
    )

    val statusModifier = when {
        // Expired or cancelled entries are drawn at half opacity. The alpha is chained after the
        // click handler, so these faded cards still respond to taps.
        item.isStatusExpired || item.isStatusCancelled -> Modifier.alpha(0.5f)
        else -> Modifier
    }

    Column(
        modifier = modifier.noRippleClickable {
            // Sends the opposite of the flag it was given. The card relies on the caller to store
            // the new value and recompose it.
            onExpandChanged(!expanded)
        }.then(statusModifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            IconBox(item.icon, item.iconBgColor)

            Spacer(modifier = Modifier.width(Spacing.M))

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                TitleText(item.title, item.isStatusCancelled)

                item.subtitle?.let {
                    // The subtitle turns red when the item's pending-expired flag is set, and is
                    // semi gray otherwise.
                    SubtitleText(it, item.isStatusPendingExpired)
                }
            }

            Spacer(modifier = Modifier.width(Spacing.M))

            // The label stands below the date: beside it, on a narrow screen, it had no width left.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                item.datetime?.let {
                    // The date is struck through for cancelled items, the same as the title and
                    // the label.
                    DateTimeAndLabel(it, item.isStatusCancelled)
                }
                // The spacer is added only together with the label, so an item without one has no
                // gap below the date.
                if (item.label != null) {
                    Spacer(modifier = Modifier.height(Spacing.XS))
                    LabelAndSublabel(
                        label = item.label,
                        sublabel = item.sublabel,
                        isIncome = item.isTypeIncome,
                        isCancelled = item.isStatusCancelled
                    )
                }
            }

            // The two text columns each have weight 1 and the chevron box has 0.15. After the icon
            // and spacers are measured, the box gets 0.15 / 2.15 of the remaining width, about 7%,
            // and each column gets about 46.5%.
            Spacer(modifier = Modifier.width(Spacing.S))

            Box(
                modifier = Modifier
                    .weight(0.15f)
                    .alpha(if (!item.details.isNullOrEmpty()) FULL_ALPHA else DISABLED_BUTTON_ALPHA),
                contentAlignment = Alignment.CenterEnd
            ) {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.rotate(rotation),
                    tint = lightColors.semiGray
                )
            }
        }

        // The animated section is only built when details exist, so the open flag has no effect on
        // items without details.
        if (!item.details.isNullOrEmpty()) {
            // Opening expands the section over 300 ms with a decelerating curve and fades it in
            // from 0.3 alpha. Closing shrinks it over 300 ms with an accelerating curve and fades
            // it out to 0.
            AnimatedVisibility(
                visible = expanded,
                enter = expandVertically(
                    animationSpec = tween(
                        durationMillis = 300,
                        easing = LinearOutSlowInEasing
                    )
                ) + fadeIn(
                    initialAlpha = 0.3f
                ),
                exit = shrinkVertically(
                    animationSpec = tween(
                        durationMillis = 300,
                        easing = FastOutLinearInEasing
                    )
                ) + fadeOut(
                    targetAlpha = 0f
                )
            ) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    Spacer(modifier = Modifier.height(Spacing.M))

                    // Each detail becomes a row: its key in semi gray on the left and its value on
                    // the right. Both texts have weight 1, so they split the row width evenly and
                    // long text wraps within its half.
                    item.details.forEach {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = Spacing.S),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = it.key,
                                modifier = Modifier.weight(1f),
                                color = PelvibexTheme.colors.semiGray,
                                style = freshTypography.caption
                            )

                            Spacer(modifier = Modifier.width(Spacing.M))

                            Text(
                                modifier = Modifier.weight(1f),
                                text = it.value,
                                color = PelvibexTheme.colors.subtleDarkGray,
                                style = freshTypography.caption
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(Spacing.L))

                    // The download row appears only when the item has a PDF URL. It calls
                    // onPdfClick with the URL and the item name, and a trailing spacer follows.
                    // Without a URL the section ends after the single spacer below the details.
                    item.pdfUrl?.let { url ->
                        Row(
                            modifier = Modifier.noRippleClickable {
                                onPdfClick(url, item.itemName)
                            },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {

                            Icon(
                                painter = painterResource(id = R.drawable.ic_receipt),
                                contentDescription = "receipt icon",
                                tint = PelvibexTheme.colors.primary
                            )

                            Spacer(modifier = Modifier.width(Spacing.S))

                            Text(
                                text = stringResource(id = R.string.label_download_pdf),
                                modifier = Modifier.weight(1f),
                                color = PelvibexTheme.colors.primary,
                                style = freshTypography.h6
                            )

                        }

                        Spacer(modifier = Modifier.height(Spacing.L))

                    }

                }

            }
        }
    }
}

/**
 * Draws a 40 dp rounded box with a 24 dp icon in its center. Both the background and the image are
 * chosen by the system dark theme setting.
 */
@Composable
fun IconBox(icon: LoyaltyIcon?, iconBgColor: LoyaltyIconBgColor?) {

    // The result is null when no colors are given. It is Color.Unspecified when the variant for
    // the current theme is missing. Either way, the background call below receives
    // Color.Unspecified.
    val bgColor = iconBgColor?.let {
        if (isSystemInDarkTheme()) {
            it.dark?.asColor() ?: Color.Unspecified
        } else {
            it.light?.asColor() ?: Color.Unspecified
        }
    }

    Box(
        modifier = Modifier
            .size(40.dp)
            .background(bgColor ?: Color.Unspecified, RoundedCornerShape(cornerRadius)),
        contentAlignment = Alignment.Center
    ) {
        // Loads the dark or light icon URL through Coil with crossfade. When the icon or the
        // chosen variant is null, the request is built with no data.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(if (isSystemInDarkTheme()) icon?.dark else icon?.light)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
        )
    }

}

/**
 * Draws the amount label with an optional sublabel below it, both aligned to the end edge.
 */
@Composable
fun LabelAndSublabel(
    label: String,
    sublabel: String?,
    isIncome: Boolean,
    isCancelled: Boolean
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // As the only weighted child, this spacer takes the width the column does not need. That
        // pushes the label column against the end of the space it is given.
        Spacer(modifier = Modifier.weight(0.1f))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {

            LabelText(label, isIncome, isCancelled)

            sublabel?.let {
                Text(
                    text = it,
                    color = PelvibexTheme.colors.semiGray,
                    textAlign = TextAlign.End,
                    style = freshTypography.caption
                )
            }

        }

    }
}

@Composable
fun LabelText(
    label: String,
    isIncome: Boolean,
    isCancelled: Boolean
) {
    // The label is colored primary for income and red for anything else. It is struck through for
    // cancelled items.
    Text(
        text = label,
        color = if (isIncome) PelvibexTheme.colors.primary else PelvibexTheme.colors.red,
        textDecoration = if (isCancelled) TextDecoration.LineThrough else TextDecoration.None,
        textAlign = TextAlign.End,
        style = freshTypography.body2.copy(fontWeight = FontWeight.Bold)
    )
}

@Composable
fun DateTimeAndLabel(
    datetime: String,
    lineThrough: Boolean
) {
    // Formats the raw datetime string with toRelativeDateString before display. It is bold,
    // end-aligned and struck through when lineThrough is set.
    Text(
        text = datetime.toRelativeDateString(),
        color = PelvibexTheme.colors.darkGray,
        textDecoration = if (lineThrough) TextDecoration.LineThrough else TextDecoration.None,
        textAlign = TextAlign.End,
        style = freshTypography.body2.copy(fontWeight = FontWeight.Bold)
    )
}

@Composable
fun TitleText(
    title: String,
    isCancelled: Boolean
) {
    // The title is dark gray and struck through for cancelled items.
    Text(
        text = title,
        color = PelvibexTheme.colors.darkGray,
        textDecoration = if (isCancelled) TextDecoration.LineThrough else TextDecoration.None,
        style = freshTypography.subtitle1
    )
}

@Composable
fun SubtitleText(subtitle: String, isPending: Boolean) {
    // The subtitle is red when isPending is set and semi gray otherwise, in caption style.
    Text(
        text = subtitle,
        color = if (isPending) PelvibexTheme.colors.red else PelvibexTheme.colors.semiGray,
        style = freshTypography.caption
    )
}
