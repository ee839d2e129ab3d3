/*
 * Lists the gifts of the order named by the orderToken navigation argument, with a title and
 * description, and passes row actions to CartGiftsViewModel. Opening a gift goes through the view
 * model, which posts a NavGifts event that this fragment turns into navigation to the gift screen
 * by slug. Status changes go back to the view model with the order token and variant code.
 * onViewCreated attaches the adapter and the list observer before it requests the load, then
 * subscribes to navigation events.
 */
package ro.pelvibex.app.ui.cart.gifts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.databinding.FragmentGiftProductsBinding
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.cart.NavGifts

@AndroidEntryPoint
class GiftProductsFragment : Hilt_GiftProductsFragment() {

    private val binding by viewBindings<FragmentGiftProductsBinding>()
    private val viewModel by viewModels<CartGiftsViewModel>()
    private val args by navArgs<GiftProductsFragmentArgs>()

    /**
     * Built lazily on first access in setupContent and held by the fragment instance, so it
     * outlives any single view.
     */
    private val detailsAdapter by lazy {
        GiftsDetailsAdapter(
            { item ->
                viewModel.navigateToGiftDetails(item)
            },
            { variantCode, status ->
                viewModel.updateGiftStatus(args.orderToken, variantCode, status)
            }
        )
    }

    private fun loadProducts() {
        viewModel.loadGiftProducts(args.orderToken)
    }

    private fun navigateToDetails(slug: String) {
        val action = GiftProductsFragmentDirections.actionGiftProductsFragmentToGift(slug)
        findNavController().navigate(action)
    }

    private fun observeNavigation() {
        viewModel.navigator.observe(viewLifecycleOwner) {
            when (it) {
                is NavGifts.ToGiftDetails -> {
                    navigateToDetails(it.slug)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupContent()
        loadProducts()
        observeNavigation()
    }

    private fun setupContent() {
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = detailsAdapter

        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        viewModel.giftProducts.observe(viewLifecycleOwner) {
            // A null emission leaves the current list and texts unchanged.
            if (it == null) return@observe

            detailsAdapter.submitList(it.gifts)

            binding.tvGiftsTitle.text = it.title
            binding.tvGiftsDescription.text = it.description
        }

    }
}
