/*
 * Wraps a list of local Cities values under one cities field.
 */
package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.local.Cities

data class CitiesResponse(
    val cities: List<Cities>
)
