/*
 * Draws a falling-snow layer in which each of viewModel.itemSize snowflake images drops from just
 * above the top of the box to the screen height, then restarts, forever. Each flake's size, x
 * position, duration and start delay come from parallel lists on HolidayModeViewModel read by
 * index, so every list must hold at least itemSize entries.
 */
package ro.pelvibex.app.ui.home

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.R
import ro.pelvibex.app.ui.common.holidaymode.HolidayModeViewModel

@Composable
fun SnowFall(
    modifier: Modifier,
    viewModel: HolidayModeViewModel,
) {
    // Starts false so that the first composition places each flake at its hidden start; the
    // LaunchedEffect below flips it, which starts the animations.
    var visible by remember { mutableStateOf(false) }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The target is the screen height once visible, otherwise minus the flake's size. For a
        // size of 24, a flake starts at -24.dp, fully above the top edge, and Restart sends it
        // back there at the start of each cycle.
        repeat(viewModel.itemSize) { index ->
            val yOffset by animateDpAsState(
                targetValue = if (visible) HolidayModeViewModel.ScreenSize.screenHeight.toFloat().dp else -viewModel.mRandomSize[index].toInt().dp,
                label = "",
                animationSpec = infiniteRepeatable(
                    animation =
                    tween(
                        durationMillis = viewModel.mRandomDurationMillis[index].toInt(),
                        easing = LinearEasing,
                        delayMillis = viewModel.mDelayMillis[index].toInt(),
                    ),
                    repeatMode = RepeatMode.Restart,
                ),
            )

            Image(
                painter = painterResource(R.drawable.ic_snowflake),
                contentDescription = "",
                modifier = Modifier
                    .size(viewModel.mRandomSize[index].toInt().dp)
                    .offset(
                        x = viewModel.mRandomXList[index].toInt().dp,
                        y = yOffset,
                    ),
            )
        }
    }

    // Runs once after the first composition because its key is Unit.
    LaunchedEffect(Unit) {
        visible = true
    }
}
