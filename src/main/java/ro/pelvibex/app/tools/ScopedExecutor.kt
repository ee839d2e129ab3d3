package ro.pelvibex.app.tools

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class ScopedExecutor(private val executor: Executor) : Executor {

    private val shutdownFlag = AtomicBoolean()

    /**
     * Checked again when the command runs, so commands queued before shutdown are skipped.
     */
    private fun runIfNotShutdown(command: Runnable) {
        if (!shutdownFlag.get()) {
            command.run()
        }
    }

    override fun execute(command: Runnable) {
        // so that we don't get a pointless delegation if we know we're
        // shutdown.
        if (!shutdownFlag.get()) {
            executor.execute { runIfNotShutdown(command) }
        }
    }

    /**
     * Does not stop the wrapped executor or interrupt a command already running.
     */
    fun shutdown() {
        shutdownFlag.set(true)
    }
}
