/*
 * Reads the exp claim of a JWT by Base64url-decoding its payload segment and parsing it as JSON.
 */
package ro.pelvibex.app.tools

import android.util.Base64
import org.json.JSONObject

object JWTUtils {

    private fun decodeBase64(strEncoded: String): String {
        val decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE)
        return String(decodedBytes, Charsets.UTF_8)
    }

    @Throws(Exception::class)
    fun getExpDate(JWTEncoded: String): String {
        val split = JWTEncoded.split(".")
        // A token without a dot throws IndexOutOfBoundsException; malformed Base64 or JSON also
        // throws.
        val body = decodeBase64(split[1])
        return JSONObject(body).optString("exp")
    }
}
