/*
 * Subclasses supply detectInImage and the two result callbacks. processImageProxy drives them and
 * keeps each frame open until the detector's Task completes. The base stop and close only raise
 * the shutdown flag, so a running detection still finishes but its result is discarded.
 */
package ro.pelvibex.app.tools.mlkit

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage

/**
 * Turns each camera frame into an InputImage, runs detectInImage on it and hands the result to
 * onSuccess or onFailure. One frame is processed at a time; frames that arrive meanwhile are
 * dropped.
 */
abstract class VisionProcessorBase<T> : VisionImageProcessor {

    private var isShutdown = false
    private var isProcessing = false

    @OptIn(ExperimentalGetImage::class)
    override fun processImageProxy(image: ImageProxy) {
        val mediaImage = image.image
        // A dropped frame is closed at once, because CameraX image analysis delivers no further
        // frames while one is still open.
        if (isShutdown || isProcessing || mediaImage == null) {
            image.close()
            return
        }
        isProcessing = true
        detectInImage(InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees))
            .addOnSuccessListener { results -> if (!isShutdown) onSuccess(results) }
            .addOnFailureListener { e -> if (!isShutdown) onFailure(e) }
            .addOnCompleteListener {
                // Runs after either success or failure, so the busy flag always clears and the
                // frame whose media image the detector read closes exactly once.
                isProcessing = false
                image.close()
            }
    }

    override fun stop() {
        isShutdown = true
    }

    /**
     * Releases the detector; subclasses close their own clients after calling this.
     */
    open fun close() {
        isShutdown = true
    }

    protected abstract fun detectInImage(image: InputImage): Task<T>

    protected abstract fun onSuccess(results: T)

    protected abstract fun onFailure(e: Exception)
}
