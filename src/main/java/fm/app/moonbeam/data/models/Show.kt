/*
 * Holds a show's id, read from the JSON key show_id, with a mutable status flag.
 */
package fm.app.moonbeam.data.models

import com.google.gson.annotations.SerializedName

data class Show(@SerializedName("show_id") val showId: String, var status: Boolean)
