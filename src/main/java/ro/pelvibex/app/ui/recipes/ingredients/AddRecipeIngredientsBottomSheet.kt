/*
 * Shows a recipe's ingredients in a modal bottom sheet where the user can add single products or
 * all ingredients to the cart, open a product, open the recipe details, or replace an ingredient.
 * AddRecipeIngredientsBottomSheet collects the recipe and sheet state from IngredientsViewModel
 * and hands plain values and callbacks to AddIngredientsSheetLayout. That layout chooses a
 * loading, empty or list view from IngredientsSheetState, and the list view is built from a
 * header, a ProductList of IngredientItem rows and an add-all button. Two sheet states are in
 * play: the caller's sheetState drives the ingredients sheet, while a locally remembered state
 * drives the replace sheet. Hiding or disposing the replace sheet always reports back through
 * viewModel.onReplaceDismissed.
 */
package ro.pelvibex.app.ui.recipes.ingredients

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.text.DecimalFormat
import kotlinx.coroutines.launch
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.loading.LoadingComponent
import ro.pelvibex.app.core_ui.product.PromoBannerComponent
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.core_ui.sgr.TagsComponent
import ro.pelvibex.app.core_ui.style.BaseSize
import ro.pelvibex.app.core_ui.style.Dim_16_DP
import ro.pelvibex.app.core_ui.style.Dim_80_DP
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.core_ui.style.NoSize
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.recipes.Ingredient
import ro.pelvibex.app.data.models.local.recipes.asProduct
import ro.pelvibex.app.ui.card.product.AddToCartButtonCompose
import ro.pelvibex.app.ui.promotions.listing.asUI

/**
 * Entry point that wires IngredientsViewModel to the sheet UI and also hosts the replacement
 * sheet. It renders nothing for the ingredients sheet until the recipe flow holds a non-null
 * value. It calls the view model in three cases: once to report that the ingredients were
 * displayed, each time the replace sheet becomes hidden, and when this composable leaves
 * composition.
 */
@Composable
fun AddRecipeIngredientsBottomSheet(
    viewModel: IngredientsViewModel,
    onRecipeSelected: () -> Unit,
    onReplace: (index: Int) -> Unit,
    sendIngredientsDisplayedEvent: () -> Unit,
    sheetState: ModalBottomSheetState
) {
    // Holds the current recipe or null; while it is null the Surface below draws no ingredients
    // layout at all.
    val recipeDetails = viewModel.recipe.collectAsState()
    // Starts from IngredientsSheetState.Init, so the loading view is shown until the state flow
    // emits its first value.
    val state = viewModel.state.collectAsState(IngredientsSheetState.Init)
    val coroutineScope = rememberCoroutineScope()
    // Sheet state for the replace sheet only, separate from the sheetState parameter that drives
    // the ingredients sheet. With skipHalfExpanded set, show() takes it straight from hidden to
    // fully expanded.
    val bottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // Keyed on Unit, so the displayed event is sent once each time this composable enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        sendIngredientsDisplayedEvent()
    }

    // snapshotFlow emits the current visibility when collection starts and then only when it
    // changes. Because the sheet starts Hidden, onReplaceDismissed is also called once when the
    // effect first runs, and again each time the replace sheet goes from visible to hidden.
    LaunchedEffect(bottomSheetState) {
        snapshotFlow { bottomSheetState.isVisible }
            .collect { isVisible ->
                if (!isVisible) {
                    viewModel.onReplaceDismissed()
                }
            }
    }

    // Covers the case where the composable leaves composition while the replace sheet is still
    // open, when no hidden transition would be observed. The view model gets the same dismissal
    // call either way.
    DisposableEffect(bottomSheetState) {
        onDispose {
            viewModel.onReplaceDismissed()
        }
    }

    // The nested scroll interop connection lets scrolling inside this Compose tree cooperate with
    // a View-based nested scrolling parent that hosts it.
    Surface(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        recipeDetails.value?.let {
            // onAddAllToCart reads the analytics list id, list name and servings from the recipe
            // captured here. onReplace launches show() on the replace sheet and then calls
            // onReplace(index) at once through run on the returned Job, so the caller's callback
            // runs before the show animation finishes, not after it.
            AddIngredientsSheetLayout(
                title = it.title,
                servings = it.servings,
                id = it.id,
                slug = it.slug,
                currency = it.currency,
                pricePerPortion = it.pricePerPortion,
                banner = it.banner?.asUI(),
                state = state.value,
                bottomSheetState = sheetState,
                onAddToCart = { product -> viewModel.onAddToCart(product) },
                onAddAllToCart = { viewModel.onAddAllToCart(it.analyticsListId, it.analyticsListName, it.servings) },
                onReplace = { index -> coroutineScope.launch { bottomSheetState.show() }.run { onReplace(index) } },
                onRecipeSelected = onRecipeSelected,
                onPromotionBannerClicked = { banner -> viewModel.navigateToPromotion(banner) },
                viewProduct = { product, slug -> viewModel.navigateToProduct(product, slug) },
                viewRecipeIngredientsEvent = { hasZeroQuantity, recipeId ->
                    viewModel.sendSelectViewRecipeIngredientsEvent(hasZeroQuantity, recipeId)
                }
            )
        }
    }

    // Receives the local bottomSheetState, so the show() launched by the onReplace wrapper above
    // expands this sheet. Picking a replacement goes to viewModel.onReplaceIngredient through the
    // method reference.
    ReplaceRecipeIngredientBottomSheet(
        bottomSheetState,
        viewModel.backupState,
        viewModel.previousIngredient,
        viewModel::onReplaceIngredient
    )
}

/**
 * Hosts the ingredients sheet in a ModalBottomSheetLayout whose main content is empty, so only the
 * sheet itself and its scrim are shown. The sheet opens and closes through the bottomSheetState
 * passed in. Its content follows state: Init shows a loader, Empty shows the header with an empty
 * message, and DataAvailable shows the full list. Any other state draws nothing inside the sheet.
 * Every view in the sheet gets the same fixed height, so the sheet does not change size when the
 * state changes.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun AddIngredientsSheetLayout(
    title: String,
    servings: Int,
    slug: String,
    id: Int,
    pricePerPortion: String?,
    currency: String,
    state: IngredientsSheetState,
    banner: BannerUI?,
    bottomSheetState: ModalBottomSheetState,
    onAddToCart: (Product) -> Unit,
    onAddAllToCart: () -> Unit,
    onReplace: (index: Int) -> Unit,
    onRecipeSelected: () -> Unit,
    viewRecipeIngredientsEvent: (hasZeroQuantity: Boolean, recipeId: Int) -> Unit,
    onPromotionBannerClicked: (BannerUI) -> Unit,
    viewProduct: (Product, String) -> Unit,
) {
    // remember has no key, so the height is worked out from the first screenHeightDp and is not
    // recomputed if that value changes later in the same composition; for example, an 800dp screen
    // gives 744dp.
    val screenHeight = LocalConfiguration.current.screenHeightDp
    // The sheet takes 93% of the screen height
    val sheetHeight by remember { mutableStateOf((screenHeight * 0.93f).dp) }

    // The scrim behind the sheet is black at 32% alpha, and the sheet uses the theme's large
    // shape.
    ModalBottomSheetLayout(
        sheetContent = {
            when (state) {
                // The loader fills the full sheet height, so the sheet opens at the same size it
                // will have once the ingredients arrive.
                IngredientsSheetState.Init -> LoadingComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(sheetHeight)
                )

                // The Empty state has no ingredients to list, but it still shows the recipe title,
                // price and portions header so the user can open the recipe details.
                IngredientsSheetState.Empty -> EmptyIngredientsComponent(
                    icon = R.drawable.ic_empty_irreplaceable,
                    text = stringResource(id = R.string.label_no_recipe_ingredients),
                    title = title,
                    pricePerPortion = pricePerPortion,
                    currency = currency,
                    servings = servings,
                    slug = slug,
                    onRecipeSelected = onRecipeSelected,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(sheetHeight)
                        .padding(BaseSize)
                )

                is IngredientsSheetState.DataAvailable -> {
                    // Only the DataAvailable branch gets the onReplace, onAddToCart and
                    // viewProduct callbacks, because only this branch lists ingredients.
                    AddIngredientsSheetContent(
                        title = title,
                        servings = servings,
                        slug = slug,
                        currency = currency,
                        ingredients = state.ingredients,
                        pricePerPortion = pricePerPortion,
                        onReplace = onReplace,
                        onRecipeSelected = onRecipeSelected,
                        onAddToCart = onAddToCart,
                        onAddAllToCart = onAddAllToCart,
                        banner = banner,
                        onPromotionBannerClicked = onPromotionBannerClicked,
                        viewProduct = viewProduct,
                        modifier = Modifier.height(sheetHeight)
                    )

                    // The key is a Boolean, so the view event fires when the list first appears
                    // and then only when the result flips. For example, quantities [2, 0, 1] send
                    // true; a later list [2, 1, 1] sends false; a change to [3, 0, 1] after the
                    // first list sends nothing.
                    LaunchedEffect(state.ingredients.any { ingredient -> ingredient.quantity == 0 }) {
                        viewRecipeIngredientsEvent(
                            state.ingredients.any { ingredient -> ingredient.quantity == 0 },
                            id
                        )
                    }
                }

                else -> {}
            }
        },
        sheetState = bottomSheetState,
        sheetShape = MaterialTheme.shapes.large,
        sheetElevation = Dim_16_DP,
        scrimColor = Color.Black.copy(alpha = 0.32f)
    ) {}
}


/**
 * Lays out the loaded sheet in a Box with two children. A top-aligned column holds the header, a
 * divider and the scrollable ingredient list, and a bottom-aligned row holds the add-all button.
 * The row is drawn after the column, so it sits on top of the lower part of the list. Its
 * background colour is the same as the sheet's, which hides the list rows scrolling beneath it.
 */
@Composable
fun AddIngredientsSheetContent(
    modifier: Modifier,
    title: String,
    servings: Int,
    slug: String,
    currency: String,
    banner: BannerUI?,
    ingredients: List<Ingredient>,
    pricePerPortion: String?,
    onReplace: (index: Int) -> Unit,
    onRecipeSelected: () -> Unit,
    onAddToCart: (Product) -> Unit,
    onAddAllToCart: () -> Unit,
    onPromotionBannerClicked: (BannerUI) -> Unit,
    viewProduct: (Product, String) -> Unit
) {
    // The rounded background is drawn on the caller's modifier, which carries the fixed sheet
    // height.
    Box(
        modifier = modifier
            .background(
                color = PelvibexTheme.colors.background,
                shape = RoundedCornerShape(BaseSize)
            )

    ) {

        Column(
            modifier = Modifier
                .padding(BaseSize)
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            IngredientsModalHeader(
                title,
                pricePerPortion,
                currency,
                servings,
                slug,
                banner,
                onRecipeSelected,
                onPromotionBannerClicked
            )
            Divider()
            // fillMaxSize takes the height left under the header, which gives the LazyColumn a
            // bounded height so it can scroll.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = FullPadding)
            ) {
                ProductList(ingredients, onReplace, onAddToCart, viewProduct)
            }
        }

        // Aligned to BottomCenter inside the Box, so the button stays pinned to the bottom of the
        // sheet while the list scrolls.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(BaseSize)
                .align(Alignment.BottomCenter)
                .background(
                    color = PelvibexTheme.colors.background
                ),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // count is the recipe's servings, not the number of ingredients. The button is enabled
            // only when every ingredient is available and not low in stock, because !(low ||
            // !available) is the same as available && !low. One low-stock or unavailable item
            // disables it, and an empty list leaves it enabled, since all on an empty list is
            // true.
            AddAllIngredientsButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(),
                count = servings,
                onAddAllToCart,
                ingredients.all { ingredient -> !(ingredient.hasLowQuantity || !ingredient.product.isAvailable) }
            )
        }

    }
}

/**
 * Renders each ingredient as an IngredientItem in a LazyColumn. Each row's replace action is bound
 * to its position in the list. The items have no keys, so the index passed to onReplace is
 * whatever position the row holds in the list currently shown.
 */
@Composable
fun ProductList(
    ingredients: List<Ingredient>,
    onReplace: (index: Int) -> Unit,
    onAddToCart: (Product) -> Unit,
    viewProduct: (Product, String) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .padding(BaseSize)
    ) {
        // itemsIndexed supplies the position, and the row's onReplace lambda closes over it so
        // IngredientItem itself never needs to know its index.
        itemsIndexed(ingredients) { index, ingredient ->
            IngredientItem(
                ingredient,
                onReplace = { onReplace(index) },
                onAddToCart = onAddToCart,
                viewProduct = viewProduct
            )
        }
    }
}

/**
 * A primary-coloured rounded button with a cart icon and a label formatted with count. When
 * disabled, the background is the same primary colour at 50% alpha, so it stays recognisable but
 * faded.
 */
@Composable
fun AddAllIngredientsButton(
    modifier: Modifier,
    count: Int,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(BaseSize),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = PelvibexTheme.colors.primary,
            disabledBackgroundColor = PelvibexTheme.colors.primary.copy(
                alpha = 0.5f
            )
        )
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The icon uses the always_white colour, so it stays white whatever theme is active.
            Icon(
                painter = painterResource(id = R.drawable.ic_cart),
                contentDescription = "add to cart",
                modifier = Modifier
                    .size(32.dp)
                    .padding(end = BaseSize)
                    .align(
                        Alignment.CenterVertically
                    ),
                tint = colorResource(id = R.color.always_white)
            )
            // label_add_all_ingredients_to_cart is formatted with count, which the caller passes
            // as the servings number.
            Text(
                text = stringResource(R.string.label_add_all_ingredients_to_cart, count),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = BaseSize, end = BaseSize)
                    .align(Alignment.CenterVertically),
                color = colorResource(id = R.color.always_white),
                style = freshTypography.button.copy(
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.5.sp
                )
            )
        }
    }
}

/**
 * Builds the sheet header from top to bottom: a title of up to two lines, an optional
 * price-per-portion pill, an optional promotion banner, a spacer, a divider, and the portions
 * subtitle with the recipe-details link. Both the loaded view and the empty view use this header.
 * The empty view passes a null banner and a no-op banner click.
 */
@Composable
fun IngredientsModalHeader(
    title: String,
    pricePerPortion: String?,
    currency: String,
    servings: Int,
    slug: String,
    banner: BannerUI?,
    onRecipeSelected: () -> Unit,
    onPromotionBannerClicked: (BannerUI) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .padding(BaseSize),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth(),
            color = PelvibexTheme.colors.darkGray,
            overflow = TextOverflow.Ellipsis,
            style = freshTypography.h4.copy(fontWeight = FontWeight.SemiBold),
            maxLines = 2
        )

        // The price pill is only drawn when pricePerPortion is non-null. per_portion is formatted
        // with the price string and the currency.
        if (pricePerPortion != null) {
            Spacer(modifier = Modifier.padding(top = BaseSize / 2))
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .background(
                        color = PelvibexTheme.colors.lightGray,
                        shape = RoundedCornerShape(BaseSize)
                    )
            ) {
                Text(
                    text = stringResource(R.string.per_portion, pricePerPortion, currency),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(BaseSize),
                    color = PelvibexTheme.colors.darkGray,
                    overflow = TextOverflow.Ellipsis,
                    style = freshTypography.body2.copy(fontWeight = FontWeight.Bold),
                    maxLines = 1,
                )

            }
        }

        // The context is read here during composition, because the banner click lambda runs
        // outside composition and cannot read LocalContext itself.
        val context = LocalContext.current

        // The row and its vertical padding are laid out even when banner is null, so the gap above
        // the divider is kept without a banner.
        Row(
            modifier = Modifier.padding(vertical = FullPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Banner clicks are routed in three cases. If the banner has a tooltip and
            // LocalContext is itself MainActivity, an info bottom sheet with the tooltip title and
            // value is shown. If it has a tooltip but the context is something else,
            // onPromotionBannerClicked runs. If it has no tooltip, the elvis branch also runs
            // onPromotionBannerClicked.
            banner?.let {
                PromoBannerComponent(
                    modifier = Modifier.fillMaxWidth(),
                    banner = banner,
                    onPromotionClick = {
                        banner.tooltip?.let { tooltip ->
                            if (context is MainActivity) {
                                context.showInfoBottomSheet(
                                    title = tooltip.title,
                                    message = tooltip.value
                                )
                            } else {
                                onPromotionBannerClicked(banner)
                            }
                        } ?: onPromotionBannerClicked(banner)
                    }
                )
            }
        }
        Spacer(modifier = Modifier.height(Spacing.M))
        Divider()
        // The subtitle gets the servings count and the slug, and its onClick opens the recipe
        // through onRecipeSelected.
        IngredientsSubtitle(modifier = Modifier.fillMaxWidth(), servings, slug, onRecipeSelected)
    }
}

/**
 * Shows one line of styled text: the portions count in semibold, a space, a plain label, and a
 * call to action in the primary colour. The call-to-action range carries a "URL" annotation whose
 * value is the slug. The click handler ignores the tapped offset, so a tap anywhere in the text
 * calls onClick.
 */
@Composable
fun IngredientsSubtitle(
    modifier: Modifier,
    count: Int,
    slug: String,
    onClick: () -> Unit,
) {
    // getQuantityString picks the plural form for count and also uses count as the format
    // argument; in English, 1 takes the "one" form and 4 the "other" form.
    val portion = LocalContext.current.resources.getQuantityString(
        R.plurals.portion_count,
        count,
        count
    )

    val annotatedString = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = PelvibexTheme.colors.subtleDarkGray,
                fontWeight = FontWeight.SemiBold
            )
        ) {
            // The trailing space is added inside the semibold span, so it separates the portions
            // text from the plain label that follows.
            append(stringResource(R.string.recipe_details_portions, portion))
            append(" ")
        }
        withStyle(
            style = SpanStyle(
                color = PelvibexTheme.colors.subtleDarkGray
            )
        ) {
            append(stringResource(R.string.see_recipe_details_label))
        }
        // The annotation covers only what is appended before pop(), which is just the
        // call-to-action text.
        pushStringAnnotation(tag = "URL", annotation = slug)
        withStyle(
            style = SpanStyle(
                color = PelvibexTheme.colors.primary
            )
        ) {
            append(stringResource(R.string.see_recipe_details_cta))
        }
        pop()
    }

    ClickableText(text = annotatedString, modifier = modifier,
        style = freshTypography.body2,
        onClick = {
            onClick()
        })
}

/**
 * One ingredient row: a thumbnail, the product name, prices and tax tags, replace and add-to-cart
 * buttons, a stock warning, and a quantity caption at the bottom right. Tapping anywhere in the
 * row that no child button handles opens the product with its slug, without a ripple because
 * indication is null. Unavailable products are drawn at 0.7 alpha and get no add-to-cart button
 * and no tax tags.
 */
@Composable
fun IngredientItem(
    ingredient: Ingredient,
    onReplace: () -> Unit,
    onAddToCart: (Product) -> Unit,
    viewProduct: (Product, String) -> Unit,
) {
    // Remembered so the same interaction source is kept across recompositions of this row.
    val interactionSourceImage = remember { MutableInteractionSource() }

    Column(
        Modifier
            .clickable(
                interactionSource = interactionSourceImage,
                indication = null,
                onClick = { viewProduct(ingredient.product.asProduct(), ingredient.product.slug) })
            .padding(vertical = BaseSize)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Read once here and used to set the alpha of the image, text, prices and buttons
            // below.
            val isAvailable = ingredient.product.isAvailable

            // Crossfade is off, so the thumbnail appears as soon as it loads. The image is cropped
            // to a square of Dim_80_DP with rounded corners.
            AsyncImage(
                modifier = Modifier
                    .size(Dim_80_DP)
                    .aspectRatio(1f)
                    .clip(shape = RoundedCornerShape(BaseSize))
                    .alpha(if (isAvailable) 1f else 0.7f),
                model = ImageRequest.Builder(LocalContext.current)
                    .data(ingredient.product.image?.thumbnail?.default)
                    .crossfade(false)
                    .build(),
                contentDescription = ingredient.product.name,
                contentScale = ContentScale.Crop
            )
            Column(
                Modifier
                    .fillMaxWidth()
                    .heightIn(Dim_80_DP)
                    .padding(start = BaseSize),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = ingredient.product.name,
                    color = PelvibexTheme.colors.subtleDarkGray,
                    style = freshTypography.body1,
                    modifier = Modifier
                        .align(Alignment.Start)
                        .alpha(if (isAvailable) 1f else 0.7f)
                )


                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom
                ) {

                    Column(
                        Modifier
                            .weight(1f)
                            .alpha(if (isAvailable) 1f else 0.7f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The struck-through original price is shown whenever it is non-null, even
                        // if it is zero. DecimalFormat("0.00") always gives two decimals, so 12.5
                        // becomes "12.50", using the default locale's decimal separator.
                        if (ingredient.product.originalPrice != null) {
                            Text(
                                text = stringResource(
                                    R.string.placeholder_price,
                                    DecimalFormat("0.00").format(ingredient.product.originalPrice!!),
                                    ingredient.product.currency
                                ),
                                color = PelvibexTheme.colors.semiGray,
                                style = freshTypography.caption.copy(textDecoration = TextDecoration.LineThrough)
                            )
                        }
                        // The current price turns red only when originalPrice is above zero; null
                        // counts as 0.0. This means an original price of 0.0 is still shown struck
                        // through, but the current price keeps the normal dark colour.
                        Text(
                            text = stringResource(
                                R.string.placeholder_price,
                                DecimalFormat("0.00").format(ingredient.product.price),
                                ingredient.product.currency
                            ),
                            color = if ((ingredient.product.originalPrice ?: 0.0) > 0.0) {
                                PelvibexTheme.colors.lightRed
                            } else {
                                PelvibexTheme.colors.darkGray
                            },
                            style = freshTypography.body1.copy(fontWeight = FontWeight.Bold)
                        )

                        // takeIf returns null for unavailable products, so they get no tags. Null
                        // taxes also give no tags. An empty taxes list still calls TagsComponent,
                        // with an empty list.
                        ingredient.product.takeIf { it.isAvailable }?.taxes?.map { it.asUI() }
                            ?.let { TagsComponent(tags = it) }
                    }

                    // Both buttons are stacked in one Box aligned to CenterEnd. When the product
                    // is available, the replace button gets 50.dp of end padding so it sits left
                    // of the add-to-cart button instead of under it.
                    Box(contentAlignment = Alignment.CenterEnd) {
                        ReplaceIngredientButton(
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(end = if (isAvailable) 50.dp else NoSize),
                            onReplace
                        )

                        if (isAvailable) {
                            // Only drawn for available products. Of its callbacks, only the first
                            // is wired: it forwards the product to onAddToCart. The other
                            // callbacks are no-ops.
                            AddToCartButtonCompose(
                                Modifier
                                    .wrapContentSize()
                                    .alpha(if (isAvailable) 1f else 0.7f),
                                ingredient.product.asProduct(),
                                true,
                                null,
                                { product, _ -> onAddToCart(product) },
                                { _, _ -> },
                                {},
                                {}
                            )
                        }
                    }
                }

                // The warning shows for a low-stock or an unavailable product. Low stock with
                // maxAvailableQuantity above zero gives the low-in-stock text with a plural count;
                // for example, 3 fills the plural with 3. Every other case shows the unavailable
                // label, including low stock with a maximum of 0.
                if (!isAvailable || ingredient.hasLowQuantity) {
                    Text(
                        text = if (ingredient.hasLowQuantity && ingredient.product.maxAvailableQuantity > 0) {
                            stringResource(
                                R.string.label_ingredient_low_in_stock,
                                LocalContext.current.resources.getQuantityString(
                                    R.plurals.ingredient_stock,
                                    ingredient.product.maxAvailableQuantity,
                                    ingredient.product.maxAvailableQuantity
                                )
                            )
                        } else {
                            stringResource(R.string.label_ingredient_unavailable)
                        },
                        modifier = Modifier
                            .align(Alignment.Start)
                            .alpha(if (isAvailable) 1f else 0.7f),
                        color = PelvibexTheme.colors.lightRed,
                        style = freshTypography.caption,
                    )
                }
            }
        }

        // label_ingredient_limited_quantity is filled with the ingredient's quantity. The caption
        // is aligned to the end of the row's column and dimmed the same way as the rest of the
        // row.
        Text(
            text = stringResource(R.string.label_ingredient_limited_quantity, ingredient.quantity),
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = BaseSize)
                .alpha(if (ingredient.product.isAvailable) 1f else 0.7f),
            color = PelvibexTheme.colors.semiGray,
            style = freshTypography.caption,
        )
    }
}

/**
 * A small rounded box with the secondary background colour and a 24dp replace icon tinted with the
 * primary colour. The box is clickable with the default indication, and a tap calls onClick. The
 * outer Box takes the caller's modifier, so padding set by the caller, such as the end padding in
 * IngredientItem, sits outside the coloured area.
 */
@Composable
private fun ReplaceIngredientButton(modifier: Modifier, onClick: () -> Unit) {
    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .background(
                    color = PelvibexTheme.colors.secondary,
                    shape = RoundedCornerShape(BaseSize)
                )
                .clickable {

                    onClick()
                }
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_replace),
                contentDescription = "replace",
                modifier = Modifier
                    .padding(BaseSize / 2)
                    .size(24.dp),
                tint = PelvibexTheme.colors.primary
            )
        }
    }
}

/**
 * Empty-state view for a recipe with no ingredients to list. It shows the same header as the
 * loaded view, but with no banner and a no-op banner click, then a divider and a centred icon with
 * a message. The caller's modifier, which sets the fixed sheet height and padding, is applied to
 * both the background Box and the inner Column.
 */
@Composable
fun EmptyIngredientsComponent(
    modifier: Modifier,
    @DrawableRes icon: Int,
    text: String,
    title: String,
    pricePerPortion: String?,
    currency: String,
    servings: Int,
    slug: String,
    onRecipeSelected: () -> Unit,
) {
    Box(
        modifier = modifier
            .background(
                PelvibexTheme.colors.background,
                shape = RoundedCornerShape(BaseSize)
            )

    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            IngredientsModalHeader(
                title,
                pricePerPortion,
                currency,
                servings,
                slug,
                null,
                onRecipeSelected,
                {}
            )
            Divider()
            EmptyInfoComponent(icon, text)
        }
    }
}

/**
 * Centres an icon above a centred h5 message with 32dp of padding at the top and both sides. The
 * image has an empty content description.
 */
@Composable
fun EmptyInfoComponent(@DrawableRes icon: Int, text: String) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .wrapContentSize(), contentAlignment = Alignment.Center) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = ""
            )

            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, top = 32.dp, end = 32.dp),
                color = PelvibexTheme.colors.darkGray,
                textAlign = TextAlign.Center,
                style = freshTypography.h5,
            )
        }

    }
}
