/*
 * Draws a horizontal row of an 18 dp icon, an 8 dp gap, then the price string passed unchanged to
 * NormalPrice. The caller's modifier applies only to the outer row, so the icon and price keep
 * their own fixed or wrapped sizes.
 */
package ro.pelvibex.app.core_ui.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.core_ui.R

@Composable
fun PriceWithSaveMe(
    modifier: Modifier,
    price: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and read only the price.
        Image(
            painter = painterResource(id = R.drawable.ic_save_me),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        NormalPrice(modifier = Modifier.wrapContentSize(), price = price)
    }
}
