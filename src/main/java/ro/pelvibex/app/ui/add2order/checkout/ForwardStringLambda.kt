package ro.pelvibex.app.ui.add2order.checkout

/**
 * Passes the received text on to the wrapped callback.
 */
internal class ForwardStringLambda(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        forwardValue(value)
    }

    /**
     * Each value reaches the callback once and unchanged, including empty strings.
     */
    fun forwardValue(value: String) {
        callback(value)
    }
}
