package ro.pelvibex.app.host

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import backend.BackendServer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.data.sources.local.DataStoreManager
import ro.pelvibex.app.data.sources.local.ONBOARDING_DISPLAYED
import ro.pelvibex.app.data.sources.local.dataStore
import ro.pelvibex.app.di.DatabaseModule
import ro.pelvibex.app.ui.login.LoginViewModel
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * Drives the app's screens as a user does, shared by every area's tests: start MainActivity against
 * the backend replacement, sign in, find texts in every window (dialogs and sheets included), tap,
 * type, wait, and read the server's side back over HTTP.
 *
 * Use: `val ui = Ui.start()` in @Before (it starts the backend too), `ui.stop()` in @After.
 */
class Ui internal constructor(val server: BackendServer, val controller: ActivityController<MainActivity>) {

    val activity: MainActivity get() = controller.get()
    val nav: NavController get() = activity.findNavController(R.id.nav_host_container)

    /** The screen shown: the top fragment destination, under any dialog or sheet. */
    val screen: Int? get() = nav.currentBackStack.value.lastOrNull { it.destination.navigatorName == "fragment" }?.destination?.id

    /** The top destination, dialogs and sheets included. */
    val top: Int? get() = nav.currentDestination?.id

    /**
     * The fragment of the screen shown, once it is an [F]: the destination changes before the fragment's transaction
     * runs, and the previous screen's fragment would make a view model of its own.
     */
    inline fun <reified F : androidx.fragment.app.Fragment> shown(): F = waitForValue("the fragment ${F::class.simpleName}") {
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? F
    }

    fun stop() {
        controller.pause().stop().destroy()
        idle()
        server.stop()
    }

    // ---- time

    /**
     * Runs what is due on the main looper now, and the next frames (layout, drawing, composition): the host's
     * frames come as the clock advances (see AppHost).
     */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        layOutCompose()
    }

    /** Advances the main looper's clock by [ms], in steps, running what falls due. */
    fun advance(ms: Long) {
        var left = ms
        while (left > 0) {
            val step = minOf(left, 100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            layOutCompose()
            drawWindows()
            left -= step
        }
    }

    /**
     * Draws the Compose views, as a device does at its frames: the host lays windows out but never draws them, and
     * some Compose content (a navigation transition) moves on only once it has been drawn.
     */
    private fun drawWindows() = roots().forEach { root -> walk(root) { if (it is RootForTest) it.draw(android.graphics.Canvas(pixel)) } }

    private val pixel = android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)

    /** Lets background work, the server and the main looper turn until [done], or fails after [timeoutMs]. */
    fun waitFor(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            advance(100)
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(20)
        }
        throw AssertionError("Timed out waiting for $what. On screen: ${texts()}")
    }

    /** As [waitFor], without failing: true when [done] came true. */
    fun tryWaitFor(timeoutMs: Long = 5_000, done: () -> Boolean): Boolean =
        runCatching { waitFor("", timeoutMs, done) }.isSuccess

    fun waitForScreen(id: Int, timeoutMs: Long = 15_000) =
        waitFor("screen ${name(id)}, at ${screen?.let(::name)}", timeoutMs) { screen == id }

    fun waitForTop(id: Int, timeoutMs: Long = 15_000) =
        waitFor("destination ${name(id)}, at ${top?.let(::name)}", timeoutMs) { top == id }

    fun waitForText(text: String, timeoutMs: Long = 15_000) =
        waitFor("text \"$text\"", timeoutMs) { texts().any { text in it } }

    // ---- what is on screen

    /** Every window's root view, the activity's first: dialogs, sheets and popups are windows of their own. */
    fun roots(): List<View> {
        val views = ReflectionHelpers.getField<ArrayList<View>>(WindowManagerGlobal.getInstance(), "mViews")
        return views.filter { it.isShown }
    }

    /** Every text shown, in every window: TextViews, hints of empty fields and Compose text. */
    fun texts(): List<String> {
        val out = mutableListOf<String>()
        roots().forEach { root -> walk(root) { v ->
            if (v is TextView) {
                if (v.text.isNotBlank()) out += v.text.toString()
                else if (v is EditText && !v.hint.isNullOrBlank()) out += v.hint.toString()
            }
            if (v is RootForTest) nodes(v).forEach { n -> nodeTexts(n).forEach { out += it } }
        } }
        return out
    }

    fun shows(text: String) = texts().any { text in it }

    /** The shown view of [id] in any window. */
    fun <T : View> view(id: Int): T {
        soon { roots().firstNotNullOfOrNull { root -> root.findViewById<T>(id)?.takeIf { it.isShown } } }?.let { return it }
        throw AssertionError("No shown view ${name(id)}. On screen: ${texts()}")
    }

    fun hasView(id: Int) = roots().any { it.findViewById<View>(id)?.isShown == true }

    // ---- acting

    /**
     * Taps what shows [text] (exactly, else containing it), or a Compose node with it as content
     * description: the nearest clickable view or node around it.
     */
    fun tap(text: String) {
        val target = soon {
            findView { it is TextView && it.text.toString() == text }?.let { { click(it) } }
                ?: findNode { n -> nodeTexts(n).any { it == text } || n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }
                    ?.let { { clickNode(it) } }
                ?: findView { it is TextView && text in it.text.toString() || it.contentDescription?.toString() == text }?.let { { click(it) } }
                ?: findNode { n -> nodeTexts(n).any { text in it } }?.let { { clickNode(it) } }
        }
        if (target != null) return target()
        throw AssertionError("Nothing shows \"$text\". On screen: ${texts()}")
    }

    fun tap(id: Int) = click(view(id))

    /** Types into the field of [id], or the Compose text field whose text or label holds [id]'s hint. */
    fun type(id: Int, text: String) {
        val field = view<EditText>(id)
        field.requestFocus()
        field.setText(text)
        idle()
    }

    /** Types into the Compose text field that shows [label] (its label, placeholder or current text). */
    fun typeInto(label: String, text: String) {
        val node = soon { findNode { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null && (nodeTexts(n).any { label in it } ||
                n.children.any { c -> nodeTexts(c).any { label in it } })
        } } ?: throw AssertionError("No text field \"$label\". On screen: ${texts()}")
        node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        idle()
    }

    /** Types into the Compose text field at [index] among those shown (in the top window), e.g. one box of a code. */
    fun typeIntoField(index: Int, text: String) {
        val node = soon { composeFields().getOrNull(index) } ?: throw AssertionError("No text field $index. On screen: ${texts()}")
        node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        idle()
    }

    /** Presses the keyboard's action key (done, send) in the Compose text field at [index]. */
    fun imeActionOnField(index: Int) {
        val node = soon { composeFields().getOrNull(index) } ?: throw AssertionError("No text field $index. On screen: ${texts()}")
        node.config[SemanticsActions.OnImeAction].action?.invoke()
        idle()
    }

    /** Moves the first Compose slider shown (in the top window) to [value], as dragging it does. */
    fun slide(value: Float) {
        val node = soon { findNode { it.config.getOrNull(SemanticsActions.SetProgress) != null } }
            ?: throw AssertionError("No slider. On screen: ${texts()}")
        node.config[SemanticsActions.SetProgress].action?.invoke(value)
        idle()
    }

    /** Sends the editor action (search, done) of the field [id], with the key-down event that SDK 35 needs. */
    fun submit(id: Int) {
        val field = view<EditText>(id)
        if (field.rootView === activity.window.decorView) closeDialogs()
        field.onEditorAction(field.imeOptions and android.view.inputmethod.EditorInfo.IME_MASK_ACTION)
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // The key-up goes to the focused view: not to a field that gave its focus up on the action.
        if (field.isFocused) field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        idle()
    }

    /** Accepts the cookie consent sheet, as a user does, if it opens (on a first start, after a sign-in). */
    fun acceptCookies() {
        if (!tryWaitFor(3_000) { top == R.id.cookiesPolicyModal }) return
        waitForText(activity.getString(R.string.label_cookie_accept))
        tap(activity.getString(R.string.label_cookie_accept))
        waitFor("the cookie sheet to close") { top != R.id.cookiesPolicyModal }
    }

    /** Closes the dialogs and sheets that open on their own (notification prompt, newsletter, benefits), as a user does. */
    fun closeDialogs() {
        while (nav.currentDestination?.navigatorName == "dialog") {
            val id = top
            idle()
            // Back goes to the dialog's own window, as on a device (the activity's back would pop more than the dialog).
            @Suppress("DEPRECATION")
            activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                ?.filterIsInstance<androidx.fragment.app.DialogFragment>()?.lastOrNull()?.dialog?.onBackPressed()
            if (!tryWaitFor(2_000) { top != id }) back()
            waitFor("the dialog to close") { top != id }
        }
    }

    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** Navigates by an action or destination id, as the app's own code does. */
    fun navigate(id: Int, args: android.os.Bundle? = null) {
        nav.navigate(id, args)
        idle()
    }

    /** Opens [link] as a VIEW intent into the running MainActivity, as a tapped link does. */
    fun openLink(link: String) {
        controller.newIntent(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)))
        idle()
    }

    /**
     * Writes every window to target/screens/[name].png, one above the other, for a look, once a screen's entry transition has ended
     * (a view animation starts at the first frame that draws it, and a view that slid away is dropped by the frame after its last).
     */
    fun screenshot(name: String) {
        render()
        advance(500)
        render()
        roots().forEachIndexed { i, root ->
            if (root.width > 0 && root.height > 0) {
                val bitmap = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
                drawFrame(root, android.graphics.Canvas(bitmap))
                val file = File("target/screens/$name${if (i == 0) "" else "-$i"}.png")
                file.parentFile?.mkdirs()
                file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
    }

    // ---- signing in and the server's side

    /** Signs [email] in as the login screen does: a code from the server's web login form, handed to its view model. */
    fun logIn(email: String = SEED_EMAIL) {
        ViewModelProvider(activity)[LoginViewModel::class.java].onLoginSuccess(webLoginCode(email), null)
        waitFor("sign-in of $email") { accessToken() != null && runBlocking { database.accountDao().getAccountDetails() } != null }
        idle()
    }

    /** The code that the server's web login form gives [email], as its redirect carries it. */
    fun webLoginCode(email: String = SEED_EMAIL): String {
        val connection = URL(server.baseUrl() + "login/submit?redirect_uri=&state=&name=&email=" + URLEncoder.encode(email, "UTF-8"))
            .openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val location = connection.getHeaderField("Location")
        connection.disconnect()
        return URI(location).query.split('&').first { it.startsWith("code=") }.substringAfter("code=")
    }

    val database by lazy {
        val app = RuntimeEnvironment.getApplication()
        DatabaseModule().let { it.provideDatabase(app, it.provideDBEncryptionService(app)) }
    }

    /** The app's current access token, as it keeps it. */
    fun accessToken(): String? = runBlocking { database.tokenDao().getToken() }?.token

    /** The app's current cart token. */
    fun cartToken(): String? = runCatching { runBlocking { database.cartDao().getCurrentOrderToken() } }.getOrNull()

    /** The shop sells the last units of [variant] elsewhere: the server's stock of it drops to 0. */
    fun soldOut(variant: String) {
        val catalog = server.javaClass.getDeclaredField("catalog").apply { isAccessible = true }.get(server)
        val found = catalog.javaClass.getDeclaredMethod("variant", String::class.java).apply { isAccessible = true }.invoke(catalog, variant)
        found.javaClass.getDeclaredField("stock").apply { isAccessible = true }.setInt(found, 0)
    }

    /** A call to the server as the app makes it (the shop API under /api/v2/shop), with the app's token (no PATCH). */
    fun serverCall(method: String, path: String, body: String? = null): Pair<Int, JsonElement?> {
        val connection = URL(server.baseUrl() + "api/v2/shop" + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        accessToken()?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val code = connection.responseCode
        val text = (if (code < 400) connection.inputStream else connection.errorStream)?.use { it.readBytes().decodeToString() }
        return code to text?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it) }
    }

    /** GET [path] of the shop API, as the signed-in app sees it. */
    fun serverGet(path: String): JsonElement {
        val (code, json) = serverCall("GET", path)
        assertTrue("GET $path answered $code: $json", code in 200..299)
        return json!!
    }

    /** A PATCH to the shop API with the app's token, as the app sends it (HttpURLConnection has no PATCH). */
    fun serverPatch(path: String, body: String): Pair<Int, JsonElement?> {
        val request = okhttp3.Request.Builder().url(server.baseUrl() + "api/v2/shop" + path)
            .patch(body.toRequestBody("application/json".toMediaType()))
        accessToken()?.let { request.header("Authorization", "Bearer $it") }
        okhttp3.OkHttpClient().newCall(request.build()).execute().use { r ->
            val text = r.body?.string()
            return r.code to text?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it) }
        }
    }

    /** As [waitFor], for a value that comes when [get] stops answering null; returns it. */
    fun <T : Any> waitForValue(what: String, timeoutMs: Long = 15_000, get: () -> T?): T {
        var value: T? = null
        waitFor(what, timeoutMs) { get().also { value = it } != null }
        return value!!
    }

    /** Navigates by the app's own generated directions (an action with its arguments). */
    fun navigate(directions: androidx.navigation.NavDirections) = navigate(directions.actionId, directions.arguments)

    /** Taps the last Compose control that shows [text] exactly: of two with one label, the one above (a sheet's over its screen's). */
    fun tapLast(text: String) {
        val matches = mutableListOf<SemanticsNode>()
        roots().forEach { root -> walk(root) { if (it is RootForTest) matches += nodes(it).filter { n -> nodeTexts(n).any { t -> t == text } } } }
        clickNode(matches.lastOrNull() ?: throw AssertionError("Nothing shows \"$text\". On screen: ${texts()}"))
    }

    /** Scrolls every scrollable list and view down, step by step, until [text] shows. */
    fun scrollTo(text: String) {
        repeat(30) {
            if (shows(text)) return
            roots().forEach { root -> walk(root) { v ->
                if (v is RootForTest) nodes(v).forEach { n -> n.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f) }
                else if (v.canScrollVertically(1)) v.scrollBy(0, 300)
            } }
            advance(300)
        }
        waitForText(text, 1_000)
    }

    /** Flips the switch or check box that stands in the same row as [label] (a view or a Compose node). */
    fun toggle(label: String) {
        findView { it is TextView && it.text.toString() == label }?.let { text ->
            var row = text.parent as? ViewGroup
            while (row != null) {
                var box: View? = null
                walk(row) { if (box == null && it is android.widget.CompoundButton) box = it }
                box?.let { return click(it) }
                row = row.parent as? ViewGroup
            }
        }
        // Compose rows often carry no semantics of their own: the switch is the one level with the label.
        findNode { n -> nodeTexts(n).any { it == label } }?.let { text ->
            fun tree(x: SemanticsNode): List<SemanticsNode> = listOf(x) + x.children.flatMap(::tree)
            var root = text
            while (root.parent != null) root = root.parent!!
            val y = text.boundsInRoot.center.y
            tree(root).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
                .minByOrNull { kotlin.math.abs(it.boundsInRoot.center.y - y) }?.let { return clickNode(it) }
        }
        throw AssertionError("No switch beside \"$label\". On screen: ${texts()}")
    }

    /** Answers the sign-in page that a sign-in control opened, as the page does for [email]: its code back to the app. */
    fun answerSignInPage(email: String = SEED_EMAIL) {
        waitFor("the sign-in page") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val page = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(page.intent, android.app.Activity.RESULT_OK, Intent().putExtra("result_code", webLoginCode(email)))
        idle()
    }

    /**
     * Draws every window, as a device's frame does. Robolectric lays out and draws nothing by itself, and a
     * Compose list composes its items only when drawn: call it before looking for an item's text.
     */
    fun render() {
        roots().forEach { root ->
            if (root.width > 0 && root.height > 0) {
                drawFrame(root, android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)))
            }
        }
        idle()
    }

    /**
     * Draws [root] at the clock's time, as a frame does: the host never sets a window's drawing time, so a view
     * animation (the bottom bar sliding away) would stay at its first frame and the hidden bar would be drawn.
     */
    private fun drawFrame(root: View, canvas: android.graphics.Canvas) {
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(root, "mAttachInfo"), "mDrawingTime", android.os.SystemClock.uptimeMillis())
        root.draw(canvas)
    }

    /** Scrolls the top window's Compose list down, a screen at a time, until [text] shows. */
    fun scrollToText(text: String, screens: Int = 20) {
        repeat(screens) {
            render()
            if (shows(text)) return
            findNode { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                ?.let { it.config[SemanticsActions.ScrollBy].action?.invoke(0f, it.size.height * 0.8f) }
            advance(300)
        }
        throw AssertionError("Scrolled and found no \"$text\". On screen: ${texts()}")
    }

    /** Drags a finger up across the view [id] by [distancePx], in small steps, as a user scrolls a list. */
    fun swipeUp(id: Int, distancePx: Int = 300) {
        val target = view<View>(id)
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val x = at[0] + target.width / 2f
        val from = at[1] + target.height - 2f
        val start = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, y: Float, t: Long) {
            val event = android.view.MotionEvent.obtain(start, start + t, action, x, y, 0)
            activity.dispatchTouchEvent(event)
            event.recycle()
        }
        send(android.view.MotionEvent.ACTION_DOWN, from, 0)
        for (step in 1..10) send(android.view.MotionEvent.ACTION_MOVE, from - distancePx * step / 10f, step * 16L)
        send(android.view.MotionEvent.ACTION_UP, from - distancePx, 176)
        advance(600)
    }

    /** Sends the app to the background and brings it back, as the home button and the launcher do. */
    fun backgroundAndBack() {
        controller.pause().stop()
        idle()
        controller.start().resume()
        idle()
    }

    /** Closes MainActivity and starts it anew against the same server and storage, as the app's next start does; use the Ui it returns. */
    fun restart(): Ui {
        controller.pause().stop().destroy()
        idle()
        return Ui(server, Robolectric.buildActivity(MainActivity::class.java).setup()).also { next ->
            next.waitFor("home") { next.nav.currentBackStack.value.any { it.destination.id == R.id.homeFragment } }
        }
    }

    /** Taps the Compose control without a label (a check box, a plus) that stands level with [text], beside it. */
    fun tapBeside(text: String) {
        val label = findNode { n -> nodeTexts(n).any { it == text } } ?: throw AssertionError("Nothing shows \"$text\". On screen: ${texts()}")
        fun box(n: SemanticsNode) = androidx.compose.ui.geometry.Rect(n.positionInRoot, n.size.let { androidx.compose.ui.geometry.Size(it.width.toFloat(), it.height.toFloat()) })
        val box = box(label)
        var root = label
        while (root.parent != null) root = root.parent!!
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        val control = all(root).filter {
            val b = box(it)
            it.config.getOrNull(SemanticsActions.OnClick) != null && (b.left >= box.right || b.right <= box.left)
        }.minByOrNull { kotlin.math.abs(box(it).center.y - box.center.y) } ?: throw AssertionError("No control beside \"$text\"")
        clickNode(control)
    }

    // ---- internals

    /**
     * Compose lays out changed content when its view draws, and the host draws no frames: measured
     * and laid out here as a device's draw pass would, a list that loads after the first layout
     * would otherwise keep showing its previous state (a loader) for good.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layOutCompose() = roots().forEach { root -> walk(root) { if (it is RootForTest) it.measureAndLayoutForTest() } }

    /** The Compose text fields placed in the top window that has any, in their order. */
    private fun composeFields(): List<SemanticsNode> = roots().asReversed().firstNotNullOfOrNull { root ->
        val composeRoots = mutableListOf<RootForTest>()
        walk(root) { if (it is RootForTest) composeRoots += it }
        composeRoots.flatMap { r -> nodes(r).filter { it.config.getOrNull(SemanticsActions.SetText) != null && it.layoutInfo.isPlaced } }
            .takeIf { it.isNotEmpty() }
    }.orEmpty()

    /** What [find] finds, letting frames and background work go on for a few seconds while it finds nothing. */
    private fun <T> soon(find: () -> T?): T? {
        find()?.let { return it }
        val end = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < end) {
            advance(50)
            runCatching(find).getOrNull()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    private fun name(id: Int) = runCatching { activity.resources.getResourceEntryName(id) }.getOrDefault(id.toString())

    private fun walk(v: View, visit: (View) -> Unit) {
        if (!v.isShown) return
        visit(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), visit)
    }

    private fun findView(match: (View) -> Boolean): View? {
        roots().asReversed().forEach { root ->
            var found: View? = null
            walk(root) { if (found == null && match(it)) found = it }
            if (found != null) return found
        }
        return null
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(root: RootForTest): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        // Compose measures a changed lazy list in its draw pass, which the host's windows never run.
        root.measureAndLayoutForTest()
        fun collect(n: SemanticsNode) { out += n; n.children.forEach(::collect) }
        collect(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun nodeTexts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)))
            .map { it.text }.filter { it.isNotBlank() }

    private fun findNode(match: (SemanticsNode) -> Boolean): SemanticsNode? {
        roots().asReversed().forEach { root ->
            val composeRoots = mutableListOf<RootForTest>()
            walk(root) { if (it is RootForTest) composeRoots += it }
            composeRoots.forEach { r -> nodes(r).firstOrNull(match)?.let { return it } }
        }
        return null
    }

    private fun click(view: View) {
        // A user closes a dialog that opened on its own (the notification prompt) before touching the screen under it.
        if (view.rootView === activity.window.decorView) closeDialogs()
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        assertTrue("$view and its parents are not clickable", v != null)
        v!!.performClick()
        idle()
    }

    private fun clickNode(node: SemanticsNode) {
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        assertTrue("${nodeTexts(node)} and its parents are not clickable", n != null)
        n!!.config[SemanticsActions.OnClick].action?.invoke()
        idle()
    }

    companion object {
        /** A customer of the server's seed data. */
        const val SEED_EMAIL = "ana@example.ro"

        /**
         * Starts the backend replacement and MainActivity, and waits for home (onboarding seen) or for
         * the splash to leave (a first start, [onboardingSeen] false). [offline]: the app's base URL names a
         * host that doesn't resolve, as on a device without a network; nothing is waited for.
         * [animations]: on for a test of timed animations (off by default, as on a test device).
         * [notificationsAllowed]: the user has allowed notifications, so the app doesn't prompt for them.
         */
        fun start(onboardingSeen: Boolean = true, intent: Intent? = null, acceptCookies: Boolean = true, offline: Boolean = false,
                  animations: Boolean = false, notificationsAllowed: Boolean = true): Ui {
            val server = AppHost.startBackend()
            val app = RuntimeEnvironment.getApplication()
            // Animations off, as on a test device: an endless spinner would otherwise keep the host's clock busy for good.
            if (!animations) android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            if (notificationsAllowed) shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
            if (offline) runBlocking { DataStoreManager(RuntimeEnvironment.getApplication()).saveBaseUrl("http://offline.invalid/") }
            runBlocking {
                RuntimeEnvironment.getApplication().dataStore.edit {
                    if (onboardingSeen) it[ONBOARDING_DISPLAYED] = true else it.remove(ONBOARDING_DISPLAYED)
                }
            }
            val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
            else Robolectric.buildActivity(MainActivity::class.java, intent)
            val ui = Ui(server, controller.setup())
            if (offline) return ui
            if (onboardingSeen && intent == null) ui.waitFor("home") { ui.nav.currentBackStack.value.any { it.destination.id == R.id.homeFragment } }
            // On a first start the cookie consent sheet opens above home: accepted as a user does.
            if (onboardingSeen && acceptCookies) ui.acceptCookies()
            return ui
        }
    }
}
