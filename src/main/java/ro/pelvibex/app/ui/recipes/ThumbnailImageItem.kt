/*
 * Shows the recipe thumbnail with Coil's AsyncImage, filling the item and cropping the image to
 * its bounds.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.recipes.RecipeDetails

internal class ThumbnailImageItem(private val details: RecipeDetails) {
    @Composable
    fun render(item: LazyItemScope) {
        AsyncImage(
            model = details.thumbnailImage?.url,
            contentDescription = "recipe image",
            modifier = Modifier.fillMaxSize(),
            placeholder = painterResource(R.drawable.ic_recipe_placeholder),
            error = painterResource(R.drawable.ic_placeholder),
            contentScale = ContentScale.Crop
        )
    }
}
