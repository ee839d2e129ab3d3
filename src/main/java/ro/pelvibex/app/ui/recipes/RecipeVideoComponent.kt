/*
 * Hosts a YouTube player view inside Compose and, once the player reports it is ready, cues
 * videoId from the start so it is loaded but does not begin playing.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

@Composable
fun RecipeVideoComponent(
    modifier: Modifier,
    videoId: String,
) {
    // The factory runs only when the view is first created, so the player and its listener capture
    // the first videoId. With no update block, a later videoId is not cued.
    AndroidView(
        factory = { context ->
            YouTubePlayerView(context)
                .apply {
                    addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            super.onReady(youTubePlayer)
                            // The 0f is the start position in seconds.
                            youTubePlayer.cueVideo(videoId, 0f)
                        }
                    })
                }
        },
        modifier = modifier
    )
}
