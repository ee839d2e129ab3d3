/*
 * Single-method callback contract with no arguments or result, for implementers of
 * resetAllBackstackToRoot.
 */
package ro.pelvibex.app.structure

interface ResetBackStacksListener {
    fun resetAllBackstackToRoot()
}
