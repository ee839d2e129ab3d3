/*
 * Holds three reusable composable lambdas for the voucher bottom sheet: a grey voucher-code label,
 * a white close icon and an error snackbar. The snackbar shows its message in bold beside an icon
 * button that reuses the close icon and dismisses the snackbar when clicked.
 */
package ro.pelvibex.app.ui.checkout.voucher

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.alwaysWhite
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.PelvibexTheme

// Shared composable lambdas used by the add-voucher bottom sheet.
internal object ComposableSingletonsAddVoucherBottomSheetComponentKt {
  val voucherCodeLabel: @Composable () -> Unit = 
   { 
    Text(stringResource(R.string.label_voucher_code), color = PelvibexTheme.colors.semiGray)
  }
  /**
   * Tinted always white so it stays legible on the red snackbar, whatever the theme colors are.
   */
  val closeIcon: @Composable () -> Unit = 
   { 
    Icon(ImageVector.vectorResource(R.drawable.ic_close), "Dismiss", tint = alwaysWhite)
  }
  /**
   * The action is null, so the close button below is the only control that dismisses the snackbar.
   */
  val errorSnackbar: @Composable (SnackbarData) -> Unit = 
   { snackbarData: SnackbarData -> 
    Snackbar(Modifier.padding(Spacing.L), action = null, backgroundColor = PelvibexTheme.colors.lightRed, contentColor = alwaysWhite, content = 
     { 
      Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
        Row(verticalAlignment = Alignment.CenterVertically) {
          // Weight 1f gives the message whatever width the button leaves, so long text wraps
          // instead of pushing the button off-screen.
          Text(snackbarData.message, modifier = Modifier.weight(1f), style = freshTypography.body2.copy(fontWeight = FontWeight.Bold))
          // Calling dismiss on the snackbar data ends the snackbar's display in its host.
          IconButton(onClick = { 
            snackbarData.dismiss()
          }, content = ComposableSingletonsAddVoucherBottomSheetComponentKt.closeIcon)
        }
      }
    })
  }
}
