/*
 * Each alias is a plain val set from the capitalised value it names, when this file is first
 * initialised.
 */
package ro.pelvibex.app.core_ui.style

import androidx.compose.material.Typography
import androidx.compose.ui.unit.Dp

/**
 * The same values as in Dimensions.kt and FreshTypography.kt under the names that part of the
 * screens import. cornerRadius is a plain number: callers scale it and turn it into dp themselves.
 */
val baseSize: Dp = BaseSize
val padding: Dp = Padding
val fullPadding: Dp = FullPadding
val halfPadding: Dp = HalfPadding
val dim_16_DP: Dp = Dim_16_DP
val snackbarHeight: Dp = SnackbarHeight
val defaultIconSize: Dp = DefaultIconSize
val productThumbnailHeight: Dp = ProductThumbnailHeight
val searchChipMinHeight: Dp = SearchChipMinHeight
/**
 * As a const, 8f is inlined into callers at compile time, so a caller scaling by 1.5 gets 12f
 * before turning it into dp.
 */
const val cornerRadius: Float = 8f

val FreshTypography: Typography = freshTypography
