/*
 * Composes the checkout toolbar at full width, with its height wrapping its content. It passes the
 * localized checkout title, the back icon and the chat button as slot lambdas.
 */
package ro.pelvibex.app.ui.add2order.checkout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.toolbars.Toolbar

class ToolbarContent(
    private val viewModel: AddToOrderCheckoutViewModel
) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        Toolbar(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            {
                Text(text = stringResource(R.string.title_checkout))
            },
            { BackIconContent(viewModel)() },
            { ChatButtonContent(viewModel)() }
        )
    }
}
