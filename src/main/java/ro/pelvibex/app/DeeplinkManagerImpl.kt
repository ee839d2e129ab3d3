/*
 * An injectable singleton with no state or dependencies.
 */
package ro.pelvibex.app

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeeplinkManagerImpl @Inject constructor() : DeeplinkManager
