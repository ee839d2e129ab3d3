/*
 * Shows a voucher's details in a Jetpack Compose bottom sheet. VoucherDetailsBottomSheet draws a
 * close icon, then picks its body from a VoucherDetailsState: a loading indicator, an error
 * screen, or VoucherDetailsComponent once data is available. VoucherDetailsComponent places the
 * title, a rounded box of key/value rows and the instructions above an apply button pinned to the
 * bottom. User actions leave only through callbacks: the button passes the voucher code to
 * applyVoucher, which the outer sheet wraps so that dismiss runs afterwards, and taps on links in
 * the instructions reach navigateFromLink.
 */
package ro.pelvibex.app.ui.vouchers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.SpannedTextComponent
import ro.pelvibex.app.core_ui.boxes.RoundedBox
import ro.pelvibex.app.core_ui.loading.LoadingComponent
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.baseSize
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.data.models.local.Voucher
import ro.pelvibex.app.ui.common.global.ErrorScreen

/**
 * Stateless sheet body: it renders whatever state it is given and owns no data, so the caller must
 * supply a new state to move from loading to the loaded details or to the error screen.
 */
@Composable
fun VoucherDetailsBottomSheet(
    state: VoucherDetailsState,
    applyVoucher: (discountCode: String) -> Unit,
    dismiss: () -> Unit,
    navigateFromLink: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .background(color = PelvibexTheme.colors.background)
            .padding(Spacing.L),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Tapping the icon only calls dismiss, and the empty content description gives screen
        // readers no label for it.
        Icon(
            modifier = Modifier
                .clickable { dismiss.invoke() },
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "",
            tint = PelvibexTheme.colors.primary
        )
        Spacer(modifier = Modifier.height(Spacing.XL))

        // The else branch covers any other VoucherDetailsState, for which nothing is drawn below
        // the close icon and its spacer.
        when (state) {
            VoucherDetailsState.Init -> LoadingComponent(modifier = Modifier.fillMaxSize())
            VoucherDetailsState.Error -> ErrorScreen(
                modifier = Modifier.fillMaxSize(),
                title = R.string.label_error_fragment,
                description = R.string.label_error_not_found_description,
                imageResId = R.drawable.ic_error_image
            )

            is VoucherDetailsState.DataAvailable -> VoucherDetailsComponent(
                voucher = state.voucher,
                applyVoucher = {
                    // Applying the voucher also closes the sheet
                    applyVoucher.invoke(it)
                    dismiss.invoke()
                },
                navigateToPromotions = navigateFromLink
            )

            else -> {}
        }
    }
}

/**
 * Uses a ConstraintLayout so the apply button stays at the bottom of the available space while
 * everything else fills the area above it.
 */
@Composable
fun VoucherDetailsComponent(
    voucher: Voucher,
    applyVoucher: (discountCode: String) -> Unit,
    navigateToPromotions: (String) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
    ) {
        val (contentRef, buttonRef) = createRefs()
        Column(
            modifier = Modifier
                .constrainAs(contentRef) {
                    // Links the content's bottom to the button's top, not to the parent, so the
                    // content column ends where the button begins.
                    linkTo(
                        start = parent.start,
                        top = parent.top,
                        end = parent.end,
                        bottom = buttonRef.top
                    )
                    // fillToConstraints sizes the column to exactly the space between the parent
                    // top and the button, so content that is too tall is bounded there instead of
                    // covering the button.
                    height = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null title is skipped with no placeholder, so the spacer below then sits directly
            // under the close icon's spacer.
            voucher.title?.let { title ->
                Text(
                    text = title,
                    style = freshTypography.h5.copy(fontWeight = FontWeight.Bold),
                    color = PelvibexTheme.colors.black,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            Spacer(modifier = Modifier.height(Spacing.L))
            RoundedBox(
                modifier = Modifier
                    .fillMaxWidth(),
                backgroundColor = colorResource(id = R.color.ultra_light_gray)
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = Spacing.L, vertical = Spacing.M),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Details with a null key or null value draw no row, but the matching divider
                    // is still decided by the index alone.
                    voucher.details?.forEachIndexed { index, detail ->
                        if (detail.key != null && detail.value != null) {
                            VoucherInfoRow(
                                label = detail.key,
                                info = detail.value
                            )
                        }

                        // A divider follows every entry except the last one; with three details,
                        // dividers come after index 0 and index 1 only.
                        if (index < voucher.details.size - 1)
                            Divider(
                                color = PelvibexTheme.colors.lightGray
                            )
                    }
                }
            }
            Spacer(modifier = Modifier.height(Spacing.L))
            // Only this inner column scrolls, so the title and the details box keep their position
            // while long instructions scroll beneath them.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The heading is shown only together with non-empty instructions, so a null or
                // empty string removes the whole section.
                voucher.instructionsHtml?.let {
                    if (it.isNotEmpty()) {
                        Text(
                            text = stringResource(id = R.string.how_to_use_voucher),
                            style = freshTypography.body1.copy(fontWeight = FontWeight.Bold),
                            color = PelvibexTheme.colors.black
                        )
                        // The string that SpannedTextComponent reports for a tapped link is
                        // forwarded unchanged to navigateToPromotions.
                        SpannedTextComponent(
                            text = it,
                            typography = freshTypography.body2,
                            color = PelvibexTheme.colors.black,
                            clickableText = { text ->
                                navigateToPromotions(text)
                            }
                        )
                    }
                }
            }
        }
        // When the voucher has no code, a tap on the button does nothing, because applyVoucher is
        // called only with a non-null code.
        Button(
            onClick = {
                voucher.code?.let {
                    applyVoucher.invoke(it)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(buttonRef) {
                    // The button is constrained only at the bottom and both sides, so its height
                    // comes from its label content.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            shape = RoundedCornerShape(baseSize),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = PelvibexTheme.colors.primary,
                disabledBackgroundColor = PelvibexTheme.colors.primary.copy(alpha = 0.5f),
            ),
            content = voucherButtonLabelLambda
        )
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun VoucherDetailsBottomSheetPreview() {
    PelvibexTheme {

    }
}
