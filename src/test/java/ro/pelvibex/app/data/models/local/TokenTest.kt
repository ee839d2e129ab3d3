/*
 * Robolectric test of Token.isExpired, fed by JWTUtils.getExpDate, using tokens whose payload
 * holds only an exp claim. An exp 10 seconds ahead must already count as expired, and one 600
 * seconds ahead must not.
 */
package ro.pelvibex.app.data.models.local

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.pelvibex.app.tools.JWTUtils

@RunWith(RobolectricTestRunner::class)
class TokenTest {

    private fun jwt(exp: Long): String {
        // android.util.Base64 needs Robolectric in a local test; URL_SAFE and NO_WRAP give a
        // one-line payload for the middle segment.
        val payload = Base64.encodeToString("{\"exp\":$exp}".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        return "header.$payload.signature"
    }

    private fun token(expire: String) = Token(token = "t", refreshToken = "r", expire = expire, isSignup = false, customerId = 1)

    @Test
    fun `a token counts as expired from 30 seconds before its exp`() {
        val now = System.currentTimeMillis() / 1000
        val soon = JWTUtils.getExpDate(jwt(now + 10))
        assertEquals((now + 10).toString(), soon)
        assertTrue(token(soon).isExpired())
        assertFalse(token(JWTUtils.getExpDate(jwt(now + 600))).isExpired())
    }
}
