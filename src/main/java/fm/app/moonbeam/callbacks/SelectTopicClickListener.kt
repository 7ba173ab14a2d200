/*
 * Topic selection taps, each passing a Pair of a String and the Topic.
 */
package fm.app.moonbeam.callbacks

import fm.app.moonbeam.data.models.Topic

import kotlin.Pair

interface SelectTopicClickListener {
    fun onClickEdit(item: Pair<String, Topic>)

    fun onClickItem(item: Pair<String, Topic>)
}
