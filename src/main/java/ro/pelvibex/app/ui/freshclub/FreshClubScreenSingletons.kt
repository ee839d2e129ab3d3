package ro.pelvibex.app.ui.freshclub

import androidx.compose.runtime.Composable
import androidx.compose.material.TabPosition

/**
 * Public aliases to the internal lambdas, so each instance is created once and shared.
 */
public object FreshClubScreenSingletons {
  public val lambda1: @Composable () -> Unit = FreshClubTitleLambda.lambda

  public val lambda2: @Composable (List<TabPosition>) -> Unit =
      TabIndicatorLambda.lambda

  public val lambda3: @Composable () -> Unit = EmptyContentLambda.lambda

  public val lambda4: @Composable () -> Unit = HistoryItemPreviewLambda.lambda
}
