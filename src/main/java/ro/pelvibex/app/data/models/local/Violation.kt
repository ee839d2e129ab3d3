/*
 * Pairs a message with the property path it refers to.
 */
package ro.pelvibex.app.data.models.local

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class Violation(val propertyPath: String, val message: String)
