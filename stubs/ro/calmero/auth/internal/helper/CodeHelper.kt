// Stand-in for the sign-in library's internal helper (package ro.calmero.auth.internal.helper), which
// is missing from the sources: reads the code from the login callback URL.
package ro.calmero.auth.internal.helper

import android.net.Uri

/** The "code" query parameter of [url], or null when it has none. */
fun getCodeFrom(url: String): String? = Uri.parse(url).getQueryParameter("code")
