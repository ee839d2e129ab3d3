/*
 * The three navigation targets the confirm-on-map screen can post.
 */
package ro.pelvibex.app.ui.delivery.map.confirm

sealed class NavConfirmOnMap {
    object ToAdditionalInfo : NavConfirmOnMap()
    object ToBackScreen : NavConfirmOnMap()
    object ToChangeAddress : NavConfirmOnMap()
}
