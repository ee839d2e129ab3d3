package ro.pelvibex.app.tools.mlkit

import androidx.camera.core.ImageProxy

/**
 * Runs a detector on camera frames.
 */
interface VisionImageProcessor {
    /**
     * Processes one frame and closes it when done.
     */
    fun processImageProxy(image: ImageProxy)

    /**
     * Stops processing; frames given after this are closed unprocessed.
     */
    fun stop()
}
