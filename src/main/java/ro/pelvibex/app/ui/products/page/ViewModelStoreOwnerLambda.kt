/*
 * Calls the given function and casts its result to ViewModelStoreOwner; a null or non-owner result
 * throws.
 */
package ro.pelvibex.app.ui.products.page

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerLambda(private val function: () -> Any?) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return function() as ViewModelStoreOwner
    }
}
