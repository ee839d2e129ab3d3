/*
 * Renders a cookie consent settings screen from a view model's state, drawing nothing while that
 * state is null. Once state is present, its title fills a centred toolbar whose back icon calls
 * onBack, and its items feed a lazy list. Each list row shows a title, subtitle, switch and HTML
 * text. Switch changes and link taps go straight to the view model's onToggle and onUrlClick, so a
 * switch's checked state changes only when the view model publishes new state. A preview draws
 * only the toolbar, with fixed text.
 */
package ro.pelvibex.app.ui.analytics.consent.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.SpannedTextComponent
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.toolbars.Toolbar
import ro.pelvibex.app.data.models.local.analytics.consent.CookiePolicyItem

@Composable
fun CookiePolicySettingsScreen(viewModel: CookiePolicySettingsViewModel) {
    val state by viewModel.state.collectAsState()
    // Copying the delegated value into a local lets the null check below smart-cast it, which a
    // delegated property does not allow because each read goes through getValue.
    val settings = state
    // Until the first non-null state arrives, nothing is emitted, not even the theme or the
    // background.
    if (settings != null) {
        PelvibexTheme {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                backgroundColor = PelvibexTheme.colors.background,
                topBar = {
                    Toolbar(Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(PelvibexTheme.colors.background), {
                        Text(
                            settings.title,
                            Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            color = PelvibexTheme.colors.darkGray,
                            textAlign = TextAlign.Center,
                            style = freshTypography.h5
                        )
                    }, {
                        Icon(painter = painterResource(id = R.drawable.ic_back),
                            contentDescription = "back icon",
                            modifier = Modifier
                                .clickable { viewModel.onBack() },
                            tint = PelvibexTheme.colors.primary)
                    })
                }
            ) {
                // Passing method references hands the view model's handlers to the list unchanged,
                // so the screen keeps no selection state of its own.
                CookiePolicySettingsComponent(settings.items, viewModel::onToggle, viewModel::onUrlClick)
            }
        }
    }
}

@Composable
private fun CookiePolicySettingsComponent(
    policyItems: List<CookiePolicyItem>,
    onToggle: (Boolean, CookiePolicyItem) -> Unit,
    onUrlClick: (String) -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(items = policyItems, itemContent = { item ->
            Column(Modifier.fillMaxWidth()) {
                Spacer(modifier = Modifier.height(Spacing.M))
                // remember, keyed on onToggle and item, keeps the same per-row lambda across
                // recompositions while both stay equal and builds a new one when either changes,
                // for example when the item's isSelected changes. The lambda binds the item,
                // turning the switch's one-argument callback into the two-argument onToggle.
                CookiesPolicyItems(item.title, item.subtitle, item.textHtml, item.isSelected, remember(onToggle, item) {
                    { selected ->
                        onToggle(selected, item)
                    }
                }, onUrlClick)
            }
        })
    }
}

/**
 * Needs no view model or items: it shows the toolbar with fixed text, an empty back slot and empty
 * content.
 */
@Composable
@Preview
private fun CookiePolicySettingsScreenPreview() {
    PelvibexTheme {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Toolbar(
                    Modifier.fillMaxWidth(),
                    {
                        Text(
                            text = "Cookie preferences",
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            color = Color.Black
                        )
                    },
                    {}
                )
            }
        ) {
        }
    }
}

/**
 * A stateless row: the caller supplies the checked state, and every change is only reported
 * through onToggle.
 */
@Composable
private fun CookiesPolicyItems(title: String,
                       subtitle: String,
                       textHtml: String,
                       selected: Boolean,
                       onToggle: (Boolean) -> Unit,
                       onUrlClick: (String) -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {

            // Weights 0.85 and 0.15 split the row's width, so the text column takes 85% and the
            // switch 15%, however long the text is.
            Column(
                modifier = Modifier.weight(0.85f),
            ) {
                Text(
                    text = title,
                    style = freshTypography.h6.copy(fontWeight = FontWeight.Bold),
                    color = PelvibexTheme.colors.darkGray,
                    )
                Text(text = subtitle,
                     style = freshTypography.body2,
                     color = PelvibexTheme.colors.semiGray)
                Spacer(modifier = Modifier.height(Spacing.M))
            }

            // checked follows the selected argument, so a tap only calls onToggle with the new
            // value; the switch flips once the caller passes back updated state.
            Switch(
                checked = selected,
                modifier = Modifier.weight(0.15f),
                onCheckedChange = onToggle,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = PelvibexTheme.colors.primary,
                    checkedTrackColor = PelvibexTheme.colors.primary.copy(alpha = 0.7f),
                    uncheckedThumbColor = PelvibexTheme.colors.semiGray,
                    uncheckedTrackColor = PelvibexTheme.colors.darkGray,
                )
            )
        }
        // The HTML text sits below the title and switch at full width, and any link tapped in it
        // is passed as a string to onUrlClick.
        SpannedTextComponent(htmlText = textHtml, style = MaterialTheme.typography.caption, color = PelvibexTheme.colors.semiGray, clickableText = onUrlClick)

        // The divider closes each item, separating it from the next; the spacer added in the list
        // sits above each item.
        Divider()
    }
}
