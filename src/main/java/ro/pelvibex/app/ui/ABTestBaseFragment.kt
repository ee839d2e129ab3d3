/*
 * Reading remoteConfig before injection has run throws UninitializedPropertyAccessException, since
 * the field is lateinit.
 */
package ro.pelvibex.app.ui

import androidx.fragment.app.Fragment
import javax.inject.Inject
import ro.pelvibex.app.tools.remote.config.RemoteConfiguration

/**
 * Base of the fragments that read Remote Config values; remoteConfig is set by the injector.
 */
open class ABTestBaseFragment : Fragment() {

    @Inject
    lateinit var remoteConfig: RemoteConfiguration
}
