/*
 * Walks the recipes screens, starting from the recipes entry on the products tab. It covers the
 * landing, a tag's list and its sort, the search, a recipe's page, and adding a recipe's
 * ingredients to the cart with one replaced. Texts are checked through show(), which renders the
 * screen before each look. Waits that check order or visibility call ui.render() themselves. Order
 * is judged by firstOf over the VEGETARIAN titles, and the cart step reads the server's current
 * order by variant code.
 */
package ro.pelvibex.app.ui.recipes

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.R
import ro.pelvibex.app.host.Ui

/** The recipes' jobs (61-65), from the start against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecipesJobsTest {

    private lateinit var ui: Ui

    @Before
    fun start() {
        ui = Ui.start()
    }

    @After
    fun stop() = ui.stop()

    @Test
    fun `the categories tab opens the recipes landing with its tags and carousels`() {
        openLanding()
        ui.screenshot("recipes-landing")
        ui.waitForText("Spaghete cu ton și roșii")
        // The lazy message names the missing tag. Kotlin's assert runs only when JVM assertions
        // are enabled.
        listOf("Rapide", "Vegetariene", "Paste", "Mic dejun").forEach { assert(ui.shows(it)) { it } }
    }

    @Test
    fun `a tag lists its recipes, and the sort reorders them`() {
        openLanding()
        ui.tap("Vegetariene")
        ui.waitForScreen(R.id.recipesSlotFragment)
        show("Tocăniță de năut cu orez")
        // With the default sort, "Tocăniță de năut cu orez" must be the first VEGETARIAN title on
        // screen.
        assertTrue(firstOf(VEGETARIAN) == "Tocăniță de năut cu orez")

        ui.tap("Cele mai noi")
        ui.waitForTop(R.id.sortProductsDialog)
        show("Alfabetic")
        ui.screenshot("recipes-sort")
        ui.tap("Alfabetic")
        // Alphabetically, "Omletă cu brânză" comes before the other two titles, so it must now
        // show first.
        ui.waitFor("the recipes in alphabetical order") { ui.render(); firstOf(VEGETARIAN) == "Omletă cu brânză" }
        ui.screenshot("recipes-tag")
    }

    @Test
    fun `the recipes search finds a recipe by a word, and says when nothing matches`() {
        openLanding()
        ui.tap(ui.activity.getString(R.string.placeholder_search_products))
        ui.waitForScreen(R.id.recipesSearchFragment)
        show(ui.activity.getString(R.string.placeholder_search_products))

        // typeInto finds the field by the text it shows, the placeholder here. The next call finds
        // it by "ton", the text it then holds.
        ui.typeInto(ui.activity.getString(R.string.placeholder_search_products), "ton")
        ui.waitFor("only the matching recipe") { ui.render(); ui.shows("Spaghete cu ton și roșii") && !ui.shows("Salată grecească") }
        ui.screenshot("recipes-search")

        ui.typeInto("ton", "caviar")
        // "caviar" matches no recipe, so the not-found message must appear.
        show(ui.activity.getString(R.string.info_data_not_found))
    }

    @Test
    fun `a recipe shows its ingredients, steps and products`() {
        openLanding()
        ui.tap("Spaghete cu ton și roșii")
        ui.waitForScreen(R.id.recipeFragment)
        // The ingredients and the steps lie below the first screen, so each is scrolled into view
        // before its screenshot.
        ui.scrollToText("500 g spaghete")
        ui.screenshot("recipe")
        ui.scrollToText("Fierbe spaghetele în apă cu sare.")
        ui.screenshot("recipe-steps")
    }

    @Test
    fun `a recipe's ingredients go to the server's cart, one of them replaced`() {
        openLanding()
        ui.tap("Add to cart")
        ui.waitForTop(R.id.ingredientsDialogFragment)
        show("Add ingredients for 4 portions to cart")
        ui.screenshot("ingredients")

        ui.tap("replace")
        show(ui.activity.getString(R.string.replace_ingredient_sheet_title))
        ui.screenshot("ingredients-replace")
        ui.tap("Penne rigate")
        ui.tap(ui.activity.getString(R.string.label_replace))
        ui.waitFor("the replacement in the ingredients") {
            // The replace sheet must have closed and "Penne rigate" must show in the ingredient
            // list.
            ui.render(); !ui.shows(ui.activity.getString(R.string.replace_ingredient_sheet_title)) && ui.shows("Penne rigate")
        }
        ui.screenshot("ingredients-replaced")

        ui.tap("Add ingredients for 4 portions to cart")
        show("Ingredients for 4 portions added to cart")
        ui.waitFor("the ingredients in the server's cart") {
            val items = ui.serverGet("/orders/${ui.cartToken()}").asJsonObject["items"].asJsonArray.map { it.asJsonObject["variantCode"].asString }
            // The four expected variants must be in the server's cart, and the replaced
            // ingredient's variant, P019-1, must be absent.
            items.containsAll(listOf("P020-1", "P024-1", "P023-1", "P025-1")) && "P019-1" !in items
        }
    }

    /** The first of [titles] in the order the screen shows them. */
    private fun firstOf(titles: List<String>) = ui.texts().firstOrNull { it in titles }

    private fun openLanding() {
        // Selects the products tab directly, whose screen holds the recipes entry.
        ui.view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_products
        ui.waitForScreen(R.id.productsCategoryFragment)
        show(ui.activity.getString(R.string.recipes))
        ui.tap(ui.activity.getString(R.string.recipes))
        ui.waitForScreen(R.id.recipesLandingFragment)
        show("Rețete")
    }

    private companion object {
        /**
         * The three titles that the tag test orders; firstOf reports which of them shows first.
         */
        val VEGETARIAN = listOf("Tocăniță de năut cu orez", "Omletă cu brânză", "Salată grecească")
    }

    /** Waits for [text], drawing the screen so that Compose lists lay out their items. */
    private fun show(text: String) = ui.waitFor("text \"$text\"") { ui.render(); ui.shows(text) }
}
