/*
 * Shows a podcast's reviews in a RecyclerView, with an optional rating summary row at position 0
 * whenever podcastDetails is set. While that header is present, the item count, the view type at 0
 * and the index into the review list all shift by one, so getItemCount, getItemViewType and
 * onBindViewHolder must agree on that offset. Each holder colours its views once, in init, from
 * colorScheme's contrast colour or a default colour resource. A later change to colorScheme
 * reaches only holders created after it.
 */
package fm.app.moonbeam.ui.podcast

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import fm.app.moonbeam.R
import fm.app.moonbeam.data.enums.ReviewRecyclerType
import fm.app.moonbeam.data.models.ColorScheme
import fm.app.moonbeam.data.models.PodcastDetails
import fm.app.moonbeam.data.models.PodcastReview
import fm.app.moonbeam.databinding.ItemRatingHeaderBinding
import fm.app.moonbeam.databinding.ItemShowReviewBinding
import fm.app.moonbeam.extensions.getCompatColor
import fm.app.moonbeam.extensions.roundTo
import fm.app.moonbeam.extensions.setProgress

class ShowReviewsAdapter :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  var podcastDetails: PodcastDetails? = null
    set(value) {
      // This is captured before the assignment, because afterwards field no longer tells whether a
      // header row was showing.
      val hadHeader = field != null
      field = value
      // The header row is inserted when it first appears, changed when it is set again and
      // removed when it is set back to null.
      when {
        // Going from null to null notifies nothing, since no header row existed.
        value == null -> if (hadHeader) notifyItemRemoved(0)
        hadHeader -> notifyItemChanged(0)
        else -> notifyItemInserted(0)
      }
    }
  /**
   * submitList refills this same list in place instead of replacing the reference.
   */
  var list = arrayListOf<PodcastReview>()
  /**
   * This is read only in onCreateViewHolder, so it must be set before holders are created for it
   * to apply.
   */
  var colorScheme: ColorScheme? = null

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    // View types are the enum ordinals returned by getItemViewType, so both methods must use the
    // same mapping.
    return if (viewType == ReviewRecyclerType.TYPE_RATING_HEADER.ordinal) {
      RatingHeaderViewHolder(
        DataBindingUtil.inflate(
          LayoutInflater.from(parent.context),
          R.layout.item_rating_header,
          parent,
          false
        ),
        colorScheme
      )
    } else {
      ReviewItemViewHolder(
        DataBindingUtil.inflate(
          LayoutInflater.from(parent.context),
          R.layout.item_show_review,
          parent,
          false
        ),
        colorScheme
      )
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, indexRaw: Int) {
    // Without a header, review items start at position 0
    val index = if (podcastDetails == null) indexRaw else indexRaw - 1
    // The type check uses the raw adapter position. For example, with a header and three reviews,
    // position 2 binds list[1].
    if (getItemViewType(indexRaw) == ReviewRecyclerType.TYPE_RATING_HEADER.ordinal)
      (holder as RatingHeaderViewHolder).bind(podcastDetails)
    else if (getItemViewType(indexRaw) == ReviewRecyclerType.TYPE_REVIEW_ITEM.ordinal) {
      (holder as ReviewItemViewHolder).bind(list[index])
    }
  }

  /**
   * For example, 4 reviews give 5 rows with a header and 4 without.
   */
  override fun getItemCount() = if (podcastDetails == null) list.size else list.size + 1

  override fun getItemViewType(index: Int) =
    if (index == 0) {
      if (podcastDetails == null) ReviewRecyclerType.TYPE_REVIEW_ITEM.ordinal
      else ReviewRecyclerType.TYPE_RATING_HEADER.ordinal
    } else ReviewRecyclerType.TYPE_REVIEW_ITEM.ordinal

  fun submitList(newList: ArrayList<PodcastReview>) {
    list.clear()
    list.addAll(newList)
    // The list may grow, shrink or empty, and starts at 0 or 1 with the header, so every row is
    // refreshed.
    notifyDataSetChanged()
  }

  class RatingHeaderViewHolder(
    val binding: ItemRatingHeaderBinding,
    val colorScheme: ColorScheme?
  ) : RecyclerView.ViewHolder(binding.root) {
    /**
     * This is null when no colour scheme was given, and init then falls back to the default
     * contrast colour.
     */
    private val contrastColor = colorScheme?.getContrastColor(context = binding.root.context)

    init {
      updateColor(contrastColor ?: itemView.getCompatColor(R.color.colorDefaultPlayerContrast))
    }

    fun bind(podcast: PodcastDetails?) {
      // With no details nothing is written, so the row keeps whatever it showed before.
      podcast ?: return
      initRatingBars(podcast)
      binding.tvAvgRating.text = podcast.ratingAverage.roundTo(1)
      binding.tvReviewsCount.text = binding.root.context.getString(
        R.string.placeholder_total_reviews,
        podcast.ratingCount
      )
    }

    /**
     * Bar i gets the label i+1 and the value ratingSummary[i].count out of ratingCount, so
     * ratingSummary needs at least five entries, with entry i matching label i+1.
     */
    private fun initRatingBars(podcast: PodcastDetails) {
      arrayOf(
        binding.ratingBar1,
        binding.ratingBar2,
        binding.ratingBar3,
        binding.ratingBar4,
        binding.ratingBar5
      ).forEachIndexed { i, starBinding ->
        starBinding.textView.text = (i + 1).toString()
        starBinding.ratingBar.setProgress(
          podcast.ratingSummary[i].count,
          podcast.ratingCount
        )
      }
    }

    private fun updateColor(color: Int) {
      binding.separator.setBackgroundColor(color)
      arrayOf(
        binding.tvAvgRating,
        binding.tvReviewsCount,
        binding.txtOutOfFive
      ).forEach { it.setTextColor(color) }
      arrayOf(
        binding.ratingBar1,
        binding.ratingBar2,
        binding.ratingBar3,
        binding.ratingBar4,
        binding.ratingBar5
      ).forEach { it.setContrastColor(color) }
    }
  }

  class ReviewItemViewHolder(
    val binding: ItemShowReviewBinding,
    val colorScheme: ColorScheme?
  ) : RecyclerView.ViewHolder(binding.root) {
    val contrastColor = colorScheme?.getContrastColor(context = binding.root.context)

    init {
      updateColor(contrastColor ?: itemView.getCompatColor(R.color.colorDefaultPlayerContrast))
    }

    fun bind(review: PodcastReview) {
      binding.ratingBar.setRating(review.rating)
      binding.tvReviewDesc.text = review.content
      binding.tvReviewerName.text = review.user.displayName
      binding.tvReviewDate.text = review.getReviewedAtDateString()
      // A rating of 0 hides the star bar and any other rating shows it again, which matters
      // because holders are reused across rows.
      binding.ratingBar.isGone = review.rating == 0
    }

    private fun updateColor(color: Int) {
      binding.separator.setBackgroundColor(color)
      binding.ratingBar.setTint(color)
      arrayOf(
        binding.tvReviewDesc,
        binding.tvReviewerName,
        binding.tvReviewDate
      ).forEach { it.setTextColor(color) }
    }
  }
}
