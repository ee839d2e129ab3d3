/*
 * Parses the chosen string with Compose's fromHtml, giving links an underlined style and a
 * listener that forwards URL annotations. The parsed text is shown by a Material Text with the
 * resolved colour and style.
 */
package ro.pelvibex.app.core_ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import ro.pelvibex.app.core_ui.style.freshTypography

/**
 * Shows text that may hold HTML markup (bold, italic, links). The text comes from the first of
 * text, htmlText and annotatedText that is set; typography replaces style and textColor replaces
 * color when given. A tap on a link passes its URL to clickableText.
 */
@Composable
fun SpannedTextComponent(
    modifier: Modifier = Modifier,
    text: String? = null,
    htmlText: String? = null,
    annotatedText: String? = null,
    style: TextStyle = freshTypography.body2,
    typography: TextStyle? = null,
    color: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    linkTextColor: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    clickableText: (String) -> Unit = {}
) {
    // With all three null the text is empty; with text null and htmlText "<b>Hi</b>", that markup
    // is parsed.
    val html = text ?: htmlText ?: annotatedText ?: ""
    // The remembered listener reads this state, so a new clickableText takes effect without
    // reparsing.
    val onLinkClick by rememberUpdatedState(clickableText)
    // Keyed on the string and link colour only; other parameters do not need a new parse. Link
    // annotations that are not URLs are ignored.
    val spanned = remember(html, linkTextColor) {
        AnnotatedString.fromHtml(
            htmlString = html,
            linkStyles = TextLinkStyles(
                style = SpanStyle(color = linkTextColor, textDecoration = TextDecoration.Underline)
            ),
            linkInteractionListener = { link ->
                (link as? LinkAnnotation.Url)?.let { onLinkClick(it.url) }
            }
        )
    }
    // When textColor and color are both Unspecified, Text takes its colour from the style or the
    // surrounding content colour.
    Text(
        text = spanned,
        modifier = modifier,
        color = if (textColor != Color.Unspecified) textColor else color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = typography ?: style
    )
}
