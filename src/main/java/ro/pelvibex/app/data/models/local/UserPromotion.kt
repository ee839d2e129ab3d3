/*
 * Promotion details for a user; every field is nullable, so callers must handle any missing value.
 */
package ro.pelvibex.app.data.models.local

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class UserPromotion(
  val title: String?,
  val dateLabel: String?,
  val description: String?,
  val url: String?
)
