/*
 * Shows a Compose confirmation that the order was cancelled, hosted in a ComposeView and themed by
 * PelvibexTheme. OrderCancelledContent only draws the check icon, the message and the button. The
 * fragment supplies backToOrderDetails as its onBack, so navigation stays in the fragment.
 */
package ro.pelvibex.app.ui.account.orders.details.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.data.services.analytics.AnalyticsService

/**
 * Confirms that the order was cancelled; the button returns to the order details.
 */
@AndroidEntryPoint
class OrderCancelledFragment : Hilt_OrderCancelledFragment() {

    @Inject
    lateinit var analytics: AnalyticsService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            PelvibexTheme {
                OrderCancelledContent(onBack = ::backToOrderDetails)
            }
        }
    }

    /**
     * Pops every destination above the order details screen and keeps that screen itself, since
     * inclusive is false, so the cancel screens above it leave the back stack.
     */
    private fun backToOrderDetails() {
        findNavController().popBackStack(R.id.fragmentAccountOrderDetails, false)
    }
}

/**
 * Stateless: it reads only resources and theme values, and its one tap target calls onBack.
 */
@Composable
private fun OrderCancelledContent(onBack: () -> Unit) {
    // Fills the screen and centres its children both ways, with Spacing.L padding on every side.
    Column(
        modifier = Modifier.fillMaxSize().padding(Spacing.L),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no content description, accessibility services treat the icon as decorative, and
        // the message text below carries the meaning.
        Image(
            painter = painterResource(id = R.drawable.ic_check_with_stroke),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(Spacing.L))
        Text(
            text = stringResource(R.string.label_order_cancelled),
            style = freshTypography.h6,
            color = PelvibexTheme.colors.subtleDarkGray,
            textAlign = TextAlign.Center
        )
        // A wider Spacing.XL gap separates the button from the message than the Spacing.L gap
        // above the message.
        Spacer(modifier = Modifier.height(Spacing.XL))
        Button(modifier = Modifier.fillMaxWidth(), onClick = onBack) {
            Text(text = stringResource(R.string.label_back_to_order))
        }
    }
}
