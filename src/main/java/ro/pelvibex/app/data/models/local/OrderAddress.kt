package ro.pelvibex.app.data.models.local

import com.google.gson.annotations.SerializedName

/**
 * The OrderAddress class defines the details of a customer address.
 */
data class OrderAddress(
    /**
     * Customer's phone number.
     */
    @SerializedName("contactPhonenumber")
    val contactPhoneNumber: String,

    /**
     * Customer's geographic area or municipality.
     */
    val province: String,

    /**
     * Customer's name.
     */
    val contactName: String,

    /**
     * Customer's street address.
     */
    val streetAddress: String,

    /**
     * Customer's city.
     */
    val city: String,

    /**
     * Customer's company name.
     */
    val companyName: String,

    /**
     * Country code of the VAT number.
     */
    val vatCountryCode: String,

    /**
     * Value Added Tax Identification Number.
     */
    val vatNumber: String,

    /**
     * Indicative part of the company registration number.
     */
    val registrationNumberIndicative: String,

    /**
     * Province code part of the company registration number.
     */
    val registrationNumberProvinceCode: String,

    /**
     * Code part of the company registration number.
     */
    val registrationNumberCode: String,

    /**
     * Year part of the company registration number.
     */
    val registrationNumberYear: String,

    /**
     * Company's bank name.
     */
    val companyBankName: String,

    /**
     * Company's bank IBAN.
     */
    val companyBankIban: String,

    /**
     * Customer's first name.
     */
    val firstName: String,

    /**
     * Country code of the address.
     */
    val countryCode: String,

    /**
     * Postal code of the address.
     */
    val postcode: String,
)
