/*
 * Shows PhoneInfoComponent once for each PhoneState case, stacked start-aligned with 16dp gaps and
 * given empty callbacks.
 */
package ro.pelvibex.app.core_ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

@Composable
fun PhoneInfoComponentPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        PhoneInfoComponent(PhoneState.NotSet, {})
        // Both set states use the same number, so only the state differs between these two rows.
        PhoneInfoComponent(PhoneState.NotValidated("0742 245 982"), {})
        PhoneInfoComponent(PhoneState.Validated("0742 245 982"), {})
    }
}
