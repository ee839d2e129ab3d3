/*
 * Sealed set of navigation targets for the add-instruction screen; GoBack is its only case.
 */
package ro.pelvibex.app.ui.products.instruction

sealed class NavAddInstruction {
	object GoBack : NavAddInstruction()
}
