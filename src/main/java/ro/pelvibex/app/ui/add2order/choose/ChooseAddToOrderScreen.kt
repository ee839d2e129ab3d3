/*
 * Renders a Compose screen where the user either picks an existing pending order to add items to
 * or starts a new order. The public composable collects the view model's content flow and forwards
 * the three user actions back to it. The private overload holds only two saved list positions: one
 * for the selected order and one for the expanded order. Each entry is drawn as a header block or
 * a pending-order row. The complete button reads the selected position back out of the same list
 * to find the order to submit.
 */
package ro.pelvibex.app.ui.add2order.choose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PrimaryButton
import ro.pelvibex.app.core_ui.style.baseSize
import ro.pelvibex.app.core_ui.style.dim_16_DP
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.PelvibexTheme.colors
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.lightColors
import ro.pelvibex.app.ui.add2order.ui.DeliveryInfoComponent

@Composable
fun ChooseAddToOrderScreen(
    viewModel: ChooseAddToOrderViewModel
) {
    // Until the flow first emits, the list is empty, so only the close icon and the bottom bar are
    // visible and the complete button stays disabled.
    val orders by viewModel.content.collectAsState(emptyList())

    PelvibexTheme {
        Scaffold(backgroundColor = colors.background) {
            // The completion lambda receives the entry found at the selected position. The safe
            // cast yields a null token instead of throwing if anything but a pending order
            // arrives, and that null is still passed on to onAddToOrder.
            ChooseAddToOrderScreen(
                orders = orders,
                onNewOrder = { viewModel.onNewOrder() },
                onComplete = { viewModel.onAddToOrder((it as? AddToOrderUI.PendingOrder)?.pendingOrder?.orderToken) },
                onClose = { viewModel.onDismiss() }
            )
        }
    }
}

/**
 * Stateless apart from the saved selection and expansion positions, so the preview can drive it
 * with a hand-built list and empty callbacks.
 */
@Composable
private fun ChooseAddToOrderScreen(
    orders: List<AddToOrderUI>,
    onNewOrder: () -> Unit,
    onComplete: (AddToOrderUI) -> Unit,
    onClose: () -> Unit
) {
    // -1 means no order is selected / expanded
    val selected = rememberSaveable { mutableStateOf(-1) }
    // Expansion is independent of selection, so one row can be expanded while a different row is
    // selected. Both values are positions from itemsIndexed and count header entries too. With one
    // header first, the first pending order is position 1.
    val expanded = rememberSaveable { mutableStateOf(-1) }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The list's constraint takes the close and bottomBar references, so the list is laid out
        // against the close icon above it and the bottom bar below it.
        val (header, close, bottomBar, list) = createRefs()

        // A fixed 16 dp strip at the top that the close icon is linked to, which pushes the icon
        // down without adding top padding to the icon itself.
        Spacer(
            modifier = Modifier
                .constrainAs(header) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth()
                .height(height = 16.dp)
        )

        // The padding comes after size and before clickable. The icon stays a 40 dp square, but
        // the tap area is the inner region left after the 8 dp start and bottom padding, not the
        // full square.
        Icon(
            modifier = Modifier
                .constrainAs(close) {
                    top.linkTo(header.bottom)
                    start.linkTo(parent.start)
                }
                .size(40.dp)
                .padding(
                    start = 8.dp,
                    bottom = 8.dp
                )
                .clickable(onClick = onClose),
            painter = painterResource(id = R.drawable.ic_close_green),
            contentDescription = "close",
            tint = colors.primary
        )

        // Hosts the lazy list. wrapContentHeight lets the list take only the height its items need
        // when they fit in the space between the close icon and the bottom bar.
        Column(
            modifier = Modifier
                .constrainAs(list, BetweenConstraint(close, bottomBar)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
            ) {
                // The index is the position in the whole orders list, headers included, and it is
                // what the selected and expanded state store. Any AddToOrderUI subtype other than
                // Header or PendingOrder draws nothing but still takes up an index. Tapping an
                // expanded row's arrow collapses it: with expanded = 2, tapping row 2 sets -1,
                // while tapping row 3 sets 3 and closes row 2. At most one row is expanded at a
                // time.
                itemsIndexed(orders) { index, item ->
                    when (item) {
                        is AddToOrderUI.Header -> AddToOrderHeader(
                            modifier = Modifier.fillMaxWidth(),
                            title = item.title,
                            description = item.description
                        )
                        is AddToOrderUI.PendingOrder -> AddToOrderItem(
                            modifier = Modifier.fillMaxWidth(),
                            selected = selected.value == index,
                            expanded = expanded.value == index,
                            title = item.pendingOrder.title,
                            errorMessage = item.pendingOrder.errorMessage,
                            warnings = item.pendingOrder.warnings,
                            deliveryDate = item.pendingOrder.deliveryDate,
                            deliveryInterval = item.pendingOrder.deliveryInterval,
                            onSelect = { selected.value = index },
                            onExpand = { expanded.value = if (expanded.value == index) -1 else index }
                        )
                        else -> Unit
                    }
                }
            }
        }

        // Pinned to the bottom of the parent, so the notice and both buttons stay visible while
        // the list above scrolls.
        Column(
            modifier = Modifier
                .constrainAs(bottomBar) {
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
                .wrapContentHeight()
                .padding(vertical = Spacing.L),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = Spacing.L),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = "",
                    tint = colorResource(R.color.dark_yellow)
                )
                Spacer(
                    modifier = Modifier
                        .width(Spacing.M)
                )
                Text(
                    text = stringResource(id = R.string.choose_add_to_order_voucher_notice),
                    style = freshTypography.caption.copy(color = colors.subtleDarkGray)
                )
            }

            Spacer(
                modifier = Modifier
                    .height(Spacing.L),
            )

            // The new-order action is outlined: its background matches the screen and its text and
            // border use the primary color. It calls onNewOrder whatever the current selection is.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = dim_16_DP, end = dim_16_DP),
                text = stringResource(id = R.string.button_new_order),
                onClick = onNewOrder,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colors.background,
                    contentColor = colors.primary
                ),
                textStyle = freshTypography.h6,
                border = BorderStroke(width = 1.dp, color = colors.primary)
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
            )

            // getOrNull returns null for -1 or for a saved position past the end of a list that
            // has shrunk. The safe cast drops headers, so onComplete only ever receives a pending
            // order. Example: with orders = [Header, A, B] and selected = 2, B is passed. The
            // button is disabled only while selected is -1, and its disabled state shows the
            // primary color at 40 percent alpha.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = dim_16_DP, end = dim_16_DP),
                text = stringResource(id = R.string.complete_order),
                onClick = { (orders.getOrNull(selected.value) as? AddToOrderUI.PendingOrder)?.let(onComplete) },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colors.primary,
                    contentColor = lightColors.white,
                    disabledBackgroundColor = colors.primary.copy(alpha = 0.4f),
                    disabledContentColor = lightColors.white,
                ),
                textStyle = freshTypography.h6,
                enabled = selected.value != -1
            )
        }
    }
}

/**
 * Draws a header entry as a title and a description between fixed gaps of 24 dp above and 16 dp
 * below. Only the horizontal modifier comes from the caller.
 */
@Composable
private fun AddToOrderHeader(
    modifier: Modifier,
    title: String,
    description: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = dim_16_DP, end = dim_16_DP),
            text = title,
            color = colors.darkGray,
            style = freshTypography.h4
        )

        // The description is padded 16 dp on all four sides, unlike the title's horizontal-only
        // padding, so it also gets 16 dp above and below.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
            text = description,
            color = colors.subtleDarkGray,
            style = freshTypography.subtitle1,
            lineHeight = 24.sp
        )

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
        )
    }
}

/**
 * An item counts as enabled exactly when errorMessage is null. A row with an error is dimmed and
 * cannot be selected through its header, but it can still be expanded, and its message is shown in
 * red beneath it.
 */
@Composable
private fun AddToOrderItem(
    modifier: Modifier,
    selected: Boolean,
    expanded: Boolean,
    title: String,
    errorMessage: String? = null,
    warnings: List<String>,
    deliveryDate: String,
    deliveryInterval: String,
    onSelect: () -> Unit,
    onExpand: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        AddToOrderItemHeader(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = dim_16_DP, end = dim_16_DP),
            title = title,
            warnings = warnings,
            selected = selected,
            expanded = expanded,
            onSelect = onSelect,
            onExpand = onExpand,
            enabled = errorMessage == null
        )

        // Only alpha is animated: the footer fades in from 0.3 and out to 0 over 250 ms. The row's
        // height therefore changes at once when the footer enters and only after the fade ends
        // when it exits.
        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn(
                initialAlpha = 0.3f,
                animationSpec = tween(durationMillis = 250, easing = FastOutLinearInEasing)
            ),
            exit = fadeOut(
                targetAlpha = 0.0f,
                animationSpec = tween(durationMillis = 250, easing = FastOutLinearInEasing)
            )
        ) {
            AddToOrderItemFooter(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = dim_16_DP, end = dim_16_DP),
                deliveryDate = deliveryDate,
                deliveryInterval = deliveryInterval,
            )
        }

        // The 0.1 / 0.8 / 0.1 weights centre the error text in the middle 80 percent of the row,
        // in line with the footer and the warning boxes.
        if (errorMessage != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = dim_16_DP, end = dim_16_DP),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(0.1f)
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .weight(0.8f)
                        .padding(start = dim_16_DP, top = dim_16_DP, bottom = 8.dp),
                    text = errorMessage,
                    color = colors.red,
                    style = freshTypography.caption,
                    lineHeight = 18.sp
                )
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(0.1f)
                )
            }
        }

        // Every item, the last one included, ends with 16 dp of space, a 1 dp light-gray divider
        // and another 16 dp of space.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
        )
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = colors.lightGray
        )

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
        )
    }
}

/**
 * Draws an item's delivery details inside the middle 80 percent of a weighted row, using the same
 * 0.1 / 0.8 / 0.1 split as the error row.
 */
@Composable
private fun AddToOrderItemFooter(
    modifier: Modifier,
    deliveryDate: String,
    deliveryInterval: String
) {
    Row(
        modifier = modifier.padding(start = dim_16_DP),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .weight(0.1f)
        )
        DeliveryInfoComponent(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = dim_16_DP)
                .weight(0.8f),
            deliveryInterval = deliveryDate,
            deliveryAddress = deliveryInterval,
        )
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .weight(0.1f)
        )
    }
}

/**
 * Draws the checkbox, title, expand arrow and warning boxes. All taps except the arrow's go
 * through one enabled check.
 */
@Composable
private fun AddToOrderItemHeader(
    modifier: Modifier,
    selected: Boolean,
    expanded: Boolean,
    title: String,
    warnings: List<String>,
    enabled: Boolean = true,
    onSelect: () -> Unit,
    onExpand: () -> Unit
) {

    // The checkbox image, the title and every warning box share this handler. When the item is
    // disabled, taps on them do nothing, so no row with an error can become selected from here.
    val clickable = {
        if (enabled) onSelect()
    }

    Column(
        modifier = modifier.then(Modifier.alpha(if (enabled) 1f else 0.5f)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The checkbox, title and arrow split the row by weights of 0.1, 0.8 and 0.1. The
            // drawable switches between the checked and unchecked round boxes based on selected.
            Image(
                modifier = Modifier
                    .size(size = 24.dp)
                    .weight(weight = 0.1f)
                    .align(Alignment.CenterVertically)
                    .clickable(onClick = clickable),
                painter = painterResource(
                    id = if (selected) R.drawable.ic_checkbox_round_checked else R.drawable.ic_checkbox_round_unchecked
                ),
                contentDescription = "item check icon",
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = dim_16_DP, end = 8.dp)
                    .clickable(onClick = clickable)
                    .weight(0.8f),
                text = title,
                color = colors.darkGray,
                style = freshTypography.h6,
                lineHeight = 24.sp
            )

            // The arrow uses onExpand directly, without the enabled check, so rows with errors can
            // still be expanded. The drawable is shown as is when expanded and turned 180 degrees
            // when collapsed.
            Icon(
                modifier = Modifier
                    .size(size = 24.dp)
                    .weight(weight = 0.1f)
                    .align(Alignment.CenterVertically)
                    .clickable(onClick = onExpand)
                    .rotate(degrees = if (expanded) 0f else 180f),
                painter = painterResource(id = R.drawable.ic_arrow_up),
                contentDescription = "item check icon",
                tint = colors.semiGray
            )
        }

        // Each warning string becomes its own padded row with a light-yellow rounded box. An empty
        // list adds nothing below the title row.
        warnings.forEach {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = dim_16_DP, top = dim_16_DP, end = dim_16_DP, bottom = dim_16_DP),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(0.1f)
                )

                // A 0.1 spacer followed by this 0.9-weight box indents the warnings to line up
                // after the checkbox column. Tapping a box selects the item through the same
                // guarded handler.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clickable(onClick = clickable)
                        .background(
                            color = colorResource(id = R.color.light_yellow),
                            shape = RoundedCornerShape(baseSize)
                        )
                        .weight(0.9f),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(8.dp),
                        text = it,
                        color = colorResource(id = R.color.always_dark_gray),
                        style = freshTypography.subtitle2,
                        lineHeight = 24.sp
                    )
                }
            }
        }
    }
}

/**
 * Builds a header and two pending orders by hand and renders the private screen with empty
 * callbacks. Selection and expansion still respond in interactive preview because that state lives
 * inside the screen.
 */
@Preview
@Composable
private fun PreviewChooseAddToOrderScreen() {
    // Both pending entries share the same title, warning and token, and differ only in delivery
    // date and the isSelected flag.
    val orders = mutableListOf<AddToOrderUI>().apply {
        add(
            AddToOrderUI.Header(
                title = stringResource(id = R.string.choose_add_to_order_title),
                description = stringResource(id = R.string.choose_add_to_order_title)
            )
        )

        add(
            AddToOrderUI.PendingOrder(
                pendingOrder = PendingAddToOrderUI(
                    isSelected = true,
                    orderToken = "1",
                    title = "Adauga produse la comanda ",
                    deliveryDate = "Astazi",
                    deliveryInterval = "10:00-11:00",
                    deliveryAddress = "Moara de Vant, 163B",
                    warnings = listOf("Termen de livrare cu risc!"),
                )
            )
        )

        add(
            AddToOrderUI.PendingOrder(
                pendingOrder = PendingAddToOrderUI(
                    isSelected = false,
                    orderToken = "1",
                    title = "Adauga produse la comanda ",
                    deliveryDate = "20 Martie, 2022",
                    deliveryInterval = "10:00-11:00",
                    deliveryAddress = "Moara de Vant, 163B",
                    warnings = listOf("Termen de livrare cu risc!"),
                )
            )
        )


    }
    // The preview wraps the screen in the app theme so the colors and typography it reads resolve
    // as they do at runtime.
    PelvibexTheme {
        Scaffold {
            ChooseAddToOrderScreen(
                orders = orders,
                onNewOrder = {},
                onComplete = {},
                onClose = {}
            )
        }
    }
}
