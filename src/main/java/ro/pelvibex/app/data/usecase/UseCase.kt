/*
 * Base for suspendable use cases called like functions that may return null.
 */
package ro.pelvibex.app.data.usecase

abstract class UseCase<T, R> {
    abstract suspend operator fun invoke(params: T): R?
}
