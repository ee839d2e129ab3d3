package ro.pelvibex.app.ui.search

/**
 * Shared do-nothing click handler; as an object, every use reuses one instance.
 */
private object EmptyClickNoOp : () -> Unit {
    override fun invoke() {
        // intentionally does nothing
    }
}
