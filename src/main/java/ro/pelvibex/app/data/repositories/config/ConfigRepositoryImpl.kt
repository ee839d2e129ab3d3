/*
 * Wraps remote configuration requests in handleRequest, mapping each response through the mapper
 * into local models, and mirrors some successful results into local DAOs. Update info, provinces,
 * registration number and static content are stored only when the result is Resource.Success, so a
 * failed request leaves earlier stored rows untouched. Billing URL, cities and order reasons are
 * returned without being stored. The getters read the DAOs directly, so they only hold data after
 * the matching fetch has succeeded at least once.
 */
package ro.pelvibex.app.data.repositories.config

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.BuildConfig
import ro.pelvibex.app.data.models.local.BillingURL
import ro.pelvibex.app.data.models.local.Cities
import ro.pelvibex.app.data.models.local.Provinces
import ro.pelvibex.app.data.models.local.Reason
import ro.pelvibex.app.data.models.local.RegistrationNumber
import ro.pelvibex.app.data.models.local.StaticContent
import ro.pelvibex.app.data.models.local.UpdateApp
import ro.pelvibex.app.data.sources.local.dao.ProvincesDao
import ro.pelvibex.app.data.sources.local.dao.RegistrationNumberDao
import ro.pelvibex.app.data.sources.local.dao.StaticContentDao
import ro.pelvibex.app.data.sources.local.dao.UpdateAppDao
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest

/**
 * All dependencies are injected; the mapper turns each API response into the local model type that
 * is returned and stored.
 */
class ConfigRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val registrationNumberDao: RegistrationNumberDao,
    private val provincesDao: ProvincesDao,
    private val updateAppDao: UpdateAppDao,
    private val staticContentDao: StaticContentDao,
    private val mapper: ConfigRepositoryMapper
) : ConfigRepository {

    override suspend fun checkUpdateApp(): Resource<UpdateApp> {
        val resource = handleRequest(
            requestFunc = { apiService.getUpdateApp(BuildConfig.VERSION_NAME) },
            convertRsp = { mapper.mapUpdateApp(it) }
        )

        // The stored update entry is replaced only on success, so getForceUpdate keeps serving the
        // last successful answer.
        if (resource is Resource.Success) {
            updateAppDao.deleteAndInsertAll(resource.data)
        }

        return resource
    }

    override suspend fun fetchBillingURL(location: String, email: String): Resource<BillingURL> {
        return handleRequest(
            requestFunc = { apiService.fetchBillingURL(location, email) },
            convertRsp = { mapper.mapBillingURL(it) }
        )
    }

    override suspend fun fetchCitiesByProvince(provinceName: String): Resource<List<Cities>> {
        // Needs a province stored earlier by fetchProvinces whose name matches provinceName
        // exactly; its id is what the city request sends.
        val province =
            provincesDao.getProvinces().firstOrNull { it.name == provinceName }
        return handleRequest(
            requestFunc = { apiService.fetchCityFromProvinces(id = province!!.id) },
            convertRsp = { mapper.mapCities(it) }
        )
    }

    override suspend fun fetchOrderReasons(): Resource<List<Reason>> {
        return handleRequest(
            requestFunc = { apiService.fetchOrderReasons() },
            convertRsp = { mapper.mapOrderReasons(it) }
        )
    }

    override suspend fun fetchProvinces(): Resource<List<Provinces>> {
        val resource = handleRequest(
            requestFunc = { apiService.fetchProvinces() },
            convertRsp = { mapper.mapProvinces(it) }
        )

        // Replaces all stored provinces, which the getProvinces flow and the city lookup above
        // then read.
        if (resource is Resource.Success) {
            provincesDao.deleteAndInsertAll(resource.data)
        }

        return resource
    }

    override suspend fun fetchRegistrationNumber(): Resource<RegistrationNumber> {
        val resource = handleRequest(
            requestFunc = { apiService.fetchRegistrationNumber() },
            convertRsp = { mapper.mapRegistrationNumber(it) }
        )

        // Stored with insertItem as a single record rather than through a delete-and-insert.
        if (resource is Resource.Success) {
            registrationNumberDao.insertItem(resource.data)
        }

        return resource
    }

    override suspend fun fetchStaticContent(): Resource<List<StaticContent>> {
        val resource = handleRequest(
            requestFunc = { apiService.fetchStaticContent() },
            convertRsp = { mapper.mapStaticContent(it) }
        )

        // Replaces the stored static content, which feeds getStaticContent and
        // getStaticContentByName.
        if (resource is Resource.Success) {
            staticContentDao.deleteAndInsertAll(resource.data)
        }

        return resource
    }

    /**
     * Reads only the stored entry and makes no request.
     */
    override suspend fun getForceUpdate(): UpdateApp = updateAppDao.loadForceUpdate()

    /**
     * Emits the stored provinces and reflects later writes from fetchProvinces.
     */
    override fun getProvinces(): Flow<List<Provinces>> = provincesDao.loadProvinces()

    /**
     * Nullable, so it can emit null while no registration number is stored.
     */
    override fun getRegistrationNumber(): Flow<RegistrationNumber?> =
        registrationNumberDao.getRegistrationNumber()

    override fun getStaticContent(): Flow<List<StaticContent>?> = staticContentDao.loadStaticContent()

    /**
     * Returns null when no stored entry has this name.
     */
    override suspend fun getStaticContentByName(name: String): StaticContent? =
        staticContentDao.getStaticContentByName(name)

}
