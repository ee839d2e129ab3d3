/*
 * Draws a full-width similar-products button for the product page. Its label comes from string
 * resources, read through the context of the fragment's btnOtherProducts view.
 */
package ro.pelvibex.app.ui.products.page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.SimilarProductsButton

class ProductAvailabilityTheme(
    private val state: ProductPageViewModel.ProductPageState.ProductState,
    private val fragment: ProductPageFragment
) {
    @Composable
    operator fun invoke() {
        PelvibexTheme(false) {
            // A null product or slug gives an empty slug string. A click calls
            // navigateToSimilarProducts with no arguments, so the slug given to the button is not
            // passed on by this handler; the button is 48 dp high with 16 sp text.
            SimilarProductsButton(
                Modifier.fillMaxWidth(),
                fragment.binding.btnOtherProducts.context.getString(R.string.label_similar_products),
                state.product?.slug.orEmpty(),
                { fragment.viewModel.navigateToSimilarProducts() },
                48.dp,
                16.sp
            )
        }
    }
}
