/*
 * Marker type for events that the AppsFlyer service can name, map and send.
 */
package ro.pelvibex.app.data.services.analytics.appsflyer

interface AppsFlyerEvent
