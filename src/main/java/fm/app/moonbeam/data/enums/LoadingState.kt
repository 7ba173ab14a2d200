/*
 * Screen loading states; both LOADING and SKELETON_LOADING count as loading.
 */
package fm.app.moonbeam.data.enums

enum class LoadingState {
    LOADING,
    SKELETON_LOADING,
    COMPLETED,
    EMPTY;
}
