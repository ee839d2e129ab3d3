/*
 * Turns a preferences flow into a non-null Int flow of the UI mode, leaving key lookup and the
 * default value to UIModeCollector.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UIMode(private val flow: Flow<Preferences>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(UIModeCollector(collector))
    }
}
