/*
 * One variant identified by code and slug, flagged as available and as currently selected.
 */
package ro.pelvibex.app.data.models.local

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class Variants(
  val code: String,
  val slug: String,
  val name: String,
  val isAvailable: Boolean,
  val isSelected: Boolean
)
