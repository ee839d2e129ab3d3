/*
 * Empty marker type that bounds which events a NavigationHandler can carry.
 */
package ro.pelvibex.app.navigation

interface NavigationEvent
