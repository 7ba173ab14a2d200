/*
 * Callbacks for user actions on a clip player; the image-related ones receive the tapped
 * ImageView.
 */
package fm.app.moonbeam.callbacks

import android.widget.ImageView

interface BeamClipPlayerListener {
    fun onClickShare()
    fun onClickSave()
    fun onClickLike()
    fun onClickDislike()
    fun onClickSubscribe()

    fun onClickImage(imageView: ImageView)
    fun onContinueListening(imageView: ImageView)

    fun onClickPlay()
}
