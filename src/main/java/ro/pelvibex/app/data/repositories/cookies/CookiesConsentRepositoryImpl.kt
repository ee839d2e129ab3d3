/*
 * Implements the cookie-consent repository using the remote API and two local DAOs, one for
 * consent choices and one for cookie definitions. Remote calls go through handleRequest, and only
 * a Resource.Success result is acted on. Any other result gives an empty list or writes nothing
 * locally. Consents whose slug resolves to CookieSlug.NULL are dropped before they are returned or
 * stored. The remaining reads delegate straight to the DAOs.
 */
package ro.pelvibex.app.data.repositories.cookies

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.cookies.CookieConsentEntity
import ro.pelvibex.app.data.models.local.cookies.CookieDefinitionEntity
import ro.pelvibex.app.data.models.remote.cookies.CookieSlug
import ro.pelvibex.app.data.models.remote.cookies.SetCookieConsentDTO
import ro.pelvibex.app.data.sources.local.dao.CookieConsentDao
import ro.pelvibex.app.data.sources.local.dao.CookieDefinitionDao
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest

class CookiesConsentRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val cookieConsentDao: CookieConsentDao,
    private val cookieDefinitionDao: CookieDefinitionDao
) : CookiesConsentRepository {

    override suspend fun deleteAllCookies() = cookieConsentDao.deleteAll()

    override suspend fun deleteAllDefinitions() = cookieDefinitionDao.deleteAll()

    /**
     * Returns the server's consents followed by the slugs it lists as new, each new slug getting
     * isAccepted false and isNew true. For example, two known cookies and one new slug give three
     * entities. Nothing is saved here.
     */
    override suspend fun fetchAllCookies(): List<CookieConsentEntity> {
        val result = handleRequest { apiService.getAllCookiesConsent() }
        // The NULL-slug filter is applied to the result of the whole when, so it covers both
        // lists. A failed request yields an empty list.
        return when (result) {
            is Resource.Success -> result.data.cookies.map { cookieConsentDTO ->
                CookieConsentEntity(
                    slug = CookieSlug.valueOfOrNull(cookieConsentDTO.slug),
                    isAccepted = cookieConsentDTO.isAccepted
                )
            } + result.data.newCookies.map { newCookieSlug ->
                CookieConsentEntity(
                    slug = CookieSlug.valueOfOrNull(newCookieSlug),
                    isAccepted = false,
                    isNew = true
                )
            }
            else -> emptyList()
        }.filter { it.slug != CookieSlug.NULL }
    }

    /**
     * On success, maps the definitions, turning a null description or scope into an empty string,
     * stores them through insertAllWithDeletion and returns them. Any other result returns an
     * empty list and leaves storage untouched.
     */
    override suspend fun fetchAndSaveCookiesDefinitions(): List<CookieDefinitionEntity> {
        val result = handleRequest { apiService.getCookiesDefinitions() }
        if (result is Resource.Success) {
            return result.data.cookies.map { definitionDTO ->
                CookieDefinitionEntity(
                    id = definitionDTO.id,
                    name = definitionDTO.name,
                    slug = CookieSlug.valueOfOrNull(definitionDTO.slug),
                    label = definitionDTO.label,
                    description = definitionDTO.description.orEmpty(),
                    scope = definitionDTO.scope.orEmpty(),
                    type = definitionDTO.type
                )
            }.also {
                cookieDefinitionDao.insertAllWithDeletion(it)
            }
        }

        return emptyList()
    }

    override suspend fun getAllCookies(): List<CookieConsentEntity> = cookieConsentDao.getAllCookies()

    override suspend fun getCookiesDefinitions(): List<CookieDefinitionEntity> = cookieDefinitionDao.getDefinitions()

    override fun loadCookies(): Flow<List<CookieConsentEntity>> = cookieConsentDao.loadCookies()

    override suspend fun loadCookiesDefinitions(showOnlyNew: Boolean): Flow<List<CookieDefinitionEntity>> =
        if (showOnlyNew) {
            // The slugs of consents currently flagged new are read once, when this is called, so
            // later changes to those flags do not change the slug list passed to the DAO.
            cookieDefinitionDao.loadDefinitions(slugs = cookieConsentDao.getNewCookies().map { it.slug })
        } else {
            cookieDefinitionDao.loadDefinitions()
        }

    override fun loadNewCookies(): Flow<List<CookieConsentEntity>> = cookieConsentDao.loadNewCookies()

    /**
     * Uses the same NULL-slug filter as fetchAllCookies, which keeps unresolved slugs out of local
     * storage.
     */
    override suspend fun saveCookiesLocally(cookiesConsent: List<CookieConsentEntity>) =
        cookieConsentDao.insertAll(list = cookiesConsent.filter { it.slug != CookieSlug.NULL })

    /**
     * Consents are written locally only after the server request succeeds, each with isNew false.
     * On any other result, nothing is written locally.
     */
    override suspend fun saveCookiesRemote(cookies: SetCookieConsentDTO) {
        val result = handleRequest { apiService.setCookiesConsent(cookies) }
        if (result is Resource.Success) {
            saveCookiesLocally(
                cookiesConsent = cookies.cookies.map { cookieDTO ->
                    CookieConsentEntity(
                        slug = CookieSlug.valueOfOrNull(cookieDTO.slug),
                        isAccepted = cookieDTO.isAccepted,
                        isNew = false
                    )
                }
            )
        }
    }
}
