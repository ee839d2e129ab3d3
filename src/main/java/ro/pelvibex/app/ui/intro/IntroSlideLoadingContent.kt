/*
 * Supplies loading content for a Coil subcompose async image, drawing a LoadingComponent for the
 * painter's Loading state.
 */
package ro.pelvibex.app.ui.intro

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

import ro.pelvibex.app.core_ui.loading.LoadingComponent

internal object IntroSlideLoadingContent {
    @Composable
    fun SubcomposeAsyncImageScope.loadingContent(it: AsyncImagePainter.State.Loading) {
        // The modifier makes the component fill all the space the image slot allows.
        LoadingComponent(modifier = Modifier.fillMaxSize())
    }
}
