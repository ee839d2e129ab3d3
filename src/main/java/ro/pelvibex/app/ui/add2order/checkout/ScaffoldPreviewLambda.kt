/*
 * Assembles the full-screen checkout preview: a Scaffold with ToolbarLambda as its top bar and
 * ScaffoldContent as its body, on the theme's background color.
 */
package ro.pelvibex.app.ui.add2order.checkout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ro.pelvibex.app.core_ui.style.PelvibexTheme

internal val ScaffoldPreviewLambda = @Composable {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = ToolbarLambda,
        backgroundColor = PelvibexTheme.colors.background,
        content = { paddingValues -> ScaffoldContent(paddingValues) }
    )
}
