/*
 * Builds the SMS code verification screen from composable lambdas stored on one object.
 * scaffoldLambda puts toolbarLambda in the top bar and screenContentLambda in the body, and the
 * toolbar uses backIconLambda, a back arrow rather than the close icon, as its navigation icon.
 * The body receives an empty Code state, blank button text, no errors, a countdown of zero and
 * callbacks that do nothing. snackbarLambda and infoRowLambda are not wired into the scaffold;
 * snackbarLambda renders whatever SnackbarData it is handed on a light_green background with white
 * text.
 */
package ro.pelvibex.app.ui.phone.validation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.core_ui.style.fullPadding
import ro.pelvibex.app.core_ui.style.lightColors
import ro.pelvibex.app.core_ui.toolbars.Toolbar
import ro.pelvibex.app.ui.phone.validation.SmsVerificationState

/**
 * Properties are set in declaration order on first access to the object. scaffoldLambda can still
 * name toolbarLambda, which is declared after it, because that name is only read when the scaffold
 * composes.
 */
object SmsVerificationScreenSingletons {

    // Screen content with an empty code state and no-op callbacks
    val screenContentLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
        SmsValidationScreen(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .statusBarsPadding()
                .navigationBarsPadding()
                .systemBarsPadding()
                .padding(fullPadding),
            state = SmsVerificationState.Code(code = ""),
            buttonText = "",
            errors = listOf(),
            countdown = 0,
            onTermsOfUseClick = { },
            onPrivacyPolicyClick = {},
            onCodeChanged = {},
            onResendCodeClick = {}
        )
    }

    /**
     * Scaffold passes its inner padding to screenContentLambda, which applies it along with the
     * status, navigation and system bar insets through its own modifier.
     */
    val scaffoldLambda: @Composable () -> Unit = {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = toolbarLambda,
            backgroundColor = PelvibexTheme.colors.background,
            content = screenContentLambda
        )
    }

    /**
     * The message and action come from the SnackbarData the caller passes in; only the colors are
     * fixed here.
     */
    val snackbarLambda: @Composable (SnackbarData) -> Unit = { snackbarData ->
        Snackbar(
            snackbarData = snackbarData,
            backgroundColor = colorResource(id = R.color.light_green),
            contentColor = lightColors.white,
        )
    }

    /**
     * Shows the same contact row as the phone validation screen: the phone_validation_contact text
     * with the ic_info drawable.
     */
    val infoRowLambda: @Composable () -> Unit = {
        InfoRow(
            message = R.string.phone_validation_contact,
            image = R.drawable.ic_info
        )
    }

    /**
     * Fills the width but keeps its own height, with fullPadding at the start and Padding at the
     * top.
     */
    val toolbarLambda: @Composable () -> Unit = {
        Toolbar(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = fullPadding, top = Padding),
            navigationIcon = backIconLambda
        )
    }

    /**
     * Draws the back icon at 48 dp in the theme's primary color. Its clickable lambda is empty.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = "back icon",
            modifier = Modifier
                .size(48.dp)
                .clickable { },
            tint = PelvibexTheme.colors.primary
        )
    }
}
