/*
 * Reads the stored refresh token once for the checkout browser screen.
 */
package ro.pelvibex.app.ui.checkout.genius.fast.checkout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import ro.pelvibex.app.data.repositories.account.AccountRepository

@HiltViewModel
@StabilityInferred(parameters = 0)
class GeniusFastCheckoutBrowserViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
) : ViewModel() {

    /**
     * Takes only the first emission of loadToken and then stops collecting. Returns null when that
     * token is null, and first() throws if the flow ends empty.
     */
    suspend fun getRefreshToken(): String? {
        return accountRepository.loadToken()
            .first()
            ?.refreshToken
    }
}
