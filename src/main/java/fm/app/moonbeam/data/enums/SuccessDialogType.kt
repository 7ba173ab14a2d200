/*
 * Success dialog kinds; getName appends "_dialog", giving for example "SUBSCRIBE_dialog".
 */
package fm.app.moonbeam.data.enums

enum class SuccessDialogType {

    CLIP_LIKE,
    EPISODE_LIKE,
    SUBSCRIBE,
    FORGOT_PASSWORD;

    fun getName(): String {
        return "${this.name}_dialog"
    }
}
