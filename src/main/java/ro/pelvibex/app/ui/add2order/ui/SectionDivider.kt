/*
 * Draws a thin light-gray separator line with 8 dp of empty space on each side.
 * HorizontalSectionDivider spans the full width and VerticalSectionDivider spans the full height,
 * and both read their line color from PelvibexTheme.colors.
 */
package ro.pelvibex.app.ui.add2order.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ro.pelvibex.app.core_ui.style.PelvibexTheme

@Composable
fun HorizontalSectionDivider(){
    // The column wraps its height, so the whole divider is 17 dp tall: an 8 dp spacer, the 1 dp
    // line, then another 8 dp spacer.
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
    ){
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(8.dp))
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = PelvibexTheme.colors.lightGray
        )
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(8.dp))
    }
}

@Composable
fun VerticalSectionDivider(){
    // This mirrors the horizontal divider on the other axis: the row fills the parent's height and
    // wraps its width, so it is 8 + 1 + 8 = 17 dp wide.
    Row(modifier = Modifier
        .fillMaxHeight()
        .wrapContentWidth()
    ){
        Spacer(modifier = Modifier
            .fillMaxHeight()
            .width(8.dp))
        Divider(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight(),
            color = PelvibexTheme.colors.lightGray
        )
        Spacer(modifier = Modifier
            .fillMaxHeight()
            .width(8.dp))
    }
}
