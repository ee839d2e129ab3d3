/*
 * Lets an edit through only when the resulting text still fits the decimal pattern, and undoes it
 * otherwise.
 */
package ro.pelvibex.app.ui.checkout.tips

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

class DecimalDigitsInputFilter : InputFilter {
    private val decimalPattern: Pattern

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val chunk = source.subSequence(start, end).toString()
        val beforeCursor = dest.subSequence(0, dstart)
        val afterCursor = dest.subSequence(dend, dest.length)
        val newContent = beforeCursor.toString() + chunk + afterCursor.toString()

        if (decimalPattern.matcher(newContent).matches()) return null

        // A rejected deletion returns the replaced slice of dest so the text stays, and a rejected
        // insertion returns empty text.
        return if (TextUtils.isEmpty(source))
            dest.subSequence(dstart, dend)
        else ""
    }

    init {
        // Accepts an optional minus sign, up to four integer digits and up to two decimals, such
        // as 1234.56 but not 12345.
        decimalPattern = Pattern.compile("-?[0-9]{0,4}+((\\.[0-9]{0,2})?)||(\\.)?");
    }

    companion object
}
