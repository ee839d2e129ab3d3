/*
 * Carries an info message, its Genius flag, three color resource ids and the callback run on
 * dismiss.
 */
package ro.pelvibex.app.ui.checkout.timeslot

import androidx.annotation.ColorRes

class InfoSectionUI(
  val info: String,
  val isGenius: Boolean,
  @ColorRes
  val textColor: Int,
  @ColorRes
  val backgroundColor: Int,
  @ColorRes
  val dismissIconTint: Int,
  val onDismiss: () -> Unit
)
