/*
 * Local tooltip model holding a title and message, built from the remote TooltipDto.
 */
package ro.pelvibex.app.data.models.local

import androidx.compose.runtime.internal.StabilityInferred
import ro.pelvibex.app.data.models.remote.tooltip.TooltipDto

@StabilityInferred(parameters = 1)
data class Tooltip(
  val title: String,
  val message: String
)

/**
 * Copies title and message across unchanged.
 */
fun TooltipDto.asTooltip(): Tooltip {
  return Tooltip(title, message)
}
