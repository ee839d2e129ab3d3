/*
 * Builds a Product from fixed literals and renders ProductComponent with it under @Preview, so the
 * composable shows in the IDE without app data.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ro.pelvibex.app.data.models.local.Product

@Preview
@Composable
fun ProductComponentPreview() {
    // Arguments are positional and must follow the Product constructor's parameter order.
    val product = Product(
        "appetere",
        "reque",
        "Jane Doe",
        "detracto",
        "feugait",
        null,
        "1",
        2.3,
        1.0,
        "tempor",
        "labores",
        null,
        emptyList(),
        emptyList(),
        false,
        3628,
        8969,
        emptyList(),
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        null,
        emptyList(),
        null
    )
    // Each lambda ignores its arguments, so taps in the preview do nothing; their arities must
    // match ProductComponent's parameters.
    ProductComponent(
        product,
        false,
        { _, _ -> },
        { },
        { },
        { _, _ -> },
        { _, _ -> },
        { _, _, _, _ -> },
        { _ -> }
    )
}
