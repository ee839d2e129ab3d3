/*
 * Reports whether a string contains the onelink fragment, ignoring case; null gives false.
 */
package ro.pelvibex.app

import java.util.Locale

private const val onelinkUrl = "brand.onelink.example/"

internal fun String?.isPelvibexOneLinkUrl(): Boolean =
        this?.lowercase(Locale.ROOT)?.contains(onelinkUrl) == true
