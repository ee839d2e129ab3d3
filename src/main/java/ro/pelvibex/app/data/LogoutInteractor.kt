/*
 * Declares the single suspending action run when the user logs out.
 */
package ro.pelvibex.app.data

interface LogoutInteractor {
    suspend fun onLogout()
}
