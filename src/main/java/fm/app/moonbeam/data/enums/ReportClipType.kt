/*
 * Reasons for reporting a clip, each with display text, a short type code and a confirmation
 * message.
 */
package fm.app.moonbeam.data.enums

enum class ReportClipType(
    val text: String,
    val type: String,
    val message: String
) {
    OFFENSIVE_CONTENT(
        "Offensive content",
        "OC",
        "Thank you for reporting. You can also choose to filter explicit content from the Settings menu."
    ),
    LOW_QUALITY("Low quality", "LQ", "Thank you for reporting.");

    companion object {
        /**
         * Linear search that matches the display text exactly; case or spacing differences, such
         * as "low quality", return null.
         */
        fun findByText(text: String): ReportClipType? {
            for (type in values()) {
                if (type.text == text) {
                    return type
                }
            }
            return null
        }
    }
}
