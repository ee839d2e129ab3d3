/*
 * Room entity in the forceUpdate table recording whether an app update is available or mandatory,
 * plus two version strings.
 */
package ro.pelvibex.app.data.models.local

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With id defaulting to 1, rows saved without an explicit id share primary key 1.
 */
@StabilityInferred(parameters = 1)
@Entity(tableName = UpdateApp.TABLE_NAME)
data class UpdateApp(
  @PrimaryKey val id: Long = 1,
  val updateMandatory: Boolean,
  val updateAvailable: Boolean,
  val current: String,
  val mandatory: String,
) {
  companion object {
    const val TABLE_NAME = "forceUpdate"
  }
}
