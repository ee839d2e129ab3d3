/*
 * Renders a checkout section made of a header row and, when there are vouchers, a horizontally
 * scrolling row of voucher cards. VoucherCarouselComponent stacks VoucherCarouselHeader above
 * VoucherList, and whether a Link is passed decides both the header's style and the list's start
 * padding. Each card is drawn by VoucherItem. Its button calls applyVoucher or removeVoucher with
 * the voucher code depending on isAdded, and tapping its title passes the code to
 * openVoucherDetails. The caller owns scrollVouchersToStart: setting it to true scrolls the row
 * back to its first card, and VoucherList then sets it back to false.
 */
package ro.pelvibex.app.ui.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.DefaultIconSize
import ro.pelvibex.app.core_ui.style.Dim_10_DP
import ro.pelvibex.app.core_ui.style.Dim_12_DP
import ro.pelvibex.app.core_ui.style.Dim_20_DP
import ro.pelvibex.app.core_ui.style.Dim_60_DP
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.HalfPadding
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.data.models.local.Link
import ro.pelvibex.app.data.models.local.Voucher

/**
 * The header is drawn even when vouchers is null or empty, so the title still shows with no cards
 * under it. navigateToMore defaults to a no-op, so if a link is passed without a callback, tapping
 * the link chip does nothing.
 */
@Composable
fun VoucherCarouselComponent(
    vouchers: List<Voucher>?,
    title: String,
    link: Link? = null,
    scrollVouchersToStart: MutableState<Boolean>,
    removeVoucher: (String) -> Unit,
    applyVoucher: (String) -> Unit,
    openVoucherDetails: (String) -> Unit,
    navigateToMore: (String) -> Unit = {}
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        VoucherCarouselHeader(title = title, link, navigateToMore)

        // isNullOrEmpty covers both null and an empty list, so VoucherList is composed only with
        // at least one voucher.
        if (!vouchers.isNullOrEmpty()) {
            // link == null is passed as noLink, which sets the list's start padding to Dim_60_DP
            // instead of Spacing.L.
            VoucherList(vouchers, link == null, scrollVouchersToStart, removeVoucher, applyVoucher, openVoucherDetails)
        }
    }
}

/**
 * The header has two looks chosen by link. With no link it shows a leading voucher icon, a
 * normal-weight 16sp gray title and a trailing arrow. With a link it shows a bold 18sp black
 * title, then a tappable chip holding link.title and a forward image, then a Spacing.L spacer.
 * Each piece sits in its own if block so the children keep their left-to-right order in both
 * cases.
 */
@Composable
fun VoucherCarouselHeader(title: String, link: Link?, navigateToMore: (String) -> Unit) {
    // Start is used with no link and SpaceBetween with a link, although the weighted title already
    // takes all remaining width in both cases.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = if (link == null) Arrangement.Start else Arrangement.SpaceBetween
    ) {
        if (link == null) {
            Icon(
                painter = painterResource(id = R.drawable.ic_voucher),
                contentDescription = "",
                modifier = Modifier.padding(start = Spacing.L),
                tint = colorResource(id = R.color.semi_gray)
            )
        }

        // The title's start padding is Dim_20_DP when it follows the voucher icon, or Spacing.L
        // when it is the first child in the row.
        val startSpace = if (link == null) Dim_20_DP else Spacing.L
        // weight(1f) gives the title whatever width the icon, arrow or chip leave over, and
        // maxLines = 1 keeps it on one line.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(start = startSpace, end = Dim_10_DP),
            maxLines = 1,
            style = freshTypography.subtitle1.copy(
                color = if (link == null) PelvibexTheme.colors.subtleDarkGray else PelvibexTheme.colors.black,
                fontSize = if (link == null) 16.sp else 18.sp,
                fontWeight = if (link == null) FontWeight.Normal else FontWeight.Bold
            )
        )

        if (link != null) {
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .background(
                        color = colorResource(id = R.color.light_gray),
                        shape = RoundedCornerShape(Padding)
                    ).clickable {
                        // The chip passes link.url, not link.title, to the caller.
                        navigateToMore(link.url)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = link.title,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = Padding, top = HalfPadding, bottom = HalfPadding)
                    ,
                    color = colorResource(id = R.color.subtle_dark_gray),
                    style = freshTypography.body2.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_go_forward),
                    contentDescription = "go forward",
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 0.dp, top = HalfPadding, end = HalfPadding, bottom = HalfPadding),
                    alignment = Alignment.CenterEnd
                )
            }
        }

        // The ic_arrow_down drawable is turned by 270 degrees. Because size comes before padding,
        // the end padding is taken from inside the DefaultIconSize box rather than added around
        // it.
        if (link == null) {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = "",
                modifier = Modifier
                    .size(DefaultIconSize)
                    .padding(end = Spacing.L)
                    .rotate(270f),
                tint = colorResource(id = R.color.semi_gray)
            )
        }

        // Keeps a Spacing.L gap between the chip and the row's end edge.
        if (link != null) {
            Spacer(modifier = Modifier.width(Spacing.L))
        }
    }
}

/**
 * The button's content follows voucher.isAdded, and every click goes to onToggleAdd, which
 * VoucherList builds. The title is a separate tap target that opens details by code.
 */
@Composable
fun VoucherItem(voucher: Voucher, onToggleAdd: () -> Unit, openVoucherDetails: (String) -> Unit) {
    // This one color is shared by the title text, its dashed underline and the date label.
    val strokeColor = PelvibexTheme.colors.darkGray

    // Draws 10px dashes with 10px gaps, starting at phase 0. A 100px-wide title therefore gets
    // dashes at 0, 20, 40, 60 and 80px, which is 5 dashes.
    val dashedPathEffect =
        PathEffect.dashPathEffect(intervals = floatArrayOf(10f, 10f), phase = 0f)

    // The card may be narrower than 280dp but never wider, and its border follows a Spacing.M
    // rounded shape.
    Box(
        modifier = Modifier
            .border(1.dp,
                PelvibexTheme.colors.lightGray,
                RoundedCornerShape(Spacing.M))
            .widthIn(max = 280.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(Spacing.L),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title and the date are each skipped when null, so a card can show only its
                // button.
                voucher.title?. let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .clickable {
                                // When the code is null, the title still takes taps but calls
                                // nothing.
                                voucher.code?.let { it1 -> openVoucherDetails(it1) }
                            }
                            .drawBehind {
                                val strokeWidth = 1.dp.toPx()
                                // The underline sits 2sp above the bottom of the text's box. For
                                // example, with a 40px-tall box where 2sp converts to 5px, y is
                                // 35px. The stroke is 1dp converted to pixels.
                                val y = size.height - 2.sp.toPx()

                                drawLine(
                                    color = strokeColor,
                                    start = Offset(0f, y),
                                    end = Offset(size.width, y),
                                    strokeWidth = strokeWidth,
                                    pathEffect = dashedPathEffect
                                )
                            },
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = freshTypography.body1.copy(
                            color = strokeColor,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }

                voucher.dateLabel?.let {
                    Text(
                        text = it,
                        maxLines = 1,
                        style = freshTypography.body2.copy(
                            color = strokeColor
                        )
                    )
                }
            }

            Spacer(modifier = Modifier.width(Spacing.L))
            // The button uses a secondary background with primary-tinted content in both states.
            Button(
                onClick = onToggleAdd,
                shape = RoundedCornerShape(Dim_12_DP),
                colors = ButtonDefaults.buttonColors(backgroundColor = PelvibexTheme.colors.secondary)
            ) {
                // When isAdded is true the button shows a trash icon, otherwise the label_apply
                // string. The click handler is the same onToggleAdd either way.
                if (voucher.isAdded) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_trash),
                        contentDescription = "",
                        tint = PelvibexTheme.colors.primary
                    )
                } else {
                    Text(
                        text = stringResource(R.string.label_apply),
                        color = PelvibexTheme.colors.primary,
                        maxLines = 1,
                        style = freshTypography.caption.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        }
    }
}

/**
 * Lays out the cards lazily in a horizontal row and holds the scroll state. noLink only changes
 * the start content padding.
 */
@Composable
fun VoucherList(
    vouchers: List<Voucher>,
    noLink: Boolean,
    scrollVouchersToStart: MutableState<Boolean>,
    removeVoucher: (String) -> Unit,
    applyVoucher: (String) -> Unit,
    openVoucherDetails: (String) -> Unit
) {
    val listState = rememberLazyListState()

    // The effect is keyed on the flag's value, so it restarts whenever the flag changes, but it
    // scrolls only when the flag is true. Resetting the flag to false lets a later true trigger
    // another scroll. The reset itself restarts the effect once, and that run does nothing because
    // the value is now false.
    LaunchedEffect(scrollVouchersToStart.value) {
        if (scrollVouchersToStart.value) {
            listState.animateScrollToItem(0)
            // This runs only after animateScrollToItem returns. If the effect is cancelled
            // mid-scroll, the flag stays true, and the scroll runs again the next time this
            // composable enters composition.
            scrollVouchersToStart.value = false
        }
    }

    // Start padding is Dim_60_DP when the header has no link and Spacing.L otherwise. Cards are
    // spaced Spacing.M apart.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.L),
        state = listState,
        contentPadding = PaddingValues(start = if (noLink) Dim_60_DP else Spacing.L, end = Spacing.L),
        reverseLayout = false,
        horizontalArrangement = Arrangement.spacedBy(Spacing.M)
    ) {
        // Each card's toggle is built from that item's own voucher. A voucher that is not added
        // calls applyVoucher, and an added one calls removeVoucher, both with its code.
        itemsIndexed(
            items = vouchers
        ) {index, voucher ->
            VoucherItem(
                voucher,
                onToggleAdd = {
                    if (!voucher.isAdded) {
                        // A null code makes the button do nothing in either state.
                        voucher.code ?. let { applyVoucher(it) }
                    } else {
                        voucher.code ?. let { removeVoucher(it) }
                    }
                },
                openVoucherDetails
            )
        }
    }
}
