/*
 * Resolves a content URI to a file path by querying its MediaStore data column, and derives a file
 * name from that path.
 */
package fm.app.moonbeam.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object PathUtils {

    fun getFileName(context: Context, uri: Uri?): String {
        if (uri == null) {
            return ""
        }
        val path = getFilePath(context, uri) ?: return ""
        // Takes the text after the last slash, so a path without a slash is returned whole. A null
        // URI or an unresolved path gives an empty string.
        return path.substring(path.lastIndexOf("/") + 1)
    }

    fun getFilePath(context: Context, uri: Uri): String? {
        var filePath: String? = null
        val projection = arrayOf<String>(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                filePath = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]))
            }
            cursor.close()
        }
        return filePath
    }
}
