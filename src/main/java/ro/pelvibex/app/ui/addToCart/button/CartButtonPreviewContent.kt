package ro.pelvibex.app.ui.addToCart.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.style.BaseSize

// Sample add-to-cart buttons stacked in a column
@Composable
fun CartButtonPreviewContent() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Not in cart and all amounts zero; every callback is a no-op, so taps reach nothing outside
        // this preview.
        AddToCartV2Button(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            state = CartButtonState(
                isAvailable = true,
                quantity = 0,
                canAddMultipleType = null,
                maxAllowedQuantity = 0,
                maxAvailableQuantity = 0,
                analyticsName = null,
                onQuantityChanged = {},
                onOpenQuantityChange = {},
                quantityVariantsAddToCart = {},
                onMaxAllowedQuantityReached = { _, _, _, _ ->},
            )
        )

        // An empty Spacer with top padding leaves a BaseSize vertical gap between buttons.
        Spacer(modifier = Modifier.padding(top = BaseSize))

        // Sized to its own content instead of the full width, so its natural width shows.
        AddToCartV2Button(
            modifier = Modifier.wrapContentSize(),
            state = CartButtonState(
                isAvailable = true,
                quantity = 0,
                canAddMultipleType = null,
                maxAllowedQuantity = 0,
                maxAvailableQuantity = 0,
                analyticsName = null,
                onQuantityChanged = {},
                onOpenQuantityChange = {},
                quantityVariantsAddToCart = {},
                onMaxAllowedQuantityReached = { _, _, _, _ ->}
            )
        )

        Spacer(modifier = Modifier.padding(top = BaseSize))

        // One in the cart with both limits at 1, so the stepper shows at its cap.
        AddToCartV2Button(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.End),
            state = CartButtonState(
                isAvailable = true,
                quantity = 1,
                canAddMultipleType = null,
                maxAllowedQuantity = 1,
                maxAvailableQuantity = 1,
                analyticsName = null,
                onQuantityChanged = {},
                onOpenQuantityChange = {},
                quantityVariantsAddToCart = {},
                onMaxAllowedQuantityReached = { _, _, _, _ ->}
            )
        )
    }
}
