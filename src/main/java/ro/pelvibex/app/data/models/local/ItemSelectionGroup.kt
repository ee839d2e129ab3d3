/*
 * Plain value holding a group, its name and an optional singular name.
 */
package ro.pelvibex.app.data.models.local

data class ItemSelectionGroup(val group: String, val name: String, val singularName: String?)
