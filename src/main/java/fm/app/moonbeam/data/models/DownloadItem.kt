/*
 * Pairs an item id with a numeric download id.
 */
package fm.app.moonbeam.data.models

class DownloadItem(val itemId: String, val downloadId: Long)
