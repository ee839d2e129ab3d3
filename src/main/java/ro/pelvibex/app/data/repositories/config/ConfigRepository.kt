/*
 * Contract for configuration data. Suspend fetch calls return a Resource, while the other reads
 * return a Flow or a plain value. Fetch methods report failure through the Resource;
 * getStaticContentByName and getForceUpdate return their values without that wrapper.
 */
package ro.pelvibex.app.data.repositories.config

import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.BillingURL
import ro.pelvibex.app.data.models.local.Cities
import ro.pelvibex.app.data.models.local.Provinces
import ro.pelvibex.app.data.models.local.Reason
import ro.pelvibex.app.data.models.local.RegistrationNumber
import ro.pelvibex.app.data.models.local.StaticContent
import ro.pelvibex.app.data.models.local.UpdateApp
import ro.pelvibex.app.data.sources.remote.config.Resource

interface ConfigRepository {
    suspend fun fetchBillingURL(orderToken: String, url: String): Resource<BillingURL>

    suspend fun fetchStaticContent(): Resource<List<StaticContent>>
    /**
     * Emits a nullable list, so collectors must handle the case where no list is present.
     */
    fun getStaticContent(): Flow<List<StaticContent>?>
    suspend fun getStaticContentByName(name: String): StaticContent?
    suspend fun fetchOrderReasons(): Resource<List<Reason>>

    suspend fun fetchProvinces(): Resource<List<Provinces>>
    fun getProvinces(): Flow<List<Provinces>>

    suspend fun fetchCitiesByProvince(provinceName: String): Resource<List<Cities>>

    suspend fun checkUpdateApp(): Resource<UpdateApp>
    suspend fun getForceUpdate(): UpdateApp

    suspend fun fetchRegistrationNumber(): Resource<RegistrationNumber>
    /**
     * Emits null as well as values, so collectors must allow for a missing registration number.
     */
    fun getRegistrationNumber(): Flow<RegistrationNumber?>
}
