/*
 * Holds one optional genius benefit, which is null when absent.
 */
package ro.pelvibex.app.data.models.local.benefits

class Benefits(
    val genius: GeniusBenefits?
)
