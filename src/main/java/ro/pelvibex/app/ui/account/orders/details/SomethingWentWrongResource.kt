/*
 * Produces the generic something-went-wrong error resource, with Nothing as its data type.
 */
package ro.pelvibex.app.ui.account.orders.details

import ro.pelvibex.app.data.sources.remote.config.Resource

internal class SomethingWentWrongResource {
    fun load() = Resource.Error.somethingWentWrong<Nothing>()
}
