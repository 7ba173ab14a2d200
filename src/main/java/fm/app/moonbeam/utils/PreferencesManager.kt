/*
 * Wraps one private SharedPreferences file in a singleton with typed getters and setters.
 * setSharedPreference must run first. Until it does, every setter silently does nothing and every
 * getter returns its default.
 */
package fm.app.moonbeam.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import java.util.HashSet

@SuppressLint("StaticFieldLeak")
object PreferencesManager {

    private var mSharedPref: SharedPreferences? = null

    private const val MOON_BEAM_SP_FILE = "moonbeam_sp_file"

    fun setSharedPreference(context: Context) {
        mSharedPref = context.getSharedPreferences(MOON_BEAM_SP_FILE, Context.MODE_PRIVATE)
    }

    fun setString(key: String, value: String) {
        mSharedPref?.edit()?.apply {
            putString(key, value)
            // apply() writes asynchronously: later reads see the value at once, but it reaches
            // disk afterwards.
            apply()
        }
    }

    fun getString(key: String): String {
        return mSharedPref?.getString(key, "") ?: ""
    }

    fun getJsonString(key: String): String {
        // Defaults to an empty JSON object, so callers can parse the result without checking for a
        // missing key.
        return mSharedPref?.getString(key, "{}") ?: "{}"
    }

    fun setFloat(key: String, value: Float) {
        mSharedPref?.edit()?.apply {
            putFloat(key, value)
            apply()
        }
    }

    fun getFloat(key: String, defaultValue: Float = 0f): Float {
        return mSharedPref?.getFloat(key, defaultValue) ?: defaultValue
    }

    fun setBoolean(key: String, value: Boolean) {
        mSharedPref?.edit()?.apply {
            putBoolean(key, value)
            apply()
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return mSharedPref?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun putStringSet(key: String, set: MutableSet<String>){
        mSharedPref?.edit()?.putStringSet(key, set)?.apply()
    }

    fun getStringSet(key: String): MutableSet<String>{
        // A missing key yields a new empty HashSet rather than null.
        return mSharedPref?.getStringSet(key, null) ?: HashSet()
    }

    fun remove(key: String) {
        mSharedPref?.edit()?.apply {
            remove(key)
            apply()
        }
    }
}
