/*
 * Draws a product's add-to-cart control, which switches between a collapsed "add" form and an
 * expanded quantity stepper. AddToCartV2Button keeps one local quantity state, seeded from
 * CartButtonState.quantity, and stacks both forms in one Box. Each form shows only through its own
 * AnimatedVisibility: the collapsed form at quantity zero and the expanded form above zero, so a
 * change of count cross-fades between them. Clicks update the shared quantity first and then
 * report through the state's callbacks, and each click is acted on only when state.isAvailable is
 * true. canAddMultipleType picks which buttons appear, and shouldOverlap picks the row arrangement
 * and whether a wide labelled button or an icon-only one is used.
 */
package ro.pelvibex.app.ui.addToCart.button

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.max
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.BaseSize
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.freshTypography

/**
 * Fade length in milliseconds, used for the fade in and fade out of both forms so the two stacked
 * forms cross-fade over the same span.
 */
const val ANIMATION_DURATION = 250

@Composable
fun AddToCartV2Button(
    containerModifier: Modifier = Modifier,
    modifier: Modifier,
    state: CartButtonState
) {
    // The count both forms read and write, so a tap in one form can hide it and show the other.
    // Since remember has no key, a later state.quantity passed in does not reset this value while
    // the composable stays in composition.
    val quantity = remember { mutableIntStateOf(state.quantity) }

    // TopStart alignment puts both children at the same origin, so they overlap while one fades
    // out and the other fades in.
    Box(
        modifier = containerModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Both forms get the same caller modifier plus a fixed 32dp height, so the swap does not
        // change the control's height.
        ExpandedCartButton(
            modifier = modifier.then(Modifier.height(32.dp)),
            quantity = quantity,
            state = state
        )
        // Declared second, so the Box draws it above the expanded form while both are visible
        // during a fade.
        CollapsedCartButton(
            modifier = modifier.then(Modifier.height(32.dp)),
            quantity = quantity,
            state = state
        )
    }
}

/**
 * The "add" form, visible only at quantity 0. Its buttons differ by canAddMultipleType.
 */
@Composable
private fun CollapsedCartButton(
    modifier: Modifier,
    quantity: MutableState<Int>,
    state: CartButtonState
) {
    AnimatedVisibility(
        visible = quantity.value == 0,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = ANIMATION_DURATION,
                easing = FastOutLinearInEasing
            ),
            initialAlpha = 0.3f
        ),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = ANIMATION_DURATION,
                easing = FastOutLinearInEasing
            ),
            targetAlpha = 0f
        )
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = if (state.shouldOverlap) Arrangement.Center else Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {

            // The subject is matched against each AddMultipleType entry's type value, not the enum
            // itself. This when is a statement with no else, so any value other than the two types
            // or null matches no branch and the row stays empty.
            when (state.canAddMultipleType) {
                // In this mode the cart tap calls quantityVariantsAddToCart and leaves the local
                // count at 0, so the collapsed form stays on screen.
                AddMultipleType.QUANTITY.type -> {
                    // Without overlap an icon-only button is shown. With overlap, the wide
                    // CartButton with its text label is used instead.
                    if (state.shouldOverlap.not()) {
                        IconCartButton(
                            modifier = Modifier
                                .fillMaxHeight()
                                .background(
                                    color = PelvibexTheme.colors.secondary,
                                    shape = RoundedCornerShape(BaseSize)
                                )
                                .clickable {
                                    // Unavailable items still take the click but ignore it. They
                                    // are marked only by the half alpha below.
                                    if (state.isAvailable) {
                                        state.quantityVariantsAddToCart()
                                    }
                                }
                                .alpha(
                                    if (state.isAvailable) {
                                        1f
                                    } else {
                                        0.5f
                                    }
                                ),
                            iconId = R.drawable.ic_cart
                        )
                    } else {
                        // The caller's modifier is applied here again on top of the Row's, so the
                        // 32dp height and any sizing from the caller also shape this button.
                        CartButton(
                            modifier = modifier
                                .then(
                                    Modifier
                                        .background(
                                            color = PelvibexTheme.colors.secondary,
                                            shape = RoundedCornerShape(BaseSize)
                                        )
                                        .clickable {
                                            if (state.isAvailable) {
                                                state.quantityVariantsAddToCart()
                                            }
                                        }
                                        .alpha(
                                            if (state.isAvailable) {
                                                1f
                                            } else {
                                                0.5f
                                            }
                                        )
                                )
                        )
                    }
                }

                // Shows the buy-more label and an icon button side by side. The label calls
                // quantityVariantsAddToCart, and the icon adds a single unit locally.
                AddMultipleType.BMSM.type -> {
                    // In dark theme the buy-more background falls back to the secondary colour,
                    // otherwise light orange behind orange text.
                    val buyMoreSaveMoreColor = if (isSystemInDarkTheme()) {
                        PelvibexTheme.colors.secondary
                    } else {
                        PelvibexTheme.colors.lightOrange
                    }
                    BMSMButton(
                        modifier = Modifier
                            .fillMaxHeight()
                            .background(
                                color = buyMoreSaveMoreColor,
                                shape = RoundedCornerShape(BaseSize)
                            )
                            .clickable {
                                if (state.isAvailable) {
                                    state.quantityVariantsAddToCart()
                                }
                            }
                            .alpha(
                                if (state.isAvailable) {
                                    1f
                                } else {
                                    0.5f
                                }
                            )
                    )

                    Spacer(modifier = Modifier.width(Spacing.S))

                    IconCartButton(
                        modifier = Modifier
                            .fillMaxHeight()
                            .background(
                                color = PelvibexTheme.colors.secondary,
                                shape = RoundedCornerShape(BaseSize)
                            )
                            .clickable {
                                if (state.isAvailable) {
                                    // The count is set before the callback, so the callback
                                    // receives 1. The next recomposition hides this form and shows
                                    // the stepper.
                                    quantity.value = 1
                                    state.onQuantityChanged(quantity.value)
                                }
                            }
                            .alpha(
                                if (state.isAvailable) {
                                    1f
                                } else {
                                    0.5f
                                }
                            ),
                        iconId = R.drawable.ic_cart_menu_collapsed
                    )
                }

                // With no multi-add type, the layout matches the QUANTITY case, but the cart tap
                // sets the count to 1 instead of calling quantityVariantsAddToCart.
                null -> {
                    if (state.shouldOverlap.not()) {
                        IconCartButton(
                            modifier = Modifier
                                .fillMaxHeight()
                                .background(
                                    color = PelvibexTheme.colors.secondary,
                                    shape = RoundedCornerShape(BaseSize)
                                )
                                .clickable {
                                    if (state.isAvailable) {
                                        quantity.value = 1
                                        state.onQuantityChanged(quantity.value)
                                    }
                                }
                                .alpha(
                                    if (state.isAvailable) {
                                        1f
                                    } else {
                                        0.5f
                                    }
                                ),
                            iconId = R.drawable.ic_cart
                        )
                    } else {
                        CartButton(
                            modifier = modifier
                                .then(
                                    Modifier
                                        .background(
                                            color = PelvibexTheme.colors.secondary,
                                            shape = RoundedCornerShape(BaseSize)
                                        )
                                        .clickable {
                                            if (state.isAvailable) {
                                                quantity.value = 1
                                                state.onQuantityChanged(quantity.value)
                                            }
                                        }
                                        .alpha(
                                            if (state.isAvailable) {
                                                1f
                                            } else {
                                                0.5f
                                            }
                                        )
                                )
                        )
                    }
                }
            }
        }
    }
}

/**
 * The stepper form, visible while quantity is above 0: minus or bin, the count, and plus, with an
 * optional buy-more label in front.
 */
@Composable
fun ExpandedCartButton(
    modifier: Modifier,
    quantity: MutableState<Int>,
    state: CartButtonState
) {
    // Dims the count and plus button when the count equals either limit or the item is
    // unavailable. For example, with maxAllowedQuantity 10 and maxAvailableQuantity 4, a count of
    // 4 is dimmed. The minus button is never dimmed.
    val quantityAlpha =
        if (
            quantity.value == state.maxAllowedQuantity ||
            quantity.value == state.maxAvailableQuantity ||
            state.isAvailable.not()
        ) {
            0.5f
        } else {
            1f
        }
    AnimatedVisibility(
        visible = quantity.value > 0,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = ANIMATION_DURATION,
                easing = FastOutLinearInEasing
            ),
            initialAlpha = 0.3f
        ),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = ANIMATION_DURATION,
                easing = FastOutLinearInEasing
            ),
            targetAlpha = 0f
        )
    ) {
        // With overlap, the stepper parts spread across the full width. Otherwise they are packed
        // to the end.
        Row(
            modifier = modifier,
            horizontalArrangement = if (state.shouldOverlap) Arrangement.SpaceBetween else Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Only BMSM adds anything ahead of the stepper, and only when not overlapping. Every
            // other value adds nothing.
            when (state.canAddMultipleType) {
                AddMultipleType.BMSM.type -> {
                    if (state.shouldOverlap.not()) {
                        val buyMoreSaveMoreColor = if (isSystemInDarkTheme()) {
                            PelvibexTheme.colors.secondary
                        } else {
                            PelvibexTheme.colors.lightOrange
                        }
                        BMSMButton(
                            modifier = Modifier
                                .fillMaxHeight()
                                .background(
                                    color = buyMoreSaveMoreColor,
                                    shape = RoundedCornerShape(BaseSize)
                                )
                                .clickable {
                                    if (state.isAvailable) {
                                        state.quantityVariantsAddToCart()
                                    }
                                }
                                .alpha(
                                    if (state.isAvailable) {
                                        1f
                                    } else {
                                        0.5f
                                    }
                                )
                        )

                        Spacer(modifier = Modifier.width(Spacing.S))
                    }
                }
            }

            // minus button
            ChangeQuantityButton(
                modifier = Modifier
                    .clickable {
                        // The minus button acts even when the count sits at a limit, so the user
                        // can always step down.
                        if (state.isAvailable) {
                            // At 1 the count goes to 0, which fades out this form and brings back
                            // the collapsed one. Above 1 it drops by one, for example from 3 to 2.
                            // The max with 0 keeps it from going below zero.
                            when (quantity.value) {
                                1 -> quantity.value = 0
                                else -> quantity.value = max(0, quantity.value - 1)
                            }
                            // Reported after each decrement, including the drop to 0.
                            state.onQuantityChanged(quantity.value)
                        }
                    },
                iconId = if (quantity.value == 1) {
                    // The bin icon appears at 1 because the next tap removes the item entirely.
                    R.drawable.ic_bin
                } else {
                    R.drawable.ic_minus
                }
            )

            // quantity
            QuantityComponent(
                modifier = Modifier
                    .padding(
                        start = 4.dp,
                        end = 4.dp
                    )
                    .clickable {
                        // Passes the current count to onOpenQuantityChange. Nothing here changes
                        // the local value, so any new count must come back through other code.
                        if (state.isAvailable) {
                            state.onOpenQuantityChange(quantity.value)
                        }
                    }
                    .alpha(quantityAlpha),
                quantity = quantity.value
            )

            //plus button
            ChangeQuantityButton(
                modifier = Modifier
                    .clickable {
                        // At either limit the count is not raised. Instead
                        // onMaxAllowedQuantityReached gets the count, both limits and
                        // analyticsName, or an empty string when that is null. For example, count
                        // 4 with limits 10 and 4 reports (4, 10, 4, name).
                        if (state.isAvailable) {
                            if (quantity.value == state.maxAllowedQuantity || quantity.value == state.maxAvailableQuantity) {
                                state.onMaxAllowedQuantityReached(
                                    quantity.value,
                                    state.maxAllowedQuantity,
                                    state.maxAvailableQuantity,
                                    state.analyticsName.orEmpty()
                                )
                            } else {
                                // Below both limits the count rises by one, for example from 3 to
                                // 4, and the new value goes to onQuantityChanged.
                                quantity.value += 1
                                state.onQuantityChanged(quantity.value)
                            }
                        }
                    }
                    .alpha(quantityAlpha),
                iconId = R.drawable.ic_plus
            )
        }
    }
}

/**
 * A 40dp square with the secondary background and a centred icon. The caller's modifier comes
 * first, so its clickable covers exactly that 40dp area.
 */
@Composable
fun ChangeQuantityButton(
    modifier: Modifier,
    iconId: Int
) {
    Box(
        modifier = modifier.then(
            Modifier
                .size(40.dp)
                .background(
                    color = PelvibexTheme.colors.secondary,
                    shape = RoundedCornerShape(BaseSize)
                )
        )
    ) {
        // Plus, minus and bin all share this content description.
        Image(
            painter = painterResource(iconId),
            contentDescription = "change quantity",
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * Shows the count as text in a 40dp light-gray square. The caller's padding sits outside the size,
 * so with 4dp on each side the slot takes 48dp of row width.
 */
@Composable
fun QuantityComponent(
    modifier: Modifier,
    quantity: Int
) {
    Box(
        modifier = modifier.then(
            Modifier
                .size(40.dp)
                .background(
                    color = PelvibexTheme.colors.lightGray,
                    shape = RoundedCornerShape(BaseSize)
                )
        )
    ) {
        // The count is shown as plain decimal text, with no cap or formatting.
        Text(
            text = quantity.toString(),
            modifier = Modifier.align(Alignment.Center),
            color = PelvibexTheme.colors.darkGray,
            style = freshTypography.body1.copy(fontWeight = FontWeight.SemiBold)
        )
    }
}

/**
 * Only the centred buy-more label with BaseSize padding on each side. The caller's modifier
 * supplies size, background, click and alpha.
 */
@Composable
fun BMSMButton(modifier: Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.buy_more),
            modifier = Modifier
                .wrapContentSize()
                .padding(
                    start = BaseSize,
                    end = BaseSize
                ),
            color = PelvibexTheme.colors.orange,
            style = freshTypography.button.copy(
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.5.sp
            )
        )
    }
}

/**
 * A centred cart icon framed by a Spacing.S spacer on each side, which widen the button beyond the
 * icon itself. The caller's modifier supplies height, background and click.
 */
@Composable
fun IconCartButton(
    modifier: Modifier,
    iconId: Int
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(Spacing.S))
            // The padding sits inside the 32dp size, so the drawn icon is smaller than 32dp by
            // Spacing.S on each side horizontally and by Spacing.XS on each side vertically.
            Image(
                painter = painterResource(iconId),
                contentDescription = "add to cart",
                modifier = Modifier
                    .size(32.dp)
                    .padding(
                        horizontal = Spacing.S,
                        vertical = Spacing.XS
                    )
            )
            Spacer(modifier = Modifier.width(Spacing.S))
        }
    }
}

/**
 * The wide add-to-cart button: a text label followed by the cart icon, both centred vertically in
 * the caller-sized row.
 */
@Composable
fun CartButton(modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center
    ) {
        // The label is black in dark theme and the primary colour otherwise.
        Text(
            text = stringResource(R.string.label_add_to_cart_simple),
            modifier = Modifier
                .wrapContentSize()
                .padding(
                    start = BaseSize,
                    end = BaseSize
                )
                .align(Alignment.CenterVertically),
            color = if (isSystemInDarkTheme()) {
                PelvibexTheme.colors.black
            } else {
                PelvibexTheme.colors.primary
            },
            style = freshTypography.button.copy(
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.5.sp
            )
        )
        // The end padding inside the 32dp size keeps the icon off the button's rounded right edge.
        Image(
            painter = painterResource(R.drawable.ic_cart),
            contentDescription = "add to cart",
            modifier = Modifier
                .size(32.dp)
                .padding(end = BaseSize)
                .align(Alignment.CenterVertically)
        )
    }
}

@Composable
private fun AddToCartV2ButtonPreview() {
    PelvibexTheme {
    }
}
