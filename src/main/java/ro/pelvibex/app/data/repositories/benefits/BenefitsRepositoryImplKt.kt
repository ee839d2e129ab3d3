/*
 * Converts remote benefits DTOs to local models; a missing genius section stays null.
 */
package ro.pelvibex.app.data.repositories.benefits

import ro.pelvibex.app.data.models.local.benefits.BenefitStatus
import ro.pelvibex.app.data.models.local.benefits.Benefits
import ro.pelvibex.app.data.models.local.benefits.GeniusBenefits
import ro.pelvibex.app.data.models.remote.benefits.BenefitsDto
import ro.pelvibex.app.data.models.remote.benefits.GeniusBenefitsDto

fun BenefitsDto.toBenefits() = Benefits(genius = genius?.toGeniusBenefits())

private fun GeniusBenefitsDto.toGeniusBenefits(): GeniusBenefits {
    // Unknown statuses fall back to NONELIGIBLE
    val status = try {
        // Uppercases first so any casing of a known status matches its constant name; valueOf
        // throws otherwise.
        BenefitStatus.valueOf(this.status.uppercase())
    } catch (_: Exception) {
        BenefitStatus.NONELIGIBLE
    }
    return GeniusBenefits(
        status = status,
        title = title ?: "",
        subtitle = subtitle,
        discount = discount,
        url = url,
    )
}
