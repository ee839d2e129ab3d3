/*
 * Exposes the title, tab indicator, empty content and history preview composables publicly, with
 * each field pointing at the one instance held by its internal object.
 */
package ro.pelvibex.app.ui.freshclub

import androidx.compose.runtime.Composable
import androidx.compose.material.TabPosition

public object FreshClubScreenSingletons {
  public val titleLambda: @Composable () -> Unit = FreshClubTitleLambda.lambda

  public val tabIndicatorLambda: @Composable (List<TabPosition>) -> Unit =
      TabIndicatorLambda.lambda

  public val emptyContentLambda: @Composable () -> Unit = EmptyContentLambda.lambda

  public val historyItemPreviewLambda: @Composable () -> Unit = HistoryItemPreviewLambda.lambda
}
