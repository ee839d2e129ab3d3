package ro.pelvibex.app.ui.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.ContainerNetworkStateBinding

/**
 * A loadstate adapter which displays:
 * - a progress bar, when the status is [LoadState.Loading]
 * - a retry button and an error message with status of [LoadState.Error]
 */
class NetworkStateAdapter(private val retryCallback: () -> Unit) :
    LoadStateAdapter<NetworkStateAdapter.NetworkStateItemViewHolder>() {

    override fun onBindViewHolder(holder: NetworkStateItemViewHolder, loadState: LoadState) =
        holder.bindTo(loadState)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        NetworkStateItemViewHolder(parent, retryCallback)

    class NetworkStateItemViewHolder(
        parent: ViewGroup,
        private val retryCallback: () -> Unit
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.container_network_state, parent, false)
    ) {
        // The layout is inflated in the superclass call because RecyclerView.ViewHolder needs
        // itemView first. Here the binding only wraps that existing view.
        private val binding = ContainerNetworkStateBinding.bind(itemView)
        private val progressBar = binding.progressBar
        private val errorMessageView = binding.tvErrorMessage
        private val retryButton = binding.btRetry
            .also {
                // The click listener is set once, when the holder is created. Binding only changes
                // visibility, so a reused holder keeps the same retry callback.
                it.setOnClickListener {
                    retryCallback()
                }
            }

        // For LoadState.NotLoading all three views are hidden.
        fun bindTo(loadState: LoadState) {
            //Show a progress bar while loading
            progressBar.visibility =
                if (loadState is LoadState.Loading) View.VISIBLE else View.GONE

            //Show the retry button on error
            retryButton.visibility =
                if (loadState is LoadState.Error) View.VISIBLE else View.GONE

            //Show the error message only when there is one
            errorMessageView.visibility =
                if (((loadState as? LoadState.Error)?.error?.message).isNullOrBlank()
                        .not()
                ) View.VISIBLE else View.GONE
            // This is null for any state that is not an error, so a reused view does not keep an
            // old message.
            errorMessageView.text = (loadState as? LoadState.Error)?.error?.message
        }

    }
}
