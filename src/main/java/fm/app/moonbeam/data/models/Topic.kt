/*
 * Holds a topic's subtopic names and its color scheme.
 */
package fm.app.moonbeam.data.models

class Topic {
    val subtopics: List<String>
    val color_scheme: ColorScheme

    /**
     * Gives an empty subtopic list and a default ColorScheme, so neither field is ever null.
     */
    constructor() {
        subtopics = emptyList()
        color_scheme = ColorScheme()
    }

    constructor(subtopics: List<String>, color_scheme: ColorScheme) {
        this.subtopics = subtopics
        this.color_scheme = color_scheme
    }
}
