/*
 * Composables that draw one product row from a ProductUI: a thumbnail on the left and, beside it,
 * a column with brand and title text, tag icons and prices, all inside a fixed-height box. Fresh
 * points and labels are drawn in that same box over the row. ProductLayout reads the image, tags,
 * price, original price and currency from state.product, and reads pricePerUnit, freshPoints and
 * labels from the state itself. VerticalProductCard wraps ProductLayout and adds its own spacing
 * and separator line, so a card ends with two separators.
 */
package ro.pelvibex.app.ui.card.product.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ro.pelvibex.app.core_ui.labels.presentation.LabelsContent
import ro.pelvibex.app.core_ui.points.PointsComponent
import ro.pelvibex.app.core_ui.product.data.TagUI
import ro.pelvibex.app.core_ui.product.horizontal.card.PriceComponent
import ro.pelvibex.app.core_ui.style.Dim_16_DP
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.core_ui.style.baseSize
import ro.pelvibex.app.ui.card.product.data.ProductUI
import ro.pelvibex.app.ui.promotions.listing.asUI

@Composable
fun BottomLine(modifier: Modifier = Modifier) {
  Box(
    modifier
      .fillMaxWidth()
      .height(1.dp)
      .padding(top = Padding / 2, bottom = Padding / 2)
      .background(PelvibexTheme.colors.lightGray)
  )
}

@Composable
fun BrandAndTitleSection(
) {
  Column(
    modifier = Modifier.padding(start= Dim_16_DP),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Text(
      text = "Brand",
      color = PelvibexTheme.colors.lightGray,
      fontSize = 14.sp
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
      text = "Title",
      color = PelvibexTheme.colors.darkGray,
      fontSize = 14.sp,
      maxLines = 2)
  }
}

@Composable
fun ProductImage(
  imageUrl: String) {
  // The image is fixed at 148 by 148 dp, and ContentScale.Fit scales it to fit whole inside that
  // square without cropping.
  AsyncImage(
    model = ImageRequest.Builder(LocalContext.current)
      .data(imageUrl)
      .crossfade(true)
      .build(),
    contentDescription = "product image",
    modifier = Modifier
      .padding(start= Dim_16_DP)
      .width(148.dp)
      .height(148.dp),
    contentScale = ContentScale.Fit,
    )

}

@Composable
fun ProductLayout(state: ProductUI) {
  val product = state.product
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // The box is fixed at 158 dp tall, just above the 148 dp image. A Box stacks its children, so
    // the points and labels declared after the row are drawn over it from the top-start corner.
    Box(
      contentAlignment = Alignment.TopStart,
      modifier = Modifier.height(158.dp)
    ) {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .align(Alignment.TopStart),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
      ) {
        // A product, image or thumbnail that is null gives an empty URL, so the image composable
        // is still laid out at its fixed size.
        ProductImage(imageUrl = product?.image?.thumbnail?.default ?: "")
        Column(
          modifier = Modifier
            .padding(start = Padding)
            .weight(1f),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          BrandAndTitleSection()
          // A null or empty tag list adds no tag section at all.
          product?.tags?.takeIf { it.isNotEmpty() }
            ?.let { list ->
              TagSection(tags = list.map { it.asUI() })
            }
          // A missing price becomes an empty string, so PriceComponent always gets a string. A
          // missing currency is formatted as an empty one.
          val priceValue =
            product?.price?.let { "${it.formatWithCurrency(product.currency ?: "")}" }
              ?: ""

          // Only a positive original price is kept, so a value of 0 becomes null. Here the
          // currency is passed on as it is, with no empty-string fallback.
          val originalPrice = product?.originalPrice
            ?.takeIf { it > 0 }
            ?.let { it.formatWithCurrency(product.currency) }

          PriceComponent(
            modifier = Modifier
              .wrapContentSize()
              .padding(start = baseSize, end = baseSize),
            price = priceValue,
            originalPrice = originalPrice,
            pricePerUnit = state.pricePerUnit,
            withSaveMe = false
          )
        }
      }
      val freshPoints = state.freshPoints
      // Points are drawn only when the state has them.
      if (freshPoints != null) {
        PointsComponent(state = freshPoints)
      }
      // Labels
      LabelsContent(
        modifier = Modifier.wrapContentSize(),
        labels = state.labels,
      )
    }
    // The spacing and the line come after the fixed-height box.
    Spacer(modifier = Modifier.height(Padding))
    BottomLine()
    Spacer(modifier = Modifier.height(Padding))
  }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagSection(
  modifier: Modifier = Modifier,
  tags: List<TagUI>
) {
  // At most three icons go in a row, so seven tags wrap into rows of 3, 3 and 1.
  FlowRow(
    modifier = modifier.padding(top = 4.dp),
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalArrangement = Arrangement.spacedBy(4.dp),
    maxItemsInEachRow = 3
  ) {
    tags.forEach { tag ->
      AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
          .data(tag.iconUrl)
          .crossfade(true)
          .build(),
        contentDescription = "tag",
        modifier = Modifier
          .size(18.dp)
          .padding(2.dp)
          .background(PelvibexTheme.colors.background, shape = CircleShape)
      )
    }
  }
}

@Composable
fun VerticalProductCard(
  modifier: Modifier,
  state: ProductUI
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // ProductLayout already ends with a spacer, a line and a spacer; this adds a second set with 8
    // dp gaps.
    ProductLayout(state = state)
    Spacer(modifier = Modifier.height(8.dp))
    BottomLine()
    Spacer(modifier = Modifier.height(8.dp))
  }
}

@Preview(name = "Product Card", showBackground = true)
@Composable
private fun ProductCardPreview() {
  PelvibexTheme {

  }
}
