/*
 * Lifecycle hooks whose defaults do nothing and return false, so implementers override only what
 * they need.
 */
package ro.pelvibex.app.structure

interface AppLifecycleHandler {
    fun goToForeground(shouldRefresh: Boolean) {
    }

    fun goToBackground() {
    }

    fun onBackPressed(): Boolean = false
}
