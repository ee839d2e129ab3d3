package ro.pelvibex.app.tools.mlkit

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.common.InputImage
import ro.pelvibex.app.tools.ScopedExecutor

abstract class VisionProcessorBase<T> : VisionImageProcessor {

    /**
     * Results are delivered on the main thread, and none after stop().
     */
    private val executor = ScopedExecutor(TaskExecutors.MAIN_THREAD)

    private var isShutdown = false

    override fun processImageProxy(image: ImageProxy) {
        val mediaImage = image.image
        if (isShutdown || mediaImage == null) {
            image.close()
            return
        }
        detectInImage(InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees))
            .addOnSuccessListener(executor) { results -> onSuccess(results) }
            .addOnFailureListener(executor) { e -> onFailure(e) }
            // The frame is released whatever the outcome, so the analyzer receives the next one.
            .addOnCompleteListener { image.close() }
    }

    override fun stop() {
        executor.shutdown()
        isShutdown = true
        close()
    }

    /**
     * Releases what the processor holds. The base holds nothing of its own.
     */
    open fun close() = Unit

    protected abstract fun detectInImage(image: InputImage): Task<T>

    protected abstract fun onSuccess(results: T)

    protected abstract fun onFailure(e: Exception)
}
