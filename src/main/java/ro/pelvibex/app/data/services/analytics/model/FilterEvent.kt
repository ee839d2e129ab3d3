/*
 * Filter analytics events come in two sealed subtypes, apply and remove, which differ only in
 * their default action.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

sealed class FilterEvent(val filterName: String, val filterValue: String, val action: String): IEvent, FirebaseEvent {

    /**
     * Action comes first and has a default, so filterName and filterValue must be passed by name
     * unless action is passed too.
     */
    class ApplyFilter(action: String = "apply", filterName: String, filterValue: String):
        FilterEvent(filterName, filterValue = filterValue, action = action)

    class RemoveFilter(action: String = "remove", filterName: String, filterValue: String):
        FilterEvent(filterName, filterValue = filterValue, action = action)
}
