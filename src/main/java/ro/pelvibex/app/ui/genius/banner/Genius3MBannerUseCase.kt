/*
 * Decides the banner state from the caller's eligibility flag and the remotely configured banner
 * content.
 */
package ro.pelvibex.app.ui.genius.banner

import javax.inject.Inject
import ro.pelvibex.app.data.usecase.UseCase
import ro.pelvibex.app.tools.remote.config.RemoteConfiguration

class Genius3MBannerUseCase @Inject constructor(private val remoteConfiguration: RemoteConfiguration): UseCase<Boolean, Genius3MBannerState>() {

    override suspend operator fun invoke(isGenius3MEligible: Boolean): Genius3MBannerState {
        // Needs both the flag and non-null remote content, so an eligible caller with null content
        // still gets NonEligible.
        return remoteConfiguration.genius3MContent.let { content ->
            if (isGenius3MEligible && content != null) Genius3MBannerState.Eligible(content.banner.title, content.banner.message)
            else Genius3MBannerState.NonEligible
        }
    }
}
