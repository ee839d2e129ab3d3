/*
 * Holds ready-made composable lambdas for the phone validation screen as properties of one object,
 * so each is a single shared instance. scaffoldLambda is the entry point: it puts toolbarLambda in
 * the top bar and screenContentLambda in the body, and toolbarLambda in turn uses backIconLambda
 * as its navigation icon. The body gets a fixed ValidNumber state and empty callbacks, so nothing
 * here reacts to input.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.core_ui.style.fullPadding
import ro.pelvibex.app.core_ui.toolbars.Toolbar
import ro.pelvibex.app.ui.phone.validation.PhoneValidationState

/**
 * Each property is a val set once, in declaration order, when the object is first accessed.
 */
object PhoneValidationScreenSingletons {
    // Screen content with a fixed sample state and no-op callbacks
    val screenContentLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
        PhoneValidationComponent(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .statusBarsPadding()
                .navigationBarsPadding()
                .systemBarsPadding()
                .padding(fullPadding),
            state = PhoneValidationState.ValidNumber(phoneNumber = "07000000000"),
            onTermsOfUseClick = { },
            onPrivacyPolicyClick = {},
            onRegisterClick = {}
        )
    }

    /**
     * backIconLambda is declared further down but is only read when the toolbar composes, after
     * the object has finished initialising. The toolbar is inset by fullPadding at the start and
     * by Padding at the top.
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
     * Draws the close icon at 48 dp, tinted with the theme's primary color. Its clickable lambda
     * is empty.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_small),
            contentDescription = "back icon",
            modifier = Modifier
                .size(48.dp)
                .clickable { },
            tint = PelvibexTheme.colors.primary
        )
    }

    /**
     * Scaffold hands its inner padding to screenContentLambda, which applies it along with the
     * system bar insets through its own modifier.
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
     * None of the other lambdas here use this one. It shows the phone_validation_contact string
     * next to the ic_info drawable.
     */
    val infoRowLambda: @Composable () -> Unit = {
        InfoRow(message = R.string.phone_validation_contact, image = R.drawable.ic_info)
    }
}
