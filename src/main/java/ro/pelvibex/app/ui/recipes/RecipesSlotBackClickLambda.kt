/*
 * Back-click handler that RecipesSlotBackIconLambda invokes on each tap. Its body is empty, so the
 * tap has no effect.
 */
package ro.pelvibex.app.ui.recipes

object RecipesSlotBackClickLambda {

    operator fun invoke() {
        /* NOOP */
    }
}
