/*
 * Emits one Material Tab per title, filled with the primary colour when selected and a light gray
 * otherwise. There is no row container here, so the caller places the tabs. A click reports the
 * tab's index through selectTab, and the caller keeps and passes back the selected index.
 */
package ro.pelvibex.app.ui.freshclub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.cornerRadius
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.lightColors

@Composable fun TabRowLambda(
  tabs: List<String>,
  selectedTab: Int,
  selectTab: (Int) -> Unit
) {
  tabs.forEachIndexed { i, tab ->
    val title = tab
    // If selectedTab is outside the list, for example -1, no tab is highlighted.
    val isSelected = selectedTab == i
    // Padding comes before the clip, so the spacing stays outside the fill. The clip comes before
    // the background added below, so the fill takes the rounded shape.
    val modifier = Modifier
        .padding(horizontal = Spacing.S)
        .clip(RoundedCornerShape(cornerRadius))
    val backgroundColor = if (isSelected) PelvibexTheme.colors.primary else colorResource(R.color.ultra_light_gray)
    Tab(
        selected = isSelected,
        onClick = { selectTab(i) },
        modifier = modifier.background(backgroundColor),
        text = {
          Text(
            text = title,
            style = freshTypography.body2.copy(
              fontWeight = FontWeight.Bold
            ),
            color =
              if (selectedTab == i) lightColors.white
              else PelvibexTheme.colors.subtleDarkGray
          )
        }
    )
  }
}
