package ro.pelvibex.app

/**
 * Bound to DeeplinkManagerImpl in DeeplinkManagerModule.
 */
interface DeeplinkManager
