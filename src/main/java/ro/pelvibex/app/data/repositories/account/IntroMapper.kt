/*
 * Converts an intro response DTO into a list of local Intro models, one per entry, copying the
 * fields in order.
 */
package ro.pelvibex.app.data.repositories.account

import ro.pelvibex.app.data.models.local.intro.Intro
import ro.pelvibex.app.data.models.remote.intro.IntroDataDTO

class IntroMapper {
    /**
     * An empty intros list yields an empty result.
     */
    operator fun invoke(data: IntroDataDTO): List<Intro> = data.intros.map { intro ->
        Intro(
            intro.segmentId,
            intro.strapiId,
            intro.icon,
            intro.text,
            intro.analyticsLabel
        )
    }
}
