/*
 * Holds the Parcelable text of a Genius trial offer, whose description is optional and which
 * starts collapsed.
 */
package ro.pelvibex.app.ui.checkout.timeslot

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeniusTrialUI(
  val title: String,
  val description: String = "",
  val bulletItems: List<String>,
  val disclaimer: String,
  val seeMore: String,
  val cta: String,
  val isExpanded: Boolean = false
) : Parcelable
