/*
 * Renders a phone-number section for an account screen: a "Telefon" label, then one of three
 * clickable layouts chosen by the PhoneState variant. The layouts cover no number (an "add"
 * button), an unvalidated number (the number over a yellow prompt to validate it) and a validated
 * number (the number with an edit icon). Every layout sends onAction a state of the same variant
 * and number it was drawn from. That leaves the caller to decide what a tap means for each case.
 * PhoneInfoComponent adds the theme around PhoneInfoSection.
 */
package ro.pelvibex.app.core_ui.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.core_ui.InfoContent
import ro.pelvibex.app.core_ui.R
import ro.pelvibex.app.core_ui.style.BaseSize
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.core_ui.style.freshTypography

@Composable
fun PhoneInfoComponent(phoneState: PhoneState, onAction: (PhoneState) -> Unit) {
  // PhoneInfoSection reads PelvibexTheme.colors, so this entry point wraps it in the theme.
  PelvibexTheme {
    PhoneInfoSection(phoneState, onAction)
  }
}

@Preview(showBackground = true)
@Composable
fun PhoneInfoPreview() {
  PelvibexTheme {
  }
}

@Composable
fun PhoneInfoSection(phoneState: PhoneState, onAction: (PhoneState) -> Unit) {
  Column {
    Text(
      text = "Telefon",
      color = PelvibexTheme.colors.subtleDarkGray,
      style = freshTypography.body2
    )

    Spacer(modifier = Modifier.height(Padding))

    // Branching on the state's type picks exactly one layout, and each layout receives the same
    // onAction callback.
    when (phoneState) {
      is PhoneState.NotValidated -> PhoneNotValidatedContent(phoneState.phoneNumber, onAction)
      PhoneState.NotSet -> PhoneNotSetContent(onAction)
      is PhoneState.Validated -> PhoneValidatedContent(phoneState.phoneNumber, onAction)
    }
  }
}

@Composable
private fun PhoneNotSetContent(onAction: (PhoneState) -> Unit) {
  // background and clickable come before padding, so the rounded fill and the tap target both
  // cover the padded area, and wrapContentSize keeps the button only as wide as its text.
  Box(
    modifier = Modifier
      .wrapContentSize()
      .background(PelvibexTheme.colors.secondary, RoundedCornerShape(12.dp))
      .clickable { onAction(PhoneState.NotSet) }
      .padding(Padding)
  ) {
    // This padding adds to the Box's own, so the text is inset by twice Padding at the sides but
    // only once at top and bottom.
    Text(
      modifier = Modifier.padding(start = Padding, end = Padding),
      text = "Adaugă un număr de telefon",
      color = PelvibexTheme.colors.primary,
      style = freshTypography.body2.copy(
        fontWeight = FontWeight.Bold
      )
    )
  }
}

@Composable
private fun PhoneNotValidatedContent(phoneNumber: String, onAction: (PhoneState) -> Unit) {
  Column(modifier = Modifier.fillMaxWidth()) {
    Text(
      text = phoneNumber,
      color = PelvibexTheme.colors.black,
      style = freshTypography.body2.copy(
        fontWeight = FontWeight.Bold
      )
    )

    Spacer(modifier = Modifier.height(Padding))

    // Only this yellow prompt is clickable in this layout, and the number text above it does not
    // react to taps.
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .background(
          colorResource(id = R.color.light_yellow),
          RoundedCornerShape(BaseSize)
        )
        .clickable {
          // A new NotValidated carrying the same number is sent, so the caller can compare it by
          // value with the incoming state but should not expect the same instance.
          onAction(PhoneState.NotValidated(phoneNumber))
        }
        .padding(Padding)
    ) {
      InfoContent(
        Modifier.fillMaxWidth(),
        text = "Te rugăm să validezi numărul de telefon"
      )
    }
  }
}

@Composable
private fun PhoneValidatedContent(phoneNumber: String, onAction: (PhoneState) -> Unit) {
  // The whole row is the tap target and has no padding, so it is only as tall as the text or icon.
  Box(modifier = Modifier
    .fillMaxWidth()
    .background(Color.Unspecified, RoundedCornerShape(BaseSize))
    .clickable { onAction(PhoneState.Validated(phoneNumber)) }) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
      Text(
        text = phoneNumber,
        color = PelvibexTheme.colors.black,
        style = freshTypography.body2.copy(
          fontWeight = FontWeight.Bold
        )
      )

      Spacer(modifier = Modifier.width(Padding))

      Icon(
        painter = painterResource(id = R.drawable.ic_edit),
        contentDescription = "edit phone number",
        tint = PelvibexTheme.colors.primary
      )
    }
  }
}
