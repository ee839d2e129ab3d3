@file:JvmName("UIEventObserverKt")

package ro.pelvibex.app.tools.uievents

import androidx.fragment.app.Fragment

/**
 * See UIEventObserver description
 *
 * @param onChanged returns true when the event is handled here; the loading dialog is then hidden
 * and the default handling is skipped
 * */
fun UILiveEvent.observeUIEvents(
    fragment: Fragment,
    onChanged: (uiEvent: UIEvent) -> Boolean = { false }
) =
    observe(fragment.viewLifecycleOwner, object : UIEventObserver(fragment) {
        override fun onChanged(uiEvent: UIEvent) {
            // The custom handler sees Loading too. Returning true for it hides the dialog instead
            // of showing it.
            if (onChanged.invoke(uiEvent)) {
                hideLoading()
            } else {
                super.onChanged(uiEvent)
            }
        }
    })

/** The same, with the events passed first, as several screens call it. */
@JvmName("observeUIEventsOf")
fun observeUIEvents(uiEvents: UILiveEvent, fragment: Fragment, onChanged: (uiEvent: UIEvent) -> Boolean = { false }) =
    uiEvents.observeUIEvents(fragment, onChanged)
