/*
 * Shows a labelled, bordered text field for courier notes. The field keeps its own text state,
 * seeded once from commentValue, accepts only edits of 255 characters or fewer, and passes each
 * accepted value to onValueChanged. When the field gains focus, a coroutine waits briefly and then
 * asks the enclosing scrollable containers to bring it into view through a remembered
 * BringIntoViewRequester.
 */
package ro.pelvibex.app.ui.add2order.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.PelvibexTheme

/**
 * The opt-in is needed because BringIntoViewRequester and its modifier are experimental foundation
 * APIs.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AddCommentComponent(
    modifier: Modifier,
    commentValue: String,
    onValueChanged: (String) -> Unit
) {
    // remember has no key, so the text is read from commentValue only on first composition; later
    // changes to commentValue from the caller do not replace what the field shows.
    var comment by remember { mutableStateOf(commentValue) }

    // One requester instance survives recompositions, so the modifier attached to the field and
    // the focus callback refer to the same object.
    val requester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 4.dp
                ),
            text = stringResource(id = R.string.label_courier_notes),
            style = freshTypography.caption,
            color = PelvibexTheme.colors.semiGray,
            fontSize = 16.sp
        )

        // The Box supplies the 1dp rounded outline; the TextField's focused underline is made
        // transparent further down.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .border(
                    width = 1.dp,
                    color = PelvibexTheme.colors.semiGray,
                    RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The height is fixed at 95dp and at most 3 lines are shown.
            TextField(
                value = comment,
                onValueChange = {
                    // Comments are capped at 255 characters
                    if (it.length <= 255) {
                        // Pasting text that would make 260 characters is dropped whole: the state
                        // keeps its old value and the callback is not called.
                        comment = it
                        // The caller receives the value just stored, so parent and field hold the
                        // same text.
                        onValueChanged(comment)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(95.dp)
                    .bringIntoViewRequester(requester)
                    .onFocusChanged {
                        // Scroll the field into view shortly after it gains focus
                        if (it.hasFocus) {
                            // The coroutine belongs to the composition's scope and is cancelled if
                            // the component leaves composition before the delay ends.
                            scope.launch {
                                // The scroll request is sent 300 milliseconds after focus is
                                // gained.
                                delay(300)
                                // This only works because the same requester is attached to this
                                // TextField through bringIntoViewRequester.
                                requester.bringIntoView()
                            }
                        }
                    }
                    .focusTarget(),
                textStyle = freshTypography.body1,
                placeholder = {
                    Text(text = stringResource(id = R.string.label_courier_notes))
                },
                maxLines = 3,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = PelvibexTheme.colors.darkGray,
                    focusedIndicatorColor = Color.Transparent
                )
            )
        }
    }
}
