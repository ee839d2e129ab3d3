/*
 * Builds the loyalty program screen as one scrolling list of about section, FAQ, footer and
 * disclaimer, with a single membership button whose kind depends on isOptedIn. The opt-in button
 * sits right after the about section, and the outlined opt-out button sits at the very end. All
 * state is hoisted: the caller supplies content and the opted-in flag, and every tap is forwarded
 * through the given callbacks. Each list item is keyed by the hash of the content it shows.
 */
package ro.pelvibex.app.ui.freshclub.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.core_ui.MarkdownText
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.PrimaryButton
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.data.models.local.loyalty.freshclub.AboutFreshclub
import ro.pelvibex.app.data.models.local.loyalty.freshclub.FAQItem
import ro.pelvibex.app.data.models.local.loyalty.freshclub.FreshClubOptIn
import ro.pelvibex.app.data.models.local.loyalty.freshclub.FreshClubOptOut

@Composable
fun MyFreshClubContent(
    about: AboutFreshclub,
    isOptedIn: Boolean,
    optIn: FreshClubOptIn,
    optOut: FreshClubOptOut,
    info: List<FAQItem>,
    footer: String,
    disclaimer: String,
    onExpandFAQ: (FAQItem) -> Unit,
    onClickUrl: (String) -> Unit,
    onClickOptIn: () -> Unit,
    onClickOptOut: () -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // The key is the content's hash, so different about data gives this item a new identity in
        // the list.
        item(about.hashCode()) {
            Spacer(modifier = Modifier.height(Spacing.L))
            AboutFreshClubComponent(about)
        }

        // Only shown when not opted in; the block at the end handles the opposite case, so exactly
        // one membership button appears.
        if (!isOptedIn) {
            item(optIn.hashCode()) {
                Spacer(modifier = Modifier.height(Spacing.L))
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.L),
                    text = optIn.optInButton,
                    onClick = onClickOptIn,
                    textStyle = freshTypography.button.copy(fontWeight = FontWeight.SemiBold)
                )
            }
        }
        // The key is the hash of the whole FAQ list, which changes when any element changes.
        item(info.hashCode()) {
            Spacer(modifier = Modifier.height(Spacing.L))
            FAQFreshClubComponent(info, onExpandFAQ, onClickUrl)
        }
        item(footer.hashCode()) {
            Spacer(modifier = Modifier.height(Spacing.L))
            // Markdown links may report a null target; only non-null URLs reach onClickUrl.
            MarkdownText(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.L),
                markdown = footer,
                color = PelvibexTheme.colors.subtleDarkGray,
                textAlign = TextAlign.Center,
                style = freshTypography.caption,
                onClick = { url -> url?.let { onClickUrl(it) } },
            )
        }
        // A prefixed string key, so it cannot equal the plain Int hash keys used by the other
        // items.
        item("disclaimer${disclaimer.hashCode()}") {
            Spacer(modifier = Modifier.height(Spacing.L))
            MarkdownText(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.L),
                markdown = disclaimer,
                color = PelvibexTheme.colors.black,
                textAlign = TextAlign.Center,
                style = freshTypography.overline,
                onClick = { url -> url?.let { onClickUrl(it) } },
            )
            // Bottom margin under the disclaimer, which ends the list when the opt-out button is
            // absent.
            Spacer(modifier = Modifier.height(Spacing.L))
        }
        if (isOptedIn) {
            // Reuses optIn.hashCode() as the key; there is no clash with the opt-in item because
            // the two branches never both run.
            item(optIn.hashCode()) {
                Spacer(modifier = Modifier.height(Spacing.M))
                // Outlined red-on-background style, with medium spacing and padding instead of the
                // large values used by the opt-in button.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.M),
                    text = optOut.optOutBtn,
                    onClick = onClickOptOut,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = PelvibexTheme.colors.background,
                        contentColor = PelvibexTheme.colors.lightRed
                    ),
                    border = BorderStroke(1.dp, PelvibexTheme.colors.lightRed),
                    textStyle = freshTypography.button.copy(fontWeight = FontWeight.SemiBold)
                )
                // Bottom margin after the opt-out button, the last item in the list.
                Spacer(modifier = Modifier.height(Spacing.L))
            }
        }
    }
}
