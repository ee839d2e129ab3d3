/*
 * Runs the Fresh Club leave flow as a three-destination Compose navigation graph: the main club
 * screen, a delete confirmation screen and a success screen. A FreshClubOptOut value is passed
 * forward by writing it into the current back stack entry's savedStateHandle just before
 * navigating. Each later screen reads it from its previous entry. The write must come before
 * navigate, since afterwards the current entry is the new screen. The shared view model is told to
 * opt out only on confirmed deletion.
 */
package ro.pelvibex.app.ui.freshclub.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import ro.pelvibex.app.data.models.local.loyalty.freshclub.FreshClubOptOut
import ro.pelvibex.app.ui.freshclub.DeleteFreshClubConfirmationScreen
import ro.pelvibex.app.ui.freshclub.DeleteFreshClubSuccessScreen
import ro.pelvibex.app.ui.freshclub.FreshClubScreen
import ro.pelvibex.app.ui.freshclub.FreshClubViewModel

const val FRESH_CLUB_SCREEN = "freshClubScreen"
const val DELETE_FRESH_CLUB_CONFIRMATION_SCREEN = "deleteFreshClubConfirmationScreen"
const val DELETE_FRESH_CLUB_SUCCESS_SCREEN = "deleteFreshClubSuccessdScreen"
/**
 * Milliseconds, as tween takes its duration in ms, so every animation here lasts 500 ms.
 */
const val ANIM_DURATION = 500
/**
 * Key under which a screen leaves the opt-out on its own back stack entry for the next screen.
 */
const val FRESH_CLUB_OPT_OUT_KEY = "freshClubOptOut"

@Composable
fun FreshClubNavHost(viewModel: FreshClubViewModel) {
    // Remembered so the same controller and back stack survive recompositions of this host.
    val navController = rememberNavController()

    NavHost(
        navController = navController,
        startDestination = FRESH_CLUB_SCREEN,
    ) {
        composable(
            route = FRESH_CLUB_SCREEN,
            enterTransition = { EnterTransition.None },
            exitTransition = {
                fadeOut(animationSpec = tween(ANIM_DURATION))
            },
            popEnterTransition = { EnterTransition.None },
            popExitTransition = {
                fadeOut(animationSpec = tween(ANIM_DURATION))
            }
        ) {
            // On a delete request, the opt-out from the screen is stored on this entry, then the
            // confirmation screen is pushed on top.
            FreshClubScreen(
                viewModel,
                onNavigateToDeleteScreen = {
                    navController.currentBackStackEntry?.savedStateHandle?.set(FRESH_CLUB_OPT_OUT_KEY, it)
                    navController.navigate(DELETE_FRESH_CLUB_CONFIRMATION_SCREEN)
                }
            )
        }

        composable(
            route = DELETE_FRESH_CLUB_CONFIRMATION_SCREEN,
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(ANIM_DURATION),
                )
            },
            exitTransition = {
                fadeOut(
                    animationSpec = tween(ANIM_DURATION),
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(ANIM_DURATION),
                )
            },
            popExitTransition = {
                fadeOut(
                    animationSpec = tween(ANIM_DURATION),
                )
            }
        ) {
            // Read from the entry below, which is the main screen's entry that stored the value
            // before navigating here.
            val out = navController.previousBackStackEntry
                ?.savedStateHandle
                ?.get<FreshClubOptOut>(FRESH_CLUB_OPT_OUT_KEY)

            // With no stored value nothing is drawn, so the destination stays blank instead of
            // failing.
            if (out != null) {
                // Cancel pops back to the main screen. Confirm calls onFreshClubOptInOrOut(false),
                // then stores the same opt-out on this entry so the success screen, pushed next,
                // finds it as its previous entry.
                DeleteFreshClubConfirmationScreen(
                    optOut = out,
                    onCancel = navController::popBackStack,
                    onDeleteConfirmed = {
                        viewModel.onFreshClubOptInOrOut(false)
                        navController.currentBackStackEntry?.savedStateHandle?.set(FRESH_CLUB_OPT_OUT_KEY, out)
                        navController.navigate(DELETE_FRESH_CLUB_SUCCESS_SCREEN)
                    }
                )
            }
        }

        composable(
            route = DELETE_FRESH_CLUB_SUCCESS_SCREEN,
            enterTransition = {
                fadeIn(
                    animationSpec = tween(ANIM_DURATION),
                )
            },
            exitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(ANIM_DURATION),
                )
            },
            popEnterTransition = {
                fadeIn(
                    animationSpec = tween(ANIM_DURATION),
                )
            },
            popExitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(ANIM_DURATION),
                )
            }
        ) {
            // Here the previous entry is the confirmation screen, which stored the value again on
            // confirm.
            val out = navController.previousBackStackEntry
                ?.savedStateHandle
                ?.get<FreshClubOptOut>(FRESH_CLUB_OPT_OUT_KEY)

            if (out != null) {
                // Close pops to the main screen but keeps it, so the stack main, confirm, success
                // becomes just main in one step.
                DeleteFreshClubSuccessScreen(
                    out,
                    onClose = {
                        navController.popBackStack(FRESH_CLUB_SCREEN, inclusive = false)
                    }
                )
            }
        }
    }
}
