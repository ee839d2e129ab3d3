/*
 * Models one selectable reason whose selection and free text can change.
 */
package ro.pelvibex.app.data.models.local

data class Reason(val reason: String, var isSelected: Boolean, var otherReason: String = "")
