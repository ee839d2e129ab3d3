/*
 * Wraps every observer so it forwards a value only while the shared pending flag is set, and
 * setValue raises that flag before dispatching.
 */
package ro.pelvibex.app.tools

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A MutableLiveData that delivers each value once: after a set, the first active observer gets
 * it, and observers attached later do not get it again.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * One flag serves all observers: with several registered, the first to run its wrapper clears
     * it and the rest skip the value.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Sends an event with no value.
     */
    @MainThread
    fun call() {
        value = null
    }
}
