/*
 * Marks Retrofit methods whose requests ApiAuthInterceptor sends with a bearer token.
 */
package ro.pelvibex.app.data.sources.remote.config

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Authorized
