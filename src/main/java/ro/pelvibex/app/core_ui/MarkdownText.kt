/*
 * Renders a Markdown string as clickable Compose text. MarkdownText parses the string into a
 * CommonMark syntax tree, and parseMarkdown walks that tree recursively, appending text into one
 * shared AnnotatedString.Builder and wrapping headings, bold, italic and links in span styles.
 * Links also get a "URL" string annotation, which the click handler looks up by character offset
 * and passes to onClick. Node offsets index into the original markdown string, so every recursive
 * call receives that same string.
 */
package ro.pelvibex.app.core_ui

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit

import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode
import org.intellij.markdown.flavours.commonmark.CommonMarkFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser

import ro.pelvibex.app.core_ui.style.freshTypography

@Composable
fun MarkdownText(
    modifier: Modifier,
    markdown: String,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign = TextAlign.Start,
    style: TextStyle = TextStyle.Default,
    typography: Typography = freshTypography,
    onClick: (String?) -> Unit = {}
) {
    val astNode = MarkdownParser(CommonMarkFlavourDescriptor()).buildMarkdownTreeFromString(markdown)
    val builder: AnnotatedString.Builder = AnnotatedString.Builder()
    parseMarkdown(builder, astNode, markdown, style, typography)
    val annotatedString = builder.toAnnotatedString()
    // These parameters replace the matching fields of style for the text as a whole, while spans
    // added during parsing keep their own styles on top.
    val markdownStyle = style.copy(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        textAlign = textAlign
    )

    // The handler is rebuilt only when onClick or the built string changes.
    val onClickHandler = remember(onClick, annotatedString) {
        { offset: Int ->
            val stringAnnotation = annotatedString.getStringAnnotations("URL", offset, offset).firstOrNull()
            onClick(stringAnnotation?.item)
        }
    }

    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = markdownStyle,
        onClick = onClickHandler
    )
}

/**
 * Each node either appends its own text or recurses into its children, and unmatched container
 * nodes fall through to the else branch. Leaf tokens of unmatched types, such as list markers and
 * brackets, have no children and so add nothing. The function is composable because the link
 * branch reads colorResource.
 */
@Composable
private fun parseMarkdown(
    builder: AnnotatedString.Builder,
    node: ASTNode,
    markdown: String,
    style: TextStyle,
    typography: Typography
) {
    when (node.type) {
        MarkdownElementTypes.ATX_1 ->
            builder.withStyle(typography.h1.toSpanStyle()) {
                // Headings do not recurse, so inline markup stays raw: "# **A**" loses "#" and
                // becomes " **A**", which trim turns into "**A**".
                append(markdown.substring(node.startOffset, node.endOffset).trimStart('#').trim())
            }

        MarkdownElementTypes.ATX_2 ->
            builder.withStyle(typography.h2.toSpanStyle()) {
                append(markdown.substring(node.startOffset, node.endOffset).trimStart('#').trim())
            }

        MarkdownElementTypes.ATX_3 ->
            builder.withStyle(typography.h3.toSpanStyle()) {
                append(markdown.substring(node.startOffset, node.endOffset).trimStart('#').trim())
            }

        MarkdownElementTypes.PARAGRAPH ->
            builder.withStyle(style.toSpanStyle()) {
                // Inside withStyle, this is the same builder, so child text lands within the
                // paragraph span.
                node.children.forEach {
                    parseMarkdown(this, it, markdown, style, typography)
                }
            }

        MarkdownElementTypes.LIST_ITEM -> {
            // Each list item starts on a new line. Its bullet or number token reaches the else
            // branch and produces no text.
            builder.append("\n")
            builder.append("")
            node.children.forEach {
                parseMarkdown(builder, it, markdown, style, typography)
            }
        }

        MarkdownElementTypes.INLINE_LINK -> {
            var linkText = ""
            var linkUrl = ""
            var isBold = false
            node.children.forEach { child ->
                when (child.type) {
                    MarkdownElementTypes.LINK_TEXT -> {
                        // The link text is collected in a separate builder and only its plain text
                        // is kept, which discards nested spans. For "[**Go**](u)", linkText is
                        // "Go" and isBold restores the bold weight.
                        val text: AnnotatedString.Builder = AnnotatedString.Builder()
                        child.children.forEach { slice ->
                            if (slice.type == MarkdownElementTypes.STRONG) {
                                isBold = true
                            }
                            parseMarkdown(text, slice, markdown, style, typography)
                        }
                        linkText = text.toAnnotatedString().text
                    }

                    MarkdownElementTypes.LINK_DESTINATION ->
                        linkUrl = child.getTextInNode(markdown).toString().trim()
                }
            }
            // The annotation is pushed before the styled text and popped after it, so its range
            // covers exactly linkText. withStyle closes its own style.
            builder.pushStringAnnotation(tag = "URL", annotation = linkUrl)
            builder.withStyle(
                style
                    .copy(
                        color = colorResource(id = R.color.blue_label),
                        fontWeight = if (isBold) FontWeight.Bold else style.fontWeight,
                        textDecoration = TextDecoration.Underline
                    )
                    .toSpanStyle()
            ) {
                append(linkText)
            }
            builder.pop()
        }

        // Bold children are parsed recursively, so italic or links nested inside bold keep their
        // styles.
        MarkdownElementTypes.STRONG ->
            builder.withStyle(
                style
                    .copy(fontWeight = FontWeight.Bold)
                    .toSpanStyle()
            ) {
                node.children.forEach {
                    parseMarkdown(this, it, markdown, style, typography)
                }
            }

        MarkdownElementTypes.EMPH -> {
            // Emphasis without any text child is appended as raw source
            if (node.children.any { it.type == MarkdownTokenTypes.TEXT })
                builder.withStyle(
                    style
                        .copy(fontStyle = FontStyle.Italic)
                        .toSpanStyle()
                ) {
                    node.children.forEach {
                        parseMarkdown(this, it, markdown, style, typography)
                    }
                }
            else
                builder.append(markdown.substring(node.startOffset, node.endOffset))
        }

        // Text and whitespace leaves are copied verbatim from the source offsets.
        MarkdownTokenTypes.TEXT ->
            builder.append(markdown.substring(node.startOffset, node.endOffset))

        MarkdownTokenTypes.WHITE_SPACE ->
            builder.append(markdown.substring(node.startOffset, node.endOffset))

        // Line breaks are appended as they appear in the source, so soft breaks inside a paragraph
        // remain newlines.
        MarkdownTokenTypes.EOL ->
            builder.append(node.getTextInNode(markdown))

        else -> node.children.forEach {
            parseMarkdown(builder, it, markdown, style, typography)
        }
    }
}
