/*
 * Immutable record of company billing details: VAT country and number, a registration number split
 * into four strings, bank name and IBAN, and address.
 */
package ro.pelvibex.app.data.models.remote

/**
 * Only id and provinceCode may be null; every other field requires a non-null String.
 */
data class BillingRequest(
    val id: Long?,
    val companyName: String,
    val vatCountryCode: String,
    val vatNumber: String,
    val registrationNumberIndicative: String,
    val registrationNumberProvinceCode: String,
    val registrationNumberCode: String,
    val registrationNumberYear: String,
    val bankName: String,
    val bankIban: String,
    val province: String,
    val provinceCode: String?,
    val city: String,
    val streetAddress: String,
)
