/*
 * Renders OrderNoticeComponent with a hard-coded sample notice, filling the width, wrapping the
 * height and padded 16 dp on every side.
 */
package ro.pelvibex.app.ui.add2order.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.data.models.remote.OrderNotice

/**
 * The sample sets icon to null and type to DEFAULT, so the component receives no icon and the
 * default notice type.
 */
@Composable
fun OrderNoticePreviewContent() = OrderNoticeComponent(
    modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(16.dp),
    orderNotice = OrderNotice(
        title = "Completeaza comanda",
        description = "Vei putea adauga produse in aceasta comanda si dupa ce o vei plasa",
        icon = null,
        type = OrderNotice.Type.DEFAULT
    )
)
