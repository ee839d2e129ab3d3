/*
 * Bundles the main, default and IO dispatchers into one injectable value, letting callers
 * substitute others such as test dispatchers.
 */
package ro.pelvibex.app.tools

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

data class CoroutineDispatcherProvider(
    val main: CoroutineDispatcher = Dispatchers.Main,
    val default: CoroutineDispatcher = Dispatchers.Default,
    val io: CoroutineDispatcher = Dispatchers.IO
)
