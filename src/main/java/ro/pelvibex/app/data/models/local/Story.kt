/*
 * Holds Android resource IDs, not resolved values, for a story's drawable and its title and
 * subtitle strings.
 */
package ro.pelvibex.app.data.models.local

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Story(
    @DrawableRes val imageResId: Int,
    @StringRes val title: Int,
    @StringRes val subTitle: Int
)
