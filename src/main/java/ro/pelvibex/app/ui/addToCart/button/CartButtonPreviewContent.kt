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
        // Not in cart and all amounts zero; every callback is a no-op, so taps change nothing in
        // this preview.
        AddToCartV2Button(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            state = CartButtonState(
                isInCart = false,
                state = null,
                cartAmount = 0,
                currency = "",
                totalEconomy = 0,
                total = 0,
                onClearCartClicked = {},
                onAdd = {},
                onSubtract = {},
                updateNewAmount = { _, _, _, _ ->},
            )
        )

        // An empty Spacer with top padding leaves a BaseSize vertical gap between buttons.
        Spacer(modifier = Modifier.padding(top = BaseSize))

        // In-cart variant sized to its own content instead of the full width, so its natural width
        // shows.
        AddToCartV2Button(
            modifier = Modifier.wrapContentSize(),
            state = CartButtonState(
                isInCart = true,
                state = null,
                cartAmount = 0,
                currency = "",
                totalEconomy = 0,
                total = 0,
                onClearCartClicked = {},
                onAdd = {},
                onSubtract = {},
                updateNewAmount = { _, _, _, _ ->}
            )
        )

        Spacer(modifier = Modifier.padding(top = BaseSize))

        // Not marked as in cart, yet amount and totals are 1.
        AddToCartV2Button(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.End),
            state = CartButtonState(
                isInCart = false,
                state = null,
                cartAmount = 1,
                currency = "",
                totalEconomy = 1,
                total = 1,
                onClearCartClicked = {},
                onAdd = {},
                onSubtract = {},
                updateNewAmount = { _, _, _, _ ->}
            )
        )
    }
}
