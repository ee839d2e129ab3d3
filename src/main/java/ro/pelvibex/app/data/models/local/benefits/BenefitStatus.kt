/*
 * Lists three benefit states: eligible, noneligible and pending.
 */
package ro.pelvibex.app.data.models.local.benefits

enum class BenefitStatus {
    ELIGIBLE,
    NONELIGIBLE,
    PENDING
}
