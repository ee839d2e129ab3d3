package ro.pelvibex.app.data.models.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A category on the same level as the one shown; selected marks the current one.
 */
@Parcelize
data class Sibling(val name: String, val slug: String, val selected: Boolean) : Parcelable
