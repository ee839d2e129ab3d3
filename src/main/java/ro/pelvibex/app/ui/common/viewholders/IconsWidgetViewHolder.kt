/*
 * Binds a RecyclerView row that shows up to three icon slots from an icons section. bindTo walks
 * the section's icons by position and hands each of the first three to its own slot binder. That
 * binder makes the slot visible, sets its title and image, wires its click to the shared callback
 * with that icon, and updates two badges. The counter badge is drawn with Compose inside a
 * ComposeView, while the text badge depends only on the title.
 */
package ro.pelvibex.app.ui.common.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.bumptech.glide.Glide
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.Icon
import ro.pelvibex.app.databinding.ContainerWidgetIconsBinding
import ro.pelvibex.app.structure.BaseViewHolder
import ro.pelvibex.app.ui.common.CounterCompose

class IconsWidgetViewHolder(
    private val binding: ContainerWidgetIconsBinding
) : BaseViewHolder(binding.root) {

    /**
     * Shows the counter only for a positive count: 3 renders CounterCompose with 3, while null, 0
     * or -1 fall to the elvis branch and set empty content, so a recycled holder drops an old
     * count. A view that is not a ComposeView is left untouched.
     */
    private fun displayCountBadge(rootView: ViewGroup, count: Int?) {
        count?.takeIf { it > 0 }?.let {
            (rootView as? ComposeView)?.setContent {
                PelvibexTheme {
                    CounterCompose(
                        Modifier.wrapContentSize(),
                        count,
                    )
                }
            }
        } ?: (rootView as? ComposeView)?.setContent {}
    }

    private fun bindFirstSlot(
        section: Icon,
        iconClickListener: (icon: Icon) -> Unit
    ) {
        binding.apply {
            llFirstSlot.visibility = View.VISIBLE
            tvFirstSlotTitle.text = section.title
            loadIcon(section.iconPng, ivFirstSlotIcon)
            // Each slot's listener captures its own Icon, so a tap reports the icon shown in that
            // slot.
            llFirstSlot.setOnClickListener { view -> onFirstSlotClick(iconClickListener, section, view) }
            displayCountBadge(rootView = firstSlotCounter, count = section.count)
            updateNewBadge(section.title, tvFirstNewBadge)
        }
    }

    private fun onFirstSlotClick(
        iconClickListener: (icon: Icon) -> Unit,
        section: Icon,
        view: View,
    ) {
        iconClickListener.invoke(section)
    }

    private fun updateNewBadge(sectionTitle: String, badgeView: TextView) {
        // The badge shows only when the lowercased title equals one of two fixed spellings. Any
        // other title sets it to GONE, so it takes no space.
        val isNewBadgeVisible =
            sectionTitle.lowercase() == "re\u021bete" || sectionTitle.lowercase() == "retete"
        badgeView.visibility = if (isNewBadgeVisible) View.VISIBLE else View.GONE
    }

    private fun bindSecondSlot(
        section: Icon,
        iconClickListener: (icon: Icon) -> Unit,
    ) {
        binding.apply {
            llSecondSlot.visibility = View.VISIBLE
            tvSecondSlotTitle.text = section.title
            loadIcon(section.iconPng, ivSecondSlotIcon)
            llSecondSlot.setOnClickListener { view -> onSecondSlotClick(iconClickListener, section, view) }
            displayCountBadge(rootView = secondSlotCounter, count = section.count)
            updateNewBadge(section.title, tvSecondNewBadge)
        }
    }

    private fun onSecondSlotClick(
        iconClickListener: (icon: Icon) -> Unit,
        section: Icon,
        view: View,
    ) {
        iconClickListener.invoke(section)
    }

    private fun bindThirdSlot(
        section: Icon,
        iconClickListener: (icon: Icon) -> Unit,
    ) {
        binding.apply {
            llThirdSlot.visibility = View.VISIBLE
            tvThirdSlotTitle.text = section.title
            loadIcon(section.iconPng, ivThirdSlotIcon)
            llThirdSlot.setOnClickListener { view -> onThirdSlotClick(iconClickListener, section, view) }
            displayCountBadge(rootView = thirdSlotCounter, count = section.count)
            updateNewBadge(section.title, tvThirdNewBadge)
        }
    }

    private fun onThirdSlotClick(
        iconClickListener: (icon: Icon) -> Unit,
        section: Icon,
        view: View,
    ) {
        iconClickListener.invoke(section)
    }

    /**
     * Uses the item view's context for the Glide request. A load failure shows the not-found
     * drawable in the given slot image.
     */
    private fun loadIcon(
        iconPng: String?,
        imageView: ImageView,
    ) {
        Glide.with(itemView.context)
            .load(iconPng)
            .error(R.drawable.ic_data_not_found)
            .into(imageView)
    }

    fun bindTo(
        item: ContentSection.IconsSection,
        iconClickListener: (icon: Icon) -> Unit
    ) {
        // Only indices 0 to 2 map to slots, so a fourth icon and any after it are ignored, and an
        // empty list binds nothing.
        item.icons.forEachIndexed { index, icon ->
            when (index) {
                0 -> bindFirstSlot(icon, iconClickListener)
                1 -> bindSecondSlot(icon, iconClickListener)
                2 -> bindThirdSlot(icon, iconClickListener)
            }
        }
    }
}
