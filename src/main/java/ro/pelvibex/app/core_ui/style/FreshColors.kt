/*
 * Holds a palette of seventeen colors, each backed by a Compose MutableState, so a composable that
 * reads a color through its getter is recomposed when that color changes. Colors can only be
 * changed from inside the class, through update, which writes every color of another palette into
 * this instance's existing states. copy goes the other way and builds a new palette, with its own
 * states, from the current values, so later updates to either instance do not reach the other.
 */
package ro.pelvibex.app.core_ui.style

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * The constructor parameters are only initial values: none is stored as a property, each one seeds
 * the matching state below.
 */
class FreshColors(
    white: Color,
    black: Color,
    primary: Color,
    secondary: Color,
    darkGray: Color,
    subtleDarkGray: Color,
    semiGray: Color,
    lightGray: Color,
    red: Color,
    lightRed: Color,
    purple70: Color,
    background: Color,
    freshPointsRed: Color,
    boxBackground: Color,
    temporaryBackground: Color,
    orange: Color,
    lightOrange: Color
) {

    /**
     * Reading .value of these states inside composition registers the reader, which is what lets
     * update repaint the screens that use this palette.
     */
    private val whiteState: MutableState<Color> = mutableStateOf(white)
    private val blackState: MutableState<Color> = mutableStateOf(black)
    private val darkGrayState: MutableState<Color> = mutableStateOf(darkGray)
    private val subtleDarkGrayState: MutableState<Color> = mutableStateOf(subtleDarkGray)
    private val semiGrayState: MutableState<Color> = mutableStateOf(semiGray)
    private val lightGrayState: MutableState<Color> = mutableStateOf(lightGray)
    private val primaryState: MutableState<Color> = mutableStateOf(primary)
    private val secondaryState: MutableState<Color> = mutableStateOf(secondary)
    private val redState: MutableState<Color> = mutableStateOf(red)
    private val lightRedState: MutableState<Color> = mutableStateOf(lightRed)
    private val purple70State: MutableState<Color> = mutableStateOf(purple70)
    private val backgroundState: MutableState<Color> = mutableStateOf(background)
    private val freshPointsRedState: MutableState<Color> = mutableStateOf(freshPointsRed)
    private val boxBackgroundState: MutableState<Color> = mutableStateOf(boxBackground)
    private val temporaryBackgroundState: MutableState<Color> = mutableStateOf(temporaryBackground)
    private val orangeState: MutableState<Color> = mutableStateOf(orange)
    private val lightOrangeState: MutableState<Color> = mutableStateOf(lightOrange)

    /**
     * Each getter reads the state at call time, so the palette keeps no cached copy of a color
     * that could go stale.
     */
    val white: Color
        get() = whiteState.value

    val black: Color
        get() = blackState.value

    val darkGray: Color
        get() = darkGrayState.value

    val subtleDarkGray: Color
        get() = subtleDarkGrayState.value

    val semiGray: Color
        get() = semiGrayState.value

    val lightGray: Color
        get() = lightGrayState.value

    val primary: Color
        get() = primaryState.value

    val secondary: Color
        get() = secondaryState.value

    val red: Color
        get() = redState.value

    val lightRed: Color
        get() = lightRedState.value

    val purple70: Color
        get() = purple70State.value

    val background: Color
        get() = backgroundState.value

    val freshPointsRed: Color
        get() = freshPointsRedState.value

    val boxBackground: Color
        get() = boxBackgroundState.value

    val temporaryBackground: Color
        get() = temporaryBackgroundState.value

    val orange: Color
        get() = orangeState.value

    val lightOrange: Color
        get() = lightOrangeState.value

    /**
     * The setters are private and update is their only caller; a write to a MutableState notifies
     * the composables that read it.
     */
    private fun setWhite(white: Color) {
        this.whiteState.value = white
    }

    private fun setBlack(black: Color) {
        this.blackState.value = black
    }

    private fun setDarkGray(darkGray: Color) {
        this.darkGrayState.value = darkGray
    }

    private fun setSubtleDarkGray(subtleDarkGray: Color) {
        this.subtleDarkGrayState.value = subtleDarkGray
    }

    private fun setSemiGray(semiGray: Color) {
        this.semiGrayState.value = semiGray
    }

    private fun setLightGray(lightGray: Color) {
        this.lightGrayState.value = lightGray
    }

    private fun setPrimary(primary: Color) {
        this.primaryState.value = primary
    }

    private fun setSecondary(secondary: Color) {
        this.secondaryState.value = secondary
    }

    private fun setRed(red: Color) {
        this.redState.value = red
    }

    private fun setLightRed(lightRed: Color) {
        this.lightRedState.value = lightRed
    }

    private fun setPurple70(purple70: Color) {
        this.purple70State.value = purple70
    }

    private fun setFreshPointsRed(freshPointsRed: Color) {
        this.freshPointsRedState.value = freshPointsRed
    }

    private fun setBoxBackground(boxBackground: Color) {
        this.boxBackgroundState.value = boxBackground
    }

    private fun setTemporaryBackground(temporaryBackground: Color) {
        this.temporaryBackgroundState.value = temporaryBackground
    }

    private fun setOrange(orange: Color) {
        this.orangeState.value = orange
    }

    private fun setLightOrange(lightOrange: Color) {
        this.lightOrangeState.value = lightOrange
    }

    /**
     * Arguments are passed by position in the constructor's order, which differs from the order of
     * the states above (primary and secondary come third and fourth), so a new color must be
     * inserted at the same place in both lists.
     */
    fun copy(): FreshColors = FreshColors(
        white,
        black,
        primary,
        secondary,
        darkGray,
        subtleDarkGray,
        semiGray,
        lightGray,
        red,
        lightRed,
        purple70,
        background,
        freshPointsRed,
        boxBackground,
        temporaryBackground,
        orange,
        lightOrange
    )

    /**
     * Copies all seventeen colors from other, one state at a time; a color added to the class must
     * also be added here, or update leaves it at its old value.
     */
    fun update(other: FreshColors) {
        setWhite(other.white)
        setBlack(other.black)
        setDarkGray(other.darkGray)
        setSubtleDarkGray(other.subtleDarkGray)
        setSemiGray(other.semiGray)
        setLightGray(other.lightGray)
        setPrimary(other.primary)
        setSecondary(other.secondary)
        setRed(other.red)
        setLightRed(other.lightRed)
        setPurple70(other.purple70)
        // Background has no private setter, so its state is written directly, with the same effect
        // as the setters.
        backgroundState.value = other.background
        setFreshPointsRed(other.freshPointsRed)
        setBoxBackground(other.boxBackground)
        setTemporaryBackground(other.temporaryBackground)
        setOrange(other.orange)
        setLightOrange(other.lightOrange)
    }

}
