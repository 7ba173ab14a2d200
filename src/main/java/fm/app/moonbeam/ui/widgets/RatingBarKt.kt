/*
 * Rating bounds; MAX_RATING also sets how many stars RatingBar builds.
 */
package fm.app.moonbeam.ui.widgets

const val MIN_RATING = 1
const val MAX_RATING = 5
