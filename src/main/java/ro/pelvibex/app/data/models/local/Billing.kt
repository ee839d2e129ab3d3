/*
 * Room entity holding one company billing profile per row of the "billings" table. The companion's
 * two getters build fake rows with ids -1 and -2 so that they can be recognised among stored
 * profiles.
 */
package ro.pelvibex.app.data.models.local

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Only the constructor properties are columns and take part in the data class's equals, hashCode
 * and copy.
 */
@Entity(tableName = Billing.TABLE_NAME)
data class Billing(
    @PrimaryKey
    val id: Long,
    val companyName: String,
    val vatCountryCode: String,
    val vatNumber: String,
    val registrationNumberIndicative: String?,
    val registrationNumberProvinceCode: String?,
    val registrationNumberCode: String?,
    val registrationNumberYear: String?,
    val bankName: String?,
    val bankIban: String?,
    val province: String,
    val provinceCode: String?,
    val city: String,
    val streetAddress: String,
    var isDefault: Boolean = false,
) {

    /**
     * Room does not persist this, and it is declared in the body, so equals and copy ignore it and
     * each copy starts unselected.
     */
    @Ignore
    var isSelected: Boolean = false

    companion object {
        const val TABLE_NAME = "billings"

        /**
         * A getter, so every read builds a new instance, and changing isDefault or isSelected on
         * one never affects later reads.
         */
        val placeholderNoBilling
            get() = Billing(
                id = -1L,
                companyName = "Fără factură pe firmă",
                vatCountryCode = "",
                vatNumber = "",
                registrationNumberIndicative = "",
                registrationNumberProvinceCode ="",
                registrationNumberCode = "",
                registrationNumberYear = "",
                bankName = "",
                bankIban = "",
                province = "",
                provinceCode = "",
                city = "",
                streetAddress = "",
                isDefault = false
            )

        /**
         * Only its id differs from placeholderNoBilling, since the company name is also empty
         * here.
         */
        val placeholderAdd
            get() = Billing(
                id = -2L,
                companyName = "",
                vatCountryCode = "",
                vatNumber = "",
                registrationNumberIndicative = "",
                registrationNumberProvinceCode ="",
                registrationNumberCode = "",
                registrationNumberYear = "",
                bankName = "",
                bankIban = "",
                province = "",
                provinceCode = "",
                city = "",
                streetAddress = "",
                isDefault = false
            )
    }
}
