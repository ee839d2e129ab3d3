package ro.pelvibex.app.tools.mlkit

import androidx.camera.core.ImageProxy
import com.google.mlkit.common.MlKitException

interface VisionImageProcessor {

    /**
     * Runs detection on one camera frame. The frame is closed when detection ends.
     */
    @Throws(MlKitException::class)
    fun processImageProxy(image: ImageProxy)

    /**
     * After this, frames are closed without detection and no result is delivered.
     */
    fun stop()
}
