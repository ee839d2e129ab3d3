/*
 * Renders a bottom sheet for choosing how many points to turn into an order discount, plus a
 * themed preview with sample values. The main composable holds no state of its own. The selected
 * amount comes in as a parameter, and every interaction (close, minus, plus, slider drag, apply)
 * is only reported through a callback. The caller must therefore update its state and recompose
 * with a new amount, or the displayed discount, slider position and button state stay the same.
 * The slider runs from sliderMin to points, and the apply button is enabled only while amount is
 * above zero.
 */
package ro.pelvibex.app.core_ui.freshpoints

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.min
import ro.pelvibex.app.core_ui.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.alwaysWhite
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.lightColors
import ro.pelvibex.app.core_ui.widgets.FreshSlider

/**
 * The preview passes its five trailing lambdas by position, so they map in order to
 * increaseAmount, decreaseAmount, onDismiss, onApplyDiscount and updateValue. All of them are
 * no-ops, so the preview never changes amount.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_TYPE_NORMAL)
@Composable
fun DiscountBottomSheetPreview() {
    PelvibexTheme {
        FreshPointsBottomSheetComponent(
            amount = 3,
            title = "Puncte FreshPoints",
            subtitle = "Adaugă puncte la comanda ta",
            description = "Valorează punctele acum!",
            maxLabel = "Maxim: 100",
            currentLabel = "Curent: 3",
            buttonLabel = "Salvează",
            eligibleAmountLabel = "Puncte disponibile",
            points = 200,
            sliderMin = 0,
            sliderStep = 1,
            pointValue = 0.01,
            { },
            { },
            { },
            { },
            { },
        )
    }
}

/**
 * The result rests on how the caller uses the callbacks. The component only displays the amount it
 * is given and reports each action back to the caller.
 */
@Composable
fun FreshPointsBottomSheetComponent(
    amount: Int,
    title: String,
    subtitle: String,
    description: String,
    maxLabel: String,
    currentLabel: String,
    buttonLabel: String,
    eligibleAmountLabel: String,
    points: Int,
    sliderMin: Int,
    sliderStep: Int,
    pointValue: Double,
    increaseAmount: () -> Unit,
    decreaseAmount: () -> Unit,
    onDismiss: () -> Unit,
    onApplyDiscount: (Int) -> Unit,
    updateValue: (Int) -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.background,
                shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
            )
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // TopStart alignment stacks the close icon and the title in the same box. The title fills
        // the full width and centres its text, so the icon sits over its left edge.
        Box(contentAlignment = Alignment.TopStart) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_close),
                contentDescription = "close",
                modifier = Modifier
                    .clickable {
                        onDismiss()
                    },
                tint = MaterialTheme.colors.primary
            )
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = PelvibexTheme.colors.black,
                textAlign = TextAlign.Center,
                style = freshTypography.h6,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            color = PelvibexTheme.colors.black,
            textAlign = TextAlign.Center,
            style = freshTypography.body2,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_freshpoints_orders),
                contentDescription = "",
                modifier = Modifier.padding(end = 8.dp),
                tint = PelvibexTheme.colors.semiGray
            )
            // weight(1f, fill = false) lets a long label take only the leftover width, so the
            // value text beside it is not pushed out of the row.
            Text(
                text = "$eligibleAmountLabel:",
                color = PelvibexTheme.colors.black,
                style = freshTypography.body1,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f, fill = false).padding(end = 4.dp)
            )
            // The shown value is points / 100 capped at 30, and pointValue is not used here. For
            // example, 200 points shows "2.0 Lei" and 5000 points shows "30.0 Lei".
            Text(
                text = "${min(points / 100f, 30f)} Lei",
                color = PelvibexTheme.colors.black,
                style = freshTypography.body1,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(),
            color = PelvibexTheme.colors.lightGray
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = subtitle,
            color = PelvibexTheme.colors.black,
            style = freshTypography.body2.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_minus),
                contentDescription = "",
                modifier = Modifier.clickable { decreaseAmount() }
            )
            // The discount is amount times pointValue. With amount 3 and pointValue 0.01 the
            // result is 0.03, which shows as "0.03 Lei".
            val discountAmount = amount * pointValue
            // The singular form is chosen only when the product equals 1.0 exactly, for example
            // 100 × 0.01. Every other value goes through "%.2f", which uses the default locale, so
            // the decimal separator can differ by device.
            val discountText: String = if(discountAmount == 1.0) {
                "${discountAmount.toInt()} Leu"
            } else {
                "${String.format("%.2f", discountAmount)} Lei"
            }
            Text(
                text = discountText,
                color = PelvibexTheme.colors.black,
                style = freshTypography.body1,
                fontWeight = FontWeight.Bold,
            )

            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_plus),
                contentDescription = "",
                modifier = Modifier.clickable { increaseAmount() }
            )
        }

        // The slider's range ends at points, not at a cap. Each change is converted with toInt
        // before it goes to updateValue, and amount changes only after the caller passes the new
        // value back in.
        FreshSlider(
            modifier = Modifier.fillMaxWidth(),
            min = sliderMin,
            max = points,
            steps = sliderStep,
            value = amount,
            onValueChange = { value -> updateValue(value.toInt()) },
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // currentLabel is used as a format pattern, with amount as its argument. A label
            // without a specifier, like the preview's "Curent: 3", prints unchanged because the
            // extra argument is ignored. A specifier that does not accept an Int throws during
            // composition.
            Text(
                text = String.format(currentLabel, amount),
                color = PelvibexTheme.colors.black,
                style = MaterialTheme.typography.caption
            )
            Text(
                text = maxLabel,
                color = PelvibexTheme.colors.black,
                style = MaterialTheme.typography.caption
            )
        }

        Spacer(modifier = Modifier.height(70.dp))

        // The click sends the amount from the current composition. With amount at 0 or below the
        // button is disabled, so no discount can be applied.
        Button(
            onClick = { onApplyDiscount(amount) },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = PelvibexTheme.colors.primary,
                contentColor = lightColors.white,
                disabledBackgroundColor = PelvibexTheme.colors.primary.copy(alpha = 0.4f),
                disabledContentColor = lightColors.white
            ),
            enabled = amount > 0
        ) {
            Text(
                text = buttonLabel,
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
                color = alwaysWhite
            )
        }
    }
}
