/*
 * Provides a themed Material 3 slider and an integer-range wrapper around it. FreshSlider turns
 * its Int bounds, value and step size into the Float range and tick count that CustomSlider passes
 * to Slider. Moving the thumb sends the new Float back through onValueChange unchanged; the caller
 * owns the value and must pass it back in.
 */
package ro.pelvibex.app.core_ui.widgets

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.ranges.ClosedFloatingPointRange
import ro.pelvibex.app.core_ui.style.PelvibexTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomSlider(
    modifier: Modifier = Modifier,
    value: Float,
    range: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    primaryColor: Color = PelvibexTheme.colors.primary,
    secondaryColor: Color = PelvibexTheme.colors.secondary,
    onValueChange: (Float) -> Unit
) {
    // Active and inactive track and tick colors are all secondaryColor, so the filled part of the
    // track looks the same as the rest. Only the 40x20 dp primary-colored thumb shows the
    // position.
    Slider(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = modifier,
        steps = steps,
        thumb = {
            SliderDefaults.Thumb(
                interactionSource = remember { MutableInteractionSource() },
                modifier = Modifier
                    .width(40.dp)
                    .height(20.dp),
                colors = SliderDefaults.colors(thumbColor = primaryColor)
            )
        },
        track = { sliderState ->
            SliderDefaults.Track(
                colors = SliderDefaults.colors(
                    activeTrackColor = secondaryColor,
                    activeTickColor = secondaryColor,
                    inactiveTrackColor = secondaryColor,
                    inactiveTickColor = secondaryColor
                ),
                sliderState = sliderState
            )
        },
        valueRange = range
    )
}

@Composable
fun FreshSlider(
    modifier: Modifier,
    min: Int,
    max: Int,
    steps: Int,
    value: Int,
    onValueChange: (Float) -> Unit
) {
    CustomSlider(
        modifier = modifier,
        value = value.toFloat(),
        range = min.toFloat()..max.toFloat(),
        steps = ((max - min) / steps - 1).coerceAtLeast(0),
        onValueChange = onValueChange
    )
}

@Preview(showSystemUi = true)
@Composable
private fun FreshSliderPreview() {
    PelvibexTheme {
        // With 0..1000 and a step of 1, the formula yields 999 inner stops, so every integer can
        // be selected.
        FreshSlider(
            modifier = Modifier.fillMaxWidth(),
            min = 0,
            max = 1000,
            steps = 1,
            value = 0,
            onValueChange = {}
        )
    }
}
