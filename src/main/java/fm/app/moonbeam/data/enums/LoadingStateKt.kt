/*
 * Helper on a nullable LoadingState: true only for the two loading states, and false for null.
 */
@file:JvmName("LoadingStateKt")

package fm.app.moonbeam.data.enums

fun LoadingState?.isLoading(): Boolean {
    return this == LoadingState.LOADING || this == LoadingState.SKELETON_LOADING
}
