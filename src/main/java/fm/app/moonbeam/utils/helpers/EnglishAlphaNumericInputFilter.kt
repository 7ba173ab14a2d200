/*
 * Android input filter that lets only ASCII letters, ASCII digits and Unicode space characters
 * through, dropping every other character from each edit.
 */
package fm.app.moonbeam.utils.helpers

import android.text.InputFilter
import android.text.Spanned

class EnglishAlphaNumericInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val englishRange = 'a'..'z'
        val capitalRange = 'A'..'Z'
        val numberRange = '0'..'9'

        val append = StringBuilder()

        for (i in start until end) {
            if (source[i] in englishRange
                || source[i] in capitalRange
                || source[i] in numberRange
                || Character.isSpaceChar(source[i])
            )
                append.append(source[i])
        }

        // Null tells the framework to accept the edit unchanged; otherwise the filtered text
        // replaces it, e.g. typing "ab!c" keeps 3 of 4 chars, so "abc" is inserted.
        return if (append.length == end - start) null else append.toString()
    }
}
