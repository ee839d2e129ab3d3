package ro.pelvibex.app.structure

import androidx.fragment.app.Fragment

/**
 * Base class used for our custom fragments
 */
abstract class AppLifecycleFragment: Fragment() {

    /**
     * called when device goes into background
     */
    open fun goToBackground() {

    }

    /**
     * called when device goes into foreground
     */
    open fun goToForeground() {

    }

    /**
     * should return true if this fragment supports onBackPressed.
     */
    open fun onBackPressed(): Boolean {
        // False means the fragment did not handle back, so the host's default back handling runs.
        return false
    }

}
