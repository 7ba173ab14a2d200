/*
 * Holds three token strings, each empty unless a value is given.
 */
package fm.app.moonbeam.data.models

data class AuthToken(val key: String = "", val refresh: String = "", val access: String = "")
