/*
 * Splits the login scope string on single spaces, so repeated spaces produce empty entries.
 */
package ro.pelvibex.app.data.repositories.account

import ro.pelvibex.app.data.models.remote.LoginInfoResponse

class ScopeSplitter {
    operator fun invoke(response: LoginInfoResponse) = response.scope.split(" ")
}
