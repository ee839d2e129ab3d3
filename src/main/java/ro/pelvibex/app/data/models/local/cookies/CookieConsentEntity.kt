/*
 * Room row recording whether the cookie named by a slug is accepted.
 */
package ro.pelvibex.app.data.models.local.cookies

import androidx.room.Entity
import androidx.room.PrimaryKey
import ro.pelvibex.app.data.models.remote.cookies.CookieSlug

@Entity(tableName = CookieConsentEntity.TABLE_NAME)
data class CookieConsentEntity (
  @PrimaryKey
  val slug: CookieSlug,
  val isAccepted: Boolean,
  val isNew: Boolean = false
) {
  companion object {
    const val TABLE_NAME = "cookies_consent"
  }
}
