/*
 * Compose preview that stacks two summary rows in a column: a SummaryItemCompose with a
 * description, then a KeyValueRow with a long key label, separated by extra-large spacing. Every
 * callback is empty and modal is null, so the rows render without triggering any action.
 */
package ro.pelvibex.app.ui.order.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.data.models.local.Description
import ro.pelvibex.app.data.models.local.Key
import ro.pelvibex.app.data.models.local.Value

/**
 * Private and argument-free, so it can be called only from this file.
 */
@Preview
@Composable
private fun OrderSummaryPreviewContent() {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SummaryItemCompose(
            modifier = Modifier.fillMaxWidth(),
            size = "default",
            key = Key("abc", "Lorem Ipsum", true, "darker"),
            value = Value("2361.45 Lei", true, "regular"),
            modal = null,
            description = Description("in cos", false, "lighter"),
            isLast = false,
            onRemoveSelected = {},
            onMore = {})

        Spacer(modifier = Modifier.height(Spacing.XL))

        KeyValueRow(modifier = Modifier.fillMaxWidth(),
            key = Key("abc", "Loream Ipsumssd Lorem Ipsum Lorem Ipsum Lorem Ipsum Lorem Ips ", true, "darker"),
            value = Value("2361.45 Lei", true, "regular"),
            modal = null,
            size = "default",
            onRemoveSelected = {},
            onMore = {})
    }

}
