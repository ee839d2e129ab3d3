/*
 * Converts config responses into local models, with one stateless method per response type. Some
 * methods pass data through (billing URL, static content items, cities), others rebuild each
 * element, and the update and registration-number mappings fix the id at 1.
 */
package ro.pelvibex.app.data.repositories.config

import javax.inject.Inject
import ro.pelvibex.app.data.models.local.BillingURL
import ro.pelvibex.app.data.models.local.Cities
import ro.pelvibex.app.data.models.local.Provinces
import ro.pelvibex.app.data.models.local.Reason
import ro.pelvibex.app.data.models.local.RegistrationNumber
import ro.pelvibex.app.data.models.local.StaticContent
import ro.pelvibex.app.data.models.local.UpdateApp
import ro.pelvibex.app.data.models.remote.CitiesResponse
import ro.pelvibex.app.data.models.remote.ForceUpdateResponse
import ro.pelvibex.app.data.models.remote.ProvincesResponse
import ro.pelvibex.app.data.models.remote.ReasonResponse
import ro.pelvibex.app.data.models.remote.RegistrationNumberResponse
import ro.pelvibex.app.data.models.remote.StaticContentResponse

class ConfigRepositoryMapper @Inject constructor() {
    /**
     * Identity mapping: the response already has the local BillingURL type.
     */
    fun mapBillingURL(response: BillingURL): BillingURL {
        return response
    }

    fun mapStaticContent(response: StaticContentResponse): List<StaticContent> {
        return response.items
    }

    /**
     * Each reason starts with isSelected set to false, and the output always has one more element
     * than the input.
     */
    fun mapOrderReasons(response: List<ReasonResponse>): List<Reason> {
        val reasonList = mutableListOf<Reason>()
        response.forEach { reasonResponse ->
            reasonList.add(
                Reason(
                    reason = reasonResponse.reason,
                    isSelected = false,
                )
            )
        }

        // A trailing entry with an empty reason is always appended, so an empty response still
        // yields a one-element list and three responses yield four entries.
        reasonList.add(
            Reason(
                reason = "",
                isSelected = false,
            ),
        )

        return reasonList
    }

    fun mapProvinces(response: List<ProvincesResponse>): List<Provinces> {
        val provincesList = mutableListOf<Provinces>()
        response.forEach { provinceResponse ->
            provincesList.add(
                Provinces(
                    id = provinceResponse.id,
                    name = provinceResponse.name,
                )
            )
        }
        return provincesList
    }

    fun mapCities(response: CitiesResponse): List<Cities> {
        // The result is a new list holding the same city objects as the response.
        val citiesList = mutableListOf<Cities>()
        citiesList.addAll(response.cities)

        return citiesList
    }

    fun mapUpdateApp(response: ForceUpdateResponse): UpdateApp {
        // The id is fixed at 1 and the other fields are passed by position, so their order must
        // match UpdateApp's constructor.
        return UpdateApp(
            1,
            response.updateMandatory,
            response.updateAvailable,
            response.current,
            response.mandatory,
        )
    }

    fun mapRegistrationNumber(response: RegistrationNumberResponse): RegistrationNumber {
        // The id is likewise fixed at 1; the remaining fields are passed by name.
        return RegistrationNumber(
            id = 1,
            indicatives = response.indicatives,
            provinceCodes = response.provinceCodes,
            years = response.years,
            country = response.country,
        )
    }
}
