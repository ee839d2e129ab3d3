/*
 * Runs ML Kit barcode scanning as a VisionProcessorBase for lists of barcodes. detectInImage
 * passes each image to one scanner client and returns its task. onSuccess hands every barcode in
 * the list, in order, to the callback given at construction, while onFailure only logs.
 */
package ro.pelvibex.app.ui.scanner.barcode

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import ro.pelvibex.app.tools.mlkit.VisionProcessorBase

class BarcodeAnalyzer(
    private val onBarcodeDetected: (barcode: Barcode) -> Unit
) : VisionProcessorBase<List<Barcode>>() {

    /**
     * Built with default options, so no barcode format is restricted here.
     */
    private val scanner: BarcodeScanner = BarcodeScanning.getClient(BarcodeScannerOptions.Builder().build())

    override fun close() {
        super.close()
        // The scanner client is released after the base class closes, so the analyzer should not
        // process images after close.
        scanner.close()
    }

    override fun detectInImage(image: InputImage): Task<List<Barcode>> {
        return scanner.process(image)
    }

    override fun onFailure(e: Exception) {
        Log.e("BarcodeProcessor", "Barcode detection failed $e")
    }

    override fun stop() {
        super.stop()
    }

    override fun onSuccess(barcodes: List<Barcode>) {
        // An empty result is only logged at verbose level and the callback is not called.
        if (barcodes.isEmpty()) {
            Log.v("BarcodeAnalyzer", "No barcode has been detected")
        } else {
            for (i in barcodes.indices) {
                val barcode = barcodes[i]
                // Called once per barcode, so a frame holding three codes triggers three
                // callbacks.
                onBarcodeDetected(barcode)
            }
        }
    }

    companion object
}
