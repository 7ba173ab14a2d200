/*
 * Navigation between login and sign-up screens, plus a request to go back.
 */
package fm.app.moonbeam.callbacks

interface SignUpLoginNavigationCallback {
    fun navigateToLogin()
    fun navigateToSignUp()
    fun navigateBack()
}
