/*
 * Converts a Link into a LinkData by copying its title and url.
 */
@file:JvmName("SlotResponseKt")

package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.local.Link
import ro.pelvibex.app.data.models.local.recipes.LinkData

fun Link.asLinkData(): LinkData {
    return LinkData(this.title, this.url)
}
