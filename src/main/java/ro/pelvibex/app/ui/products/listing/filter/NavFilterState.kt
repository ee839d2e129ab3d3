/*
 * Closed set of button states, so a when over them can be exhaustive.
 */
package ro.pelvibex.app.ui.products.listing.filter

/**
 * State of the apply and delete buttons of the filters screen. Only EnableButtonsState carries
 * data, the number of results shown on the apply button.
 */
sealed class NavFilterState {

    /**
     * Both buttons disabled.
     */
    object DisableButtonsState : NavFilterState()
    /**
     * Apply disabled, delete enabled.
     */
    object DisableButtonEnableDeleteState : NavFilterState()
    /**
     * Apply enabled, delete disabled.
     */
    object EnableApplyDisableDeleteState : NavFilterState()
    class EnableButtonsState(val filtersCount: Int) : NavFilterState()
}
