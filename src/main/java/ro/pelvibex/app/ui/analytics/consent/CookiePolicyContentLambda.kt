/*
 * Composes CookiePolicy from a fixed CookiePolicyContent, a Romanian title and body, plus the
 * shared instances of the five click callbacks in the order accept, reject, settings, link,
 * dismiss.
 */
package ro.pelvibex.app.ui.analytics.consent

import androidx.compose.runtime.Composable
import ro.pelvibex.app.data.models.local.analytics.consent.CookiePolicyContent

internal class CookiePolicyContentLambda {
    @Composable
    fun drawContent() {
        // trimIndent removes the 32-space indent that the non-blank body lines share. It turns the
        // whitespace-only lines into empty ones, so the three paragraphs are split by single empty
        // lines, and it drops the blank first and last lines.
        CookiePolicy(
            CookiePolicyContent(
                "Politica de Cookies",
                """
                                Pentru scopuri precum afișarea de conținut personalizat, folosim tehnologii de urmărire și analiză.
            
                                Apăsând Accept, ește de acord să permiți colectarea de informații prin tehnologii de urmărire și analiză.
            
                                Află în secțiunea <a href=\"https://www.w3schools.com\">Politica de Cookies</a> mai multe, inclusiv detalii despre posibilitatea retragerii acordului.
                """.trimIndent()
            ),
            CookieAcceptClickLambda.instance,
            CookieRejectClickLambda.instance,
            CookieSettingsClickLambda.instance,
            CookieLinkClickLambda.instance,
            CookieDismissClickLambda.instance
        )
    }

    companion object {
        val instance = CookiePolicyContentLambda()
    }
}
