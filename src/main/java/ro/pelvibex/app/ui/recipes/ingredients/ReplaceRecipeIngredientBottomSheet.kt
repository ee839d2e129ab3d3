/*
 * Shows a modal bottom sheet where the user picks a substitute for one recipe ingredient from a
 * list of candidates. The outer composable collects two StateFlows and builds the sheet only while
 * a current ingredient exists. The layout composable chooses a loading, empty or list view from
 * the sheet state. The list view keeps the picked candidate in local Compose state and draws each
 * candidate as a radio row with a product card. Pressing Replace hands the pick and the current
 * ingredient to the caller, then hides the sheet.
 */
package ro.pelvibex.app.ui.recipes.ingredients

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.text.DecimalFormat
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.loading.LoadingComponent
import ro.pelvibex.app.core_ui.style.BaseSize
import ro.pelvibex.app.core_ui.style.Dim_16_DP
import ro.pelvibex.app.core_ui.style.Dim_80_DP
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.data.models.local.recipes.Ingredient
import ro.pelvibex.app.data.models.local.recipes.ProductIngredient

/**
 * Recomposes whenever either flow emits. While the current ingredient is null, nothing is composed
 * at all, not even the sheet layout, so the sheet cannot be shown.
 */
@Composable
fun ReplaceRecipeIngredientBottomSheet(sheetState: ModalBottomSheetState, state: StateFlow<IngredientsSheetState>, previousIngredient: StateFlow<Ingredient?>, onReplace: (Ingredient?, Ingredient) -> Unit) {
    val sheetContentState = state.collectAsState()
    val previousIngredientState = previousIngredient.collectAsState()

    previousIngredientState.value?.let {
        ReplaceIngredientSheetLayout(stringResource(id = R.string.replace_ingredient_sheet_title), stringResource(id = R.string.replace_ingredient_sheet_subtitle), it, onReplace, sheetState, sheetContentState.value)
    }
}

/**
 * Builds the sheet as an empty-bodied ModalBottomSheetLayout driven by the caller's sheet state.
 * The body is sized from the screen height, for example 0.93 × 800dp = 744dp.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ReplaceIngredientSheetLayout(title: String, subtitle: String, previousIngredient: Ingredient, onReplace: (Ingredient?, Ingredient) -> Unit, bottomSheetState: ModalBottomSheetState, state: IngredientsSheetState) {
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp
    // The remember has no key, so the height is worked out on the first composition and then kept.
    // The loading branch below instead recomputes the same figure on every composition.
    val height: MutableState<Dp> = remember { mutableStateOf((screenHeight * 0.93f).dp) }

    // The trailing content lambda is empty, so this layout contributes only the sheet and its 32%
    // black scrim. Whatever sits behind the sheet must come from the caller's screen.
    ModalBottomSheetLayout(sheetContent = {
        when (state) {
            is IngredientsSheetState.DataAvailable -> {
                ReplaceIngredientSheetContent(modifier = Modifier.height(height.value), title, subtitle, state.ingredients, previousIngredient, bottomSheetState, onReplace)
            }

            // The loading view uses the same 93% height, so the sheet keeps its size when the data
            // arrives.
            IngredientsSheetState.Init -> {
                LoadingComponent(modifier = Modifier
                    .fillMaxWidth()
                    .height((screenHeight * 0.93f).dp))
            }

            // The sheet keeps its full height here too, with the empty-state graphic centred and
            // padded.
            IngredientsSheetState.Empty -> {
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(height.value)
                    .padding(BaseSize), contentAlignment = Alignment.Center) {
                    EmptyInfoComponent(R.drawable.ic_empty_irreplaceable, stringResource(id = R.string.label_no_backup_ingredients))
                }
            }

            else -> {}
        }
    }, sheetState = bottomSheetState, sheetShape = MaterialTheme.shapes.large, sheetElevation = Dim_16_DP, scrimColor = Color.Black.copy(alpha = 0.32f)) {}
}

/**
 * Lists the candidates, tracks which one is picked and fires the replacement.
 * previousIngredientState starts as null and holds the picked candidate, not the ingredient being
 * replaced.
 */
@Composable
fun ReplaceIngredientSheetContent(modifier: Modifier, title: String, subtitle: String, ingredients: List<Ingredient>, previousIngredient: Ingredient, bottomSheetState: ModalBottomSheetState, onReplace: (Ingredient?, Ingredient) -> Unit) {
    val previousIngredientState: MutableState<Ingredient?> = remember { mutableStateOf(null) }
    val coroutineScope = rememberCoroutineScope()
    // The Box lets the button row sit over the bottom of the list instead of following it.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(modifier = Modifier
            .padding(BaseSize)
            .fillMaxWidth()
            .align(alignment = Alignment.TopCenter), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = title, modifier = Modifier
                .wrapContentSize()
                .padding(BaseSize), color = PelvibexTheme.colors.darkGray, overflow = TextOverflow.Ellipsis, maxLines = 1, style = freshTypography.h4.copy(fontWeight = FontWeight.SemiBold))

            Divider()

            Text(text = subtitle, modifier = Modifier
                .fillMaxWidth()
                .padding(BaseSize), color = PelvibexTheme.colors.darkGray, overflow = TextOverflow.Ellipsis, maxLines = 2, style = freshTypography.body2.copy(fontWeight = FontWeight.Medium))

            Divider()

            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // A row shows as selected when its ingredient equals the stored pick under
                // Ingredient's ==. If two list entries are equal, both rows light up together. The
                // Column does not scroll, so rows beyond the fixed height are clipped.
                ingredients.forEach { otherIngredient ->
                    IngredientRadioButton(modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(), ingredient = otherIngredient, selected = previousIngredientState.value == otherIngredient) {
                        // Tapping a row overwrites the pick, which gives single-choice behaviour
                        // across the list.
                        previousIngredientState.value = it
                    }
                }
            }
        }

        // Pinned to the bottom of the Box. Its background covers any list rows drawn beneath it.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(BaseSize)
            .align(alignment = Alignment.BottomCenter)
            .background(PelvibexTheme.colors.background), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
            // The button has no enabled flag. Pressing it before any row is tapped passes null as
            // the first argument. onReplace runs synchronously first, and only then is the hide
            // launched.
            Button(modifier = Modifier.fillMaxWidth(), onClick = {
                onReplace(previousIngredientState.value, previousIngredient)
                coroutineScope.launch {
                    // hide() is a suspend call that animates the sheet away, so it needs the
                    // remembered coroutine scope.
                    bottomSheetState.hide()
                }
            }, shape = RoundedCornerShape(BaseSize), colors = ButtonDefaults.buttonColors(backgroundColor = PelvibexTheme.colors.primary, disabledBackgroundColor = PelvibexTheme.colors.primary.copy(0.5f))) {
                Text(text = stringResource(id = R.string.label_replace), color = Color.White, textAlign = TextAlign.Center, style = freshTypography.h4.copy(fontWeight = FontWeight.SemiBold))
            }
        }
    }

}

/**
 * Makes both the whole row and the radio itself clickable. Each reports the same ingredient
 * through onSelect, so the caller's state decides what appears selected.
 */
@Composable
fun IngredientRadioButton(modifier: Modifier, ingredient: Ingredient, selected: Boolean, onSelect: (Ingredient) -> Unit) {
    Row(modifier = modifier.selectable(selected, onClick = { onSelect(ingredient) }), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = { onSelect(ingredient) }, colors = RadioButtonDefaults.colors(selectedColor = PelvibexTheme.colors.primary, unselectedColor = PelvibexTheme.colors.lightGray))

        ProductItem(ingredient.product)
    }
}

/**
 * Draws one product card: thumbnail, name, prices and an unavailable note. Unavailable products
 * are faded to 70% opacity instead of being hidden.
 */
@Composable
fun ProductItem(product: ProductIngredient) {
    Row(modifier = Modifier
        .padding(BaseSize)
        .fillMaxWidth()
        .alpha(if (product.isAvailable) 1.0f else 0.7f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // product image
        AsyncImage(model = ImageRequest.Builder(LocalContext.current)
            .data(product.image?.thumbnail?.default)
            .crossfade(false)
            .build(), contentDescription = product.name, modifier = Modifier
            .size(Dim_80_DP)
            .aspectRatio(1.0f)
            .clip(RoundedCornerShape(BaseSize)), contentScale = ContentScale.Crop)

        Column(modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = Dim_80_DP)
            .padding(start = BaseSize), verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.Start) {
            // A null name is drawn as empty text, so the row keeps its layout.
            Text(text = product.name ?: "",
                modifier = Modifier.align(Alignment.Start),
                color = PelvibexTheme.colors.subtleDarkGray,
                style = freshTypography.body2)

            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    if (product.originalPrice != null) {
                        // The "0.00" pattern always gives two decimals, for example 12.5 becomes
                        // "12.50" and 3 becomes "3.00".
                        val formattedOldTotal = DecimalFormat("0.00").format(product.originalPrice)
                        // The old price is struck through. It is shown whenever originalPrice is
                        // non-null, even when it is 0.
                        Text(text = stringResource(id = R.string.placeholder_price, formattedOldTotal, product.currency),
                            color = PelvibexTheme.colors.semiGray,
                            style = freshTypography.caption.copy(textDecoration = TextDecoration.LineThrough))
                    }

                    val formattedPrice = DecimalFormat("0.00").format(product.price)
                    Text(text = stringResource(id = R.string.placeholder_price, formattedPrice, product.currency),
                        color = if ((product.originalPrice ?: 0.00) > 0.00) PelvibexTheme.colors.lightRed else PelvibexTheme.colors.darkGray,
                        style = freshTypography.button.copy(fontWeight = FontWeight.Bold))
                }
            }

            // Shown alongside the 70% fade set on the outer row, so unavailability is marked both
            // by opacity and by text.
            if (!product.isAvailable) {
                Text(text = stringResource(id = R.string.label_unavailable_products),
                    modifier = Modifier.align(Alignment.Start),
                    color = PelvibexTheme.colors.lightRed,
                    style = freshTypography.caption)
            }
        }
    }
}
