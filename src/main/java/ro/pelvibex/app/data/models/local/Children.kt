/*
 * Holds one entry with a name, a slug and a flag that marks whether it is selected.
 */
package ro.pelvibex.app.data.models.local

data class Children(val name: String, val slug: String, val selected: Boolean)
