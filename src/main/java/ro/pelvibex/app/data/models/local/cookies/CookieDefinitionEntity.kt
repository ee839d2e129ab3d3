/*
 * Room row describing one cookie by name, label, type, scope and description.
 */
package ro.pelvibex.app.data.models.local.cookies

import androidx.room.Entity
import androidx.room.PrimaryKey
import ro.pelvibex.app.data.models.remote.cookies.CookieSlug

@Entity(tableName = CookieDefinitionEntity.TABLE_NAME)
data class CookieDefinitionEntity(
  @PrimaryKey
  val id: Int,
  val name: String,
  val label: String,
  val slug: CookieSlug,
  val type: String,
  val scope: String,
  val description: String
) {
  companion object {
    const val TABLE_NAME = "cookies_definition"
  }
}
