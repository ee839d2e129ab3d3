/*
 * Collects small extension functions and helpers shared by the Android screens. They cover text
 * and keyboard handling, scroll and app-bar listeners that turn positions into boolean or index
 * callbacks, price and date formatting, and dialogs, snackbars, toasts and navigation guards. Most
 * public functions register a listener or build a UI object, then pass the decision to a private
 * helper defined further down, such as the keyboard height check, the scroll offset checks and the
 * dialog and snackbar forwarders. Listener helpers keep their state in local variables captured by
 * the listener objects, so each call gets independent state. Helpers that go through an
 * add…Listener call stack up on repeated calls, while those using set…Listener replace the
 * previous listener.
 */
package ro.pelvibex.app.tools

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

import java.io.IOException
import java.text.DecimalFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.points.PointsComponent
import ro.pelvibex.app.core_ui.points.PointsComponentState
import ro.pelvibex.app.core_ui.product.data.TagUI
import ro.pelvibex.app.core_ui.sgr.TagsComponent
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.data.models.remote.product.BadgeDto
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.ui.DualActionSnackComponent

import timber.log.Timber

/**
 * Shows the given view while the field holds text, and hides it as INVISIBLE, keeping its layout
 * space, when the field is empty. Tapping the view empties the field, which runs afterTextChanged
 * again and hides the view. Visibility is only set on the first text change, so the starting state
 * comes from the layout.
 */
fun EditText.addClearView(view: View) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun afterTextChanged(txt: Editable?) {
            if (txt?.length ?: 0 > 0) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.INVISIBLE
            }
        }
    })

    // setOnClickListener replaces any click listener the view already had.
    view.setOnClickListener { clearText(this, it) }
}

/**
 * Reports true when the list is away from its top or moving down, and false otherwise. The layout
 * manager must be a LinearLayoutManager, or the cast throws on the first scroll.
 */
fun RecyclerView.addOnScrolledListener(listener: (Boolean) -> Unit) {
    // Shared by both listeners below: the scroll listener writes it and the touch listener reads
    // it.
    var firstCompletelyVisiblePosition = 0
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()

            // Example: first completely visible item 0 and dy 12 gives true; item 0 and dy -5
            // gives false; item 4 gives true whatever dy is.
            listener(firstCompletelyVisiblePosition != 0 || dy > 0)
        }
    })
    this.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Only reports at the top, where the position is 0, or -1 when no item fits
            // completely. A move event above the list's top edge reports true and any other touch
            // reports false. Returning false never claims the gesture, so the list still scrolls
            // normally.
            if (firstCompletelyVisiblePosition <= 0) listener(e.action == MotionEvent.ACTION_MOVE && e.y < 0)
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    })
}

fun PageType.asDisplayNameBundle(): Bundle = bundleOf("pageType" to displayName)

fun Context.color(@ColorRes colorId: Int) = ContextCompat.getColor(this, colorId)

/**
 * The mediator recomputes whenever either source emits and reads both sources' current values, so
 * block gets null for a side that has not emitted yet. Sources are only observed while the result
 * has active observers.
 */
fun <T, K, R> LiveData<T>.combineWith(
        liveData: LiveData<K>,
        block: (T?, K?) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { result.value = block.invoke(this.value, liveData.value) }
    result.addSource(liveData) { result.value = block.invoke(this.value, liveData.value) }
    return result
}

fun View.debounceClickListener(debounceTime: Long = 600L, clickListener: View.OnClickListener) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // lastClickTime changes only after an accepted click. Example with 600: a click at
            // 1000 ms runs, one at 1400 ms is dropped, and one at 1700 ms runs again.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else clickListener.onClick(v)

            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

/**
 * Builds a rounded Material dialog. Title and icon are set only when non-null, and the right
 * button falls back to the R.string.ok label. Both button callbacks go through private forwarders
 * that ignore the dialog and which arguments, and the dialog closes after either button as
 * standard alert dialogs do.
 */
fun Context.discardDialog(
        title: String? = null,
        icon: Drawable? = null,
        message: String?,
        leftButtonText: String? = null,
        rightButtonText: String? = null,
        leftButtonListener: () -> Unit = {},
        rightButtonListener: () -> Unit = {}
) {

    MaterialAlertDialogBuilder(
            this,
            R.style.MaterialAlertDialog_rounded
    ).apply {

        title?.let { setTitle(it) }
        icon?.let { setIcon(it) }
        setMessage("${message?.fromHtml()}")

        setNegativeButton(leftButtonText) { dialog, which -> invokeLeftButton(leftButtonListener, dialog, which) }
        setPositiveButton(rightButtonText ?: getString(R.string.ok)) { dialog, which ->
            invokeRightButton(rightButtonListener, dialog, which)
        }

    }.create().show()
}

/**
 * Scales by the display density, so 16 dp on a 2.0-density screen gives 32f. The result is a Float
 * and is not rounded.
 */
fun Context.dpToPx(@Dimension(unit = Dimension.DP) dp: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

fun Context.drawable(@DrawableRes drawableId: Int) = ContextCompat.getDrawable(this, drawableId)

/**
 * FROM_HTML_MODE_LEGACY puts a blank line between block-level elements such as paragraphs.
 */
fun String.fromHtml(): Spanned? = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

/**
 * Runs the blocking geocoder lookup on the IO dispatcher and asks for one result. Returns the
 * first Address, or null when the list is null, empty or the lookup throws IOException. Other
 * exceptions, such as out-of-range coordinates, reach the caller.
 */
suspend fun Geocoder.getFromLocationAsync(location: Location) = try {
    withContext(Dispatchers.IO) {
        getFromLocation(location.latitude, location.longitude, 1)?.getOrNull(0)
    }
} catch (exception: IOException) {
    null
}

/**
 * Same pattern as the coordinate lookup: at most one match for the free-text name, and null on no
 * match or IOException.
 */
suspend fun Geocoder.getFromLocationNameAsync(locationName: String) = try {
    withContext(Dispatchers.IO) {
        getFromLocationName(locationName, 1)?.getOrNull(0)
    }
} catch (exception: IOException) {
    null
}

/**
 * A null price prints as 0.00 and a null currency as empty text; 3.5 becomes "3.50". DecimalFormat
 * uses the default locale's symbols, so the decimal separator can be a comma.
 */
fun Context.getPriceText(price: Double?, currency: String?) = getString(R.string.placeholder_price,
        DecimalFormat("0.00").format(price ?: 0.0), currency ?: "")

/**
 * A selected tab is always white. An unselected tab is white only when this activity is a
 * MainActivity in dark mode, and dark gray in every other case, including other activities.
 */
fun Activity.getTabTextColor(isSelected: Boolean) = if (isSelected) {
    ContextCompat.getColor(this, R.color.always_white)
} else {
    if ((this as? MainActivity)?.isDarkModeEnabled() == true) {
        ContextCompat.getColor(this, R.color.always_white)
    } else {
        ContextCompat.getColor(this, R.color.dark_gray)
    }
}

/**
 * parseColor takes forms such as #RRGGBB or #AARRGGBB and throws IllegalArgumentException on
 * anything else. The parsed ARGB int becomes a Compose Color.
 */
val String.toColor: Color
    get() = Color(android.graphics.Color.parseColor(this))

fun View.hideKeyboard() {
    // Hiding goes through this view's window token, so any view attached to the window works.
    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * attachToRoot is false, so the new view gets layout params from this parent but is not added; the
 * caller adds it.
 */
fun ViewGroup.inflate(@LayoutRes resId: Int) =
        LayoutInflater.from(context).inflate(resId, this, false)

// The keyboard counts as shown when it covers more than 15% of the root view height.
private fun checkKeyboardState(rootView: View, keyboard: (Boolean) -> Unit) {
    val r = Rect()
    rootView.getWindowVisibleDisplayFrame(r)
    // Example: root height 2000 gives a threshold of 300; a visible frame ending at 1400 gives a
    // difference of 600, so the keyboard counts as shown.
    val heightDiff: Int = rootView.rootView.height - r.bottom

    if (heightDiff > rootView.rootView.height * 0.15) {
        keyboard(true)
    } else {
        keyboard(false)
    }
}

fun Activity.initKeyboardListener(rootView: View, keyboard: (Boolean) -> Unit) {
    // A global layout listener fires after every layout pass, so the callback repeats with the
    // same value and is never removed here.
    rootView.viewTreeObserver.addOnGlobalLayoutListener { checkKeyboardState(rootView, keyboard) }
}

/**
 * True only when the text is longer than the limit; a length equal to maxCharacters gives false.
 */
fun String.isMaxCharacters(maxCharacters: Int): Boolean = this.length > maxCharacters
/**
 * The pattern is anchored and uses *, so an empty string matches. Hyphens and whitespace are
 * accepted next to the listed letter ranges.
 */
fun String.isOnlyLetters(): Boolean = "^[A-z\u00c0-\u00d6\u00d8-\u00f6\u00f8-\u012f\u0134-\u0151\u0154-\u017e\u01cd-\u01f0\u01f4-\u01f5\u01f8-\u021b\u021e-\u021f\u0224-\u0233\u0243\u0246-\u024f\u1e00-\u1e9e\u0180-\u0193\u0197-\u019a\u019d-\u01a1\u01a4-\u01a5\u01ab-\u01b0\u01b2-\u01b6\u1ea0-\u1eff\\-\\s]*$".toRegex().matches(this)

/**
 * Numbers without a country prefix are read with "RO" as the default region. Any parse exception
 * gives false.
 */
fun isValidMobile(phone: String): Boolean {
    val phoneNumberUtil = PhoneNumberUtil.getInstance()
    val phoneNumber: PhoneNumber = try {
        phoneNumberUtil.parse(phone, "RO")
    } catch (e: Exception) {
        return false
    }

    // Both checks must pass, so text with spaces, dashes or brackets fails even when the library
    // accepts the number.
    return phoneNumberUtil.isValidNumber(phoneNumber) && Pattern.matches("[0123456789+]+", phone)
}

private fun clearText(editText: EditText, view: View) {
    editText.setText("")
}

/**
 * Replaces every element equal to old by ==, including nulls when old is null: [a, null, b] with
 * old null and replacement c gives [a, c, b].
 */
fun <T> List<T?>.mapReplace(old: T?, replacement: T): List<T?> = map {
    if (it == old) replacement else it
}

private fun notifyNestedScroll(
        listener: (Boolean) -> Unit,
        scrollView: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
) {
    // True once the content is scrolled down from its top, whatever the direction of the last
    // change.
    listener(scrollY > 0)
}

/**
 * Each character of the receiver is checked against the first character of each original entry,
 * and the ascii string at the same index is appended. The first match wins and unmatched
 * characters are copied unchanged. The two arrays are read by shared index, so they must stay the
 * same length and order.
 */
fun String.normalize(): String {
    val original = arrayOf(
            "\u0103", "\u00e2", "\u0219", "\u021b", "\u00ee",
            "\u00e4", "\u00f6", "\u00fc", "\u00df",
            "\u00e9", "\u00e8", "\u00e0", "\u00f9", "\u00e7",
            "\u00e2", "\u00ea", "\u00ee", "\u00f4", "\u00fb",
            "\u00eb", "\u00ef", "\u00fc",
            "\u0151", "\u0171"
    )
    val ascii = arrayOf(
            "a", "a", "s", "t", "i",
            "a", "o", "u", "s",
            "e", "e", "a", "u", "c",
            "a", "e", "i", "o", "u",
            "e", "i", "u",
            "o", "u"
    )
    // Every replacement is one character, so the output length equals the input length.
    val output = StringBuilder(this.length)

    for (i in this.indices) {
        var found = false
        for (x in original.indices) {
            if ((this[i] == original[x][0])) {
                output.append(ascii[x])
                found = true
                break
            }
        }

        if (!found) output.append(this[i])
    }

    return output.toString()
}

private fun notifyScrollViewChanged(
        listener: (Boolean) -> Unit,
        scrollView: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
) {
    listener(scrollY > 0)
}

private fun invokeLeftButton(listener: () -> Unit, i: DialogInterface, which: Int) {
    listener()
}

private fun invokeRightButton(listener: () -> Unit, i: DialogInterface, which: Int) {
    listener()
}

fun MotionLayout.restoreState(state: Bundle) {
    // A missing key also reads as 0, so a bundle with no saved progress leaves the layout in its
    // current state.
    if (state.getFloat("motion.progress", 0.0f) == 0.0f) return
    setTransitionState(state)
    // Asks for a layout pass so the restored state is drawn.
    requestLayout()
}

private fun checkFragmentKeyboardState(fragment: Fragment, rootView: View, keyboard: (Boolean) -> Unit) {
    // Runs the same 15% height test as the activity variant, but only while the fragment is
    // attached, shown and visible; otherwise no callback fires at all.
    if (!fragment.isDetached && !fragment.isHidden && fragment.isVisible) {
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        val heightDiff: Int = rootView.rootView.height - r.bottom

        if (heightDiff > rootView.rootView.height * 0.15) {
            keyboard(true)
        } else {
            keyboard(false)
        }
    }
}

/**
 * Null is returned both when an argument is null and when block itself returns null.
 */
fun <T1, T2, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? = if (p1 != null && p2 != null) block(p1, p2) else null

fun NavController.safeNavigate(direction: NavDirections) {
    // Navigates only when the current destination declares this action. NavController throws
    // IllegalArgumentException for an unknown action, so an unmatched action is skipped instead. A
    // null current destination does nothing.
    currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
}

fun ViewGroup.setAlphaToChildren(alpha: Float) {
    val viewGroup = this

    // Only leaf views get the alpha. Nested ViewGroups are recursed into but keep their own alpha,
    // so values do not multiply down the tree.
    viewGroup.children.forEach { view ->
        if (view is ViewGroup) view.setAlphaToChildren(alpha) else view.setAlpha(alpha)
    }
}

/**
 * A null badge hides the view as GONE and leaves its content as it was. Otherwise the view is
 * shown and the points state is rendered as Compose content.
 */
fun ComposeView.setBadge(badge: BadgeDto?, isSmallBadge: Boolean = false) {
    if (badge != null) {
        visibility = View.VISIBLE

        val state: PointsComponentState = if (isSmallBadge) {
            // The small state shows the suffix item's text, or the plain points number, so 50
            // points with no suffix item gives "50".
            val points = badge.items.firstOrNull { it.isSuffix }?.text ?: badge.data.points.toString()
            PointsComponentState.Small(
                    pointsLabel = points,
                    points = badge.data.points
            )
        } else {
            // The large state takes the prefix item or the label_freshpoints string, and the
            // suffix item or the points number.
            val prefix = badge.items.firstOrNull { it.isPrefix }?.text ?: context.getString(R.string.label_freshpoints)
            val suffix = badge.items.firstOrNull { it.isSuffix }?.text ?: badge.data.points.toString()
            PointsComponentState.Large(
                    label = prefix,
                    pointsLabel = suffix,
                    points = badge.data.points
            )
        }

        setContent {
            PointsComponent(state = state)
        }
    } else {
        visibility = View.GONE
    }
}

fun TextView.setColor(color: String) {
    // An empty string leaves the color unchanged; a string that does not parse is logged and also
    // leaves it unchanged.
    if (color.isNotEmpty()) {
        try {
            setTextColor(android.graphics.Color.parseColor(color))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}

fun TextView.setDrawableColor(color: String?) {
    try {
        // All drawables share one color, so a parse failure throws on the first non-null drawable
        // and no drawable gets tinted. The exception is logged.
        compoundDrawables.forEach {
            it?.run { colorFilter = PorterDuffColorFilter(android.graphics.Color.parseColor(color), PorterDuff.Mode.SRC_IN) }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
}

fun TextView.setDrawables(
        @DrawableRes start: Int = 0,
        @DrawableRes top: Int = 0,
        @DrawableRes end: Int = 0,
        @DrawableRes bottom: Int = 0
) {
    // A 0 id means no drawable on that side, so the defaults clear every side not given.
    setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom)
}

/**
 * Steps a MotionLayout through animationStates as the list scrolls. transitionToExecute is the
 * index of the state currently shown. Scrolling forward plays index i to i+1 and scrolling back
 * plays i to i-1. Example with three states and index 0: scrolling from item 0 to item 3 plays
 * state 0 to 1 and sets index 1. Requires a LinearLayoutManager.
 */
fun RecyclerView.setOnScrollAnimation(motionLayout: MotionLayout, vararg animationStates: Int) {
    var lastScrollPosition = 0
    var isInTransition = false
    // isInTransition blocks new steps while a transition runs, so fast scrolling cannot start
    // overlapping transitions.
    var transitionToExecute = 0

    fun goForward() {
        val currentState = transitionToExecute
        // At the last index there is no further state, so forward scrolling has no effect.
        if (currentState >= animationStates.lastIndex) {
            transitionToExecute = animationStates.lastIndex
            return
        }

        motionLayout.setTransition(animationStates[currentState], animationStates[currentState + 1])
        isInTransition = true

        motionLayout.transitionToEnd {
            if (currentState >= animationStates.lastIndex) {
                transitionToExecute = animationStates.lastIndex
                isInTransition = false
                return@transitionToEnd
            }

            transitionToExecute = currentState + 1
            isInTransition = false
        }
    }

    fun goBack() {
        val currentState = transitionToExecute
        if (currentState <= 0) {
            transitionToExecute = 0
            return
        }

        motionLayout.setTransition(animationStates[currentState], animationStates[currentState - 1])
        isInTransition = true

        motionLayout.transitionToEnd {
            if (currentState <= 0) {
                transitionToExecute = 0
                isInTransition = false

                return@transitionToEnd
            }

            transitionToExecute = currentState - 1
            isInTransition = false

            // When the list is already back at its first item after a backward step, the chain
            // keeps stepping back until index 0, so the first state is shown at the top.
            val linearLayoutManager = layoutManager as LinearLayoutManager
            if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                goBack()
            }
        }
    }

    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val currentScrollPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

            // Runs on scroll state changes only, so steps follow a change of the first completely
            // visible item and not each pixel.
            if (lastScrollPosition == currentScrollPosition) return
            if (isInTransition) return

            val isScrollingForward = lastScrollPosition < currentScrollPosition
            lastScrollPosition = currentScrollPosition

            when {
                isScrollingForward -> goForward()
                else -> goBack()
            }
        }
    })
}

/**
 * Reports true when the app bar is fully collapsed and false in every other position.
 */
fun AppBarLayout.setOnStateChangedListener(listener: (Boolean) -> Unit) {
    addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
        notifyOffsetChanged(listener, appBar, verticalOffset)
    })
}

fun ComposeView.setTaxesTags(tags: List<TagUI>) {
    setContent {
        TagsComponent(
                tags = tags
        )
    }
}

fun RecyclerView.setViewportListener(onViewPortChanged: (Int, Int) -> Unit) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // Set by any onScrolled call, so an idle state with no scroll since the last report does
        // not report again.
        private var hasScrolled = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (newState == RecyclerView.SCROLL_STATE_IDLE && hasScrolled) {
                hasScrolled = false
                // Both ends are -1 when the layout manager is not a LinearLayoutManager.
                val firstVisible = (this@setViewportListener.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: -1
                val lastVisible = (this@setViewportListener.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition() ?: -1

                onViewPortChanged(firstVisible, lastVisible)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            hasScrolled = true
        }
    })

    // After one second the list is nudged by -100 on both axes, so a scroll and the first viewport
    // report can happen without user input.
    this.postDelayed({ this.smoothScrollBy(-100, -100) }, 1000)
}

fun Context.shareButton(data: String?) {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_TEXT, "$data")
    // The chooser title is fixed text, not a string resource.
    startActivity(Intent.createChooser(shareIntent, "Share To:"))
}

fun Context.shortToast(message: String?) =
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun View.showInformationSnack(
        message: String,
        @ColorRes backgroundColor: Int = R.color.blue,
        @ColorRes textColor: Int = R.color.always_white,
        onDismissed: () -> Unit = {},
        onShown: () -> Unit = {}
) {
    val snack = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    snack.setBackgroundTint(context.color(backgroundColor))
    snack.setTextColor(context.color(textColor))
    snack.setActionTextColor(context.color(textColor))
    // The action label comes from the ic_close_mini string; tapping it dismisses the snack.
    snack.setAction(context.getString(R.string.ic_close_mini)) { dismissSnack(snack, it) }
    // Forwards the snackbar's own shown and dismissed events, including timeout and swipe
    // dismissals.
    snack.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            onDismissed.invoke()
        }

        override fun onShown(transientBottomBar: Snackbar?) {
            super.onShown(transientBottomBar)
            onShown.invoke()
        }
    })

    // Restyles the default message view to 14sp with the fs_500 font before showing.
    snack.view.findViewById<TextView>(R.id.snackbar_text).run {
        textSize = 14f
        typeface = ResourcesCompat.getFont(context, R.font.fs_500)
    }

    snack.show()
}

fun View.showKeyboardOnEditText() {
    // showSoftInput acts only on the focused view, so focus is requested first.
    this.requestFocus()

    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun TextView.showOldPrice(price: Double, currency: String) {
    visibility = View.VISIBLE
    // The strike-through flag is combined with the existing paint flags and never cleared here. A
    // reused TextView keeps it until the caller removes it.
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    text = context.getString(R.string.placeholder_old_price,
            DecimalFormat("0.00").format(price), currency)
}

fun TextView.showPrice(price: Double, currency: String) {
    text = context.getString(R.string.placeholder_price, DecimalFormat("0.00").format(price),
            currency)
}

fun TextView.showPriceForNumProducts(cartSize: Int, price: Double, currency: String) {
    // cartSize fills the first placeholder argument and the formatted price the second.
    text = context.getString(R.string.placeholder_num_products_and_price, cartSize,
            DecimalFormat("0.00").format(price), currency)
}

fun View.showSnackbar(
        @StringRes messageResId: Int,
        @StringRes actionTextResId: Int,
        onAction: () -> Unit,
        onDismissed: () -> Unit = {}
) {
    // Only the Compose component calls onDismissed. No callback is added to the snackbar, so
    // closing it by timeout does not call onDismissed.
    val snackbar = Snackbar.make(this, messageResId, Snackbar.LENGTH_LONG)

    val inflater = LayoutInflater.from(context)

    // The following lines strip the snackbar's default content and padding so the inflated
    // ComposeView fills it. The view is inflated with no parent and added afterwards.
    val customSnackbar = inflater.inflate(R.layout.layout_compose_snackbar, null)

    (snackbar.view as? ViewGroup)?.removeAllViews()
    (snackbar.view as? ViewGroup)?.setPadding(0, 0, 0, 0)

    (customSnackbar as? ComposeView)?.setContent {
        PelvibexTheme {
            // Both paths run the caller's lambda first and then dismiss the snackbar.
            DualActionSnackComponent(
                    message = context.getString(messageResId),
                    actionLabel = context.getString(actionTextResId),
                    onAction = { onAction(); snackbar.dismiss() },
                    onDismissed = { onDismissed(); snackbar.dismiss() }
            )
        }
    }

    (snackbar.view as? ViewGroup)?.addView(customSnackbar)

    snackbar.show()
}

fun RecyclerView.smoothSnapToPosition(position: Int, snapPreference: Int = -1) {
    // Negative positions are ignored. A null layout manager also does nothing because of the safe
    // call below.
    if (position < 0) return

    val smoothScroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            // LinearSmoothScroller uses -1 for snap to start, 1 for snap to end and 0 for nearest
            // edge; the default aligns the target item with the list start.
            return snapPreference
        }

        override fun getHorizontalSnapPreference(): Int {
            return snapPreference
        }
    }
    smoothScroller.targetPosition = position
    layoutManager?.startSmoothScroll(smoothScroller)
}

private fun dismissSnack(snack: Snackbar, view: View) {
    snack.dismiss()
}

private fun notifyOffsetChanged(listener: (Boolean) -> Unit, appBar: AppBarLayout, verticalOffset: Int) {
    // Example: a range of 300 and an offset of -300 gives true (collapsed); -150 gives false. A
    // bar with no scroll range is at offset 0 and always reports true.
    if (Math.abs(verticalOffset) - appBar.totalScrollRange == 0) {
        listener(true)
    } else {
        listener(false)
    }
}

fun Context.spToPx(@Dimension(unit = Dimension.SP) sp: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resources.displayMetrics)

/**
 * Only exactly 1 is true; null, 0 and 2 all give false.
 */
fun Int?.toBoolean() = this != null && this == 1

/**
 * Null and false both map to 0.
 */
fun Boolean?.toInt() = if (this == true) 1 else 0
fun Boolean.toVisibleOrGone() = if (!this) View.GONE else View.VISIBLE

fun Boolean.toVisibleOrInvisible() = when {
    this -> View.VISIBLE
    else -> View.INVISIBLE
}

fun Activity.color(@ColorRes colorId: Int) = ContextCompat.getColor(this, colorId)

fun Activity.shortToast(message: String?) =
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()

fun Fragment.initKeyboardListener(rootView: View, keyboard: (Boolean) -> Unit) {
    rootView.viewTreeObserver.addOnGlobalLayoutListener {
        checkFragmentKeyboardState(this, rootView, keyboard)
    }
}

fun NavController.safeNavigate(direction: NavDirections, navigatorExtras: Navigator.Extras) {
    currentDestination?.getAction(direction.actionId)?.run {
        navigate(direction, navigatorExtras)
    }
}

fun Fragment.shortToast(message: String?) =
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

fun Fragment.color(@ColorRes colorId: Int): Int {
    // Returns 0 when the fragment has no context, such as before attach or after detach.
    return ContextCompat.getColor(context ?: return 0, colorId)
}

fun NavController.safeNavigate(
        @IdRes currentDestinationId: Int, @IdRes id: Int, args: Bundle? = null
) {
    currentDestination?.run {
        // Navigates only when the caller's expected destination is the current one. id may be an
        // action or a destination id.
        if (currentDestinationId == this.id) {
            navigate(id, args)
        }
    }
}

fun Activity.shortToast(@StringRes message: Int) =
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()

/**
 * setOnScrollChangeListener replaces any earlier scroll listener on this view.
 */
fun NestedScrollView.addOnScrolledListener(listener: (Boolean) -> Unit) = this.setOnScrollChangeListener(
        View.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            notifyNestedScroll(listener, view, scrollX, scrollY, oldScrollX, oldScrollY)
        })

fun Context.shortToast(@StringRes message: Int) =
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun ScrollView.addOnScrolledListener(listener: (Boolean) -> Unit) = this.setOnScrollChangeListener {
    view, scrollX, scrollY, oldScrollX, oldScrollY ->
    notifyScrollViewChanged(listener, view, scrollX, scrollY, oldScrollX, oldScrollY)
}

fun NavController.safeNavigate(@IdRes resId: Int, args: Bundle? = null) {
    // resId must be an action of the current destination; any other id is silently skipped.
    currentDestination?.getAction(resId)?.run { navigate(resId, args) }
}

fun Fragment.shortToast(@StringRes message: Int) =
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

/**
 * Combines eight flows; kotlinx.coroutines offers typed combine only up to five.
 */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, T7, T8, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    flow7: Flow<T7>,
    flow8: Flow<T8>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8) -> R
): Flow<R> = kotlinx.coroutines.flow.combine(listOf(flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8)) { values: Array<Any?> ->
    transform(
        values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4,
        values[4] as T5, values[5] as T6, values[6] as T7, values[7] as T8
    )
}

/**
 * Formats an ISO-8601 timestamp ("2024-05-10T08:12:45.123Z") as a day.month.year date in the
 * device's time zone; null when the text is no such timestamp.
 */
fun String.getTimeFormatted(): String? = runCatching {
    // withZone is needed because formatting an Instant by day, month and year needs a zone.
    // Instant.parse throws on text that is not an ISO instant, and runCatching turns that into
    // null.
    DateTimeFormatter.ofPattern("dd.MM.yyyy").withZone(ZoneId.systemDefault()).format(Instant.parse(this))
}.getOrNull()

/**
 * Whether the app may post notifications: the runtime grant from Android 13 on, the app's
 * notification switch before.
 */
fun checkForNotificationPermission(context: Context): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    } else {
        NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
