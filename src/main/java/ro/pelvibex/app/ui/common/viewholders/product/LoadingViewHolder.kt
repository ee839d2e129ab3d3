/*
 * Wraps a loading-row binding's root as a RecyclerView row with no binding logic.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.databinding.ContainerLoadingBinding

class LoadingViewHolder(binding: ContainerLoadingBinding) : RecyclerView.ViewHolder(binding.root)
