/*
 * Pairs an optional author name with an optional email address.
 */
package fm.app.moonbeam.data.models

data class Author(val name: String?, val email: String?)
