/*
 * Plays a bundled Lottie animation once while visible and tells the caller when it has finished,
 * by waiting for the animation's duration.
 */
package ro.pelvibex.app.core_ui.hollidayMode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import ro.pelvibex.app.core_ui.R

@Composable
fun SantaAnimationComponent(
    modifier: Modifier,
    onAnimationPlayed: () -> Unit,
    visible: Boolean
) {
    // The composition stays null until the raw resource loads, so before then nothing draws and no
    // callback fires.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.holliday_animation))

    if (visible) {
        LottieAnimation(
            composition = composition,
            modifier = modifier,
            iterations = 1,
            alignment = Alignment.TopStart
        )

        // Notify once the animation has run for its full duration
        LaunchedEffect(key1 = composition) {
            // Because the effect is keyed on composition, it runs again once loading ends; hiding
            // the component cancels the delay, so onAnimationPlayed is never called.
            composition?.let {
                delay(it.duration.toLong())
                onAnimationPlayed()
            }
        }
    }
}
