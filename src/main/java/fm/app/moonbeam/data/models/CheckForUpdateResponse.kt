/*
 * Holds an update-check reply; Gson reads the snake_case keys into these fields.
 */
package fm.app.moonbeam.data.models

import com.google.gson.annotations.SerializedName

data class CheckForUpdateResponse(
    @SerializedName("is_compatible") val isCompatible: Boolean,
    @SerializedName("compatible_version") val compatibleVersion: String
)
