/*
 * Composable holder that takes the tab positions a Material tab row has measured. Content() draws
 * nothing from them, and one shared instance serves every composition.
 */
package ro.pelvibex.app.ui.vouchers

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable

/**
 * The private constructor means instance is the only MyVouchersTabsLambda. As the tab row's
 * indicator it draws nothing, so the selected tab is marked only by its background.
 */
internal class MyVouchersTabsLambda private constructor() {

    @Composable
    fun Content(tabPositions: List<TabPosition>) {
    }

    companion object {
        val instance = MyVouchersTabsLambda()
    }
}
