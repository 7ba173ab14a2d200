/*
 * Reformats digits typed into a text field into colon-separated pairs, rewriting the text in place
 * and reporting complete values. Deletions are left unformatted, the watcher's own rewrite is
 * skipped through a flag, and onChange fires only when the result is five or eight characters
 * long.
 */
package fm.app.moonbeam.playerUtils

import android.text.Editable
import android.text.TextWatcher

import kotlin.text.substring

class TimeFormattingTextWatcher(
    val onChange: (timeString: String) -> Unit
) : TextWatcher
{
    private var mPreviousLength = 0
    private var mSelfChange = false
    private var mPreviousCount = 0

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
    {
        mPreviousCount = count
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { /* Nothing to do */
    }

    @Synchronized
    override fun afterTextChanged(s: Editable)
    {
        if (mPreviousLength > s.length)
        {
            // Text was deleted, we don't need any formatting
            mSelfChange = false
            mPreviousLength = s.length
            return
        }
        mPreviousLength = s.length
        if (mSelfChange)
        {
            // Once we change the view, we need to skip the next event
            mSelfChange = false
            return
        }
        // Colons are stripped and added back after each digit pair: typing "4" into "12:3" gives
        // digits "1234" and output "12:34", and more than six digits are left as typed.
        val text = s.filter { it != ':' }
        val output = when (text.length)
        {
            1 -> text
            2 -> "$text:"
            3 -> text.substring(0..1) + ":" + text[2]
            4 -> text.substring(0..1) + ":" + text.substring(2..3)
            5 -> text.substring(0..1) + ":" + text.substring(2..3) + ":" + text[4]
            6 -> text.substring(0..1) + ":" + text.substring(2..3) + ":" + text.substring(4..5)
            else -> s
        }
        mSelfChange = true
        // This replace re-enters afterTextChanged, where mSelfChange makes the nested call return
        // at once.
        s.replace(0, s.length, output)

        if(output.length in arrayOf(5, 8))
            onChange(output.toString())
    }
}
