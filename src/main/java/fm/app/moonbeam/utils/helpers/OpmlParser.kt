/*
 * Reads an OPML document from a content URI into a flat list of outline entries. parse opens the
 * stream, puts a pull parser on the root and hands it to readFeed, which walks every start tag:
 * body is stepped into, each outline becomes an entry through readEntry, and any other element is
 * passed over whole by skip. readEntry reads only attributes and does not consume the element, so
 * the loop then descends into its children. Nested outlines therefore come out as separate
 * entries, parents before children.
 */
package fm.app.moonbeam.utils.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Xml

import fm.app.moonbeam.data.models.OpmlOutline

import java.io.IOException
import java.io.InputStream

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object OpmlParser {

    @Throws(XmlPullParserException::class, IOException::class)
    fun parse(context: Context, uri: Uri): List<OpmlOutline> {
        val contentResolver = context.applicationContext.contentResolver

        // Keeps read access to the chosen document after the process restarts.
        contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // A provider that yields no stream gives an empty result instead of an error.
        val inputStream: InputStream = contentResolver.openInputStream(uri)
            ?: return emptyList()

        return inputStream.use {
            val parser: XmlPullParser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)

            // A null encoding lets the parser detect it from the document.
            parser.setInput(inputStream, null)
            parser.nextTag()

            readFeed(parser)
        }
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun readFeed(parser: XmlPullParser): List<OpmlOutline> {
        val outlines = mutableListOf<OpmlOutline>()

        parser.require(XmlPullParser.START_TAG, null, "opml")

        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            when (parser.name) {
                "body" -> {
                    // Ignore, next should be outlines
                }
                "outline" -> {
                    outlines.add(readEntry(parser))
                }
                else -> skip(parser)
            }
        }

        return outlines
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun readEntry(parser: XmlPullParser): OpmlOutline {
        parser.require(XmlPullParser.START_TAG, null, "outline")
        // Missing attributes come back as null and are stored as null.
        val type = parser.getAttributeValue(null, "type")
        val text = parser.getAttributeValue(null, "text")
        val title = parser.getAttributeValue(null, "title")
        val dateCreated = parser.getAttributeValue(null, "dateCreated")
        val dateModified = parser.getAttributeValue(null, "dateModified")
        val xmlURL = parser.getAttributeValue(null, "xmlUrl")
        val htmlURL = parser.getAttributeValue(null, "htmlUrl")
        val entry = OpmlOutline(
            type,
            text,
            title,
            dateCreated,
            dateModified,
            xmlURL,
            htmlURL
        )

        return entry
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun skip(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        // Counts nesting from the current start tag, e.g. head holding title: title start gives 2,
        // title end gives 1, head end gives 0, leaving the parser on head's end tag.
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }
}
