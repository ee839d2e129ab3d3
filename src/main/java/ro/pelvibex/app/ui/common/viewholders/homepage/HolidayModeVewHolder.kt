/*
 * Binds the holiday-mode switch to a section's active flag and reports user toggles to a callback.
 */
package ro.pelvibex.app.ui.common.viewholders.homepage

import androidx.compose.runtime.internal.StabilityInferred
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.databinding.ContainerHolidayModeBinding
import ro.pelvibex.app.structure.BaseViewHolder

@StabilityInferred(parameters = 0)
class HolidayModeVewHolder(private val binding: ContainerHolidayModeBinding): BaseViewHolder(binding.root) {
    fun bindTo(item: ContentSection.HolidayMode, holidayModeClickListener: (Boolean) -> Unit) {
        binding.holidayModeSwitch.apply {
            // Removing the listener first stops the isChecked assignment from firing the callback
            // of this bind or a previous one.
            setOnCheckedChangeListener(null)
            isChecked = item.isActive
            setOnCheckedChangeListener { _, isChecked ->
                holidayModeClickListener.invoke(isChecked)
            }
        }
    }
}
