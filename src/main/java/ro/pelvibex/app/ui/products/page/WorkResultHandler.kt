/*
 * Turns a list of WorkManager job states into one UI event. A success in any entry takes priority
 * and posts Success. Otherwise the first failed entry posts ServerError with its ERROR_MESSAGE
 * output, which may be null. Either outcome cancels the given scope's context, while running or
 * queued work posts nothing.
 */
package ro.pelvibex.app.ui.products.page

import androidx.work.WorkInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import ro.pelvibex.app.tools.uievents.UIEvent

internal class WorkResultHandler(private val model: ProductPageViewModel, private val scope: CoroutineScope) {

    operator fun invoke(workInfos: List<WorkInfo>) {
        if (workInfos.any { it.state == WorkInfo.State.SUCCEEDED }) {
            model.uiEvents.postValue(UIEvent.Success)
            scope.coroutineContext.cancel()
        } else {
            val workInfo = workInfos.firstOrNull { it.state == WorkInfo.State.FAILED }
            if (workInfo != null) {
                val error = workInfo.outputData.getString("ERROR_MESSAGE")
                model.uiEvents.postValue(UIEvent.ServerError(error))
                scope.coroutineContext.cancel()
            }
        }
    }
}
