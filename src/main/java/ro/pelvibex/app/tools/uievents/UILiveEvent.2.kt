package ro.pelvibex.app.tools.uievents

import ro.pelvibex.app.data.sources.remote.config.Resource

/**
 * The when has no else branch, so a new Resource.Error subtype fails compilation until it is
 * mapped to a UIEvent here.
 */
fun Resource.Error<*>.asUiEvent(): UIEvent = when (this) {
    is Resource.Error.NoInternetConnection -> UIEvent.NoInternetConnection
    is Resource.Error.MaintenanceServer -> UIEvent.MaintenanceServer
    is Resource.Error.InternalServerError -> UIEvent.InternalServerError
    is Resource.Error.SessionExpired -> UIEvent.SessionExpired
    is Resource.Error.ServerError -> UIEvent.ServerError(error)
    is Resource.Error.ViolationError -> UIEvent.ViolationError(violations)
    is Resource.Error.NotFoundError -> UIEvent.NotFoundError(error)
    is Resource.Error.LocalError -> UIEvent.LocalError(stringId)
}
