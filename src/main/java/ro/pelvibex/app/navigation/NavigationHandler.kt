/*
 * Relays each event passed to navigate on to every collector of navigator through one shared flow.
 */
package ro.pelvibex.app.navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class NavigationHandler<T : NavigationEvent> {

    private val _events = MutableSharedFlow<T>()
    private val events: Flow<T> = _events


    val navigator: Flow<T>
        get() = events

    suspend fun navigate(event: T) {
        // With no replay or buffer, this suspends until collectors take the event and drops it
        // when none are collecting.
        _events.emit(event)
    }
}
