/*
 * Plain value grouping a title, a count kept as text, and a url.
 */
package ro.pelvibex.app.data.models.local

data class Link(val title: String, val count: String, val url: String)
