/*
 * Implements Lazy by calling the binding class's inflate(LayoutInflater) method through reflection
 * and caching the resulting binding. clean() clears that cache, so the next read inflates a fresh
 * binding from the inflater.
 */
package ro.pelvibex.app.tools.viewbinding

import android.view.LayoutInflater
import androidx.collection.ArrayMap
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.Lazy
import kotlin.reflect.KClass

class ViewBindingLazy<Bind : ViewBinding>(
    private val viewBindingClass: KClass<Bind>,
    private val inflaterProducer: () -> LayoutInflater
) : Lazy<Bind> {
    private var cachedBinding: ViewBinding? = null

    fun clean() {
        cachedBinding = null
    }

    override fun isInitialized(): Boolean = cachedBinding != null

    override val value: Bind
        get() {
            return cachedBinding as Bind? ?: run {
                val inflater = inflaterProducer.invoke()

                // The reflected method is cached per binding class in a top-level map that every
                // instance shares.
                val inflateFunction = methodMap.getOrPut(viewBindingClass) {
                    val result =
                        viewBindingClass.java.getMethod("inflate", *methodSignature)
                    result
                }

                // The receiver is null because inflate is a static method.
                val binding = inflateFunction.invoke(null, inflater) as Bind
                cachedBinding = binding
                binding
            } as Bind
        }
}

val methodSignature = arrayOf(LayoutInflater::class.java)
val methodMap = ArrayMap<KClass<out ViewBinding>, Method>()
