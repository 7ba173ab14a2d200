/*
 * Room type converters that turn Date, JsonElement, Episode lists, single Episodes and ColorScheme
 * values into Long or String columns and back. Dates map to epoch milliseconds, and the other
 * types map to JSON text through Gson. Readers catch any parsing exception and return null, so a
 * corrupt column loads as a missing value instead of failing the query.
 */
package fm.app.moonbeam.utils.helpers

import androidx.room.TypeConverter
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import fm.app.moonbeam.data.models.ColorScheme
import fm.app.moonbeam.data.models.Episode

import java.lang.reflect.Type
import java.util.Date

class Converters {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        // Null passes through in both directions, so a nullable column stays null.
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun jsonFromString(value: String?): JsonElement? {
        var json: JsonElement? = null

        try {
            json = JsonParser.parseString(value)
        } catch (e: Exception) {
            // Unparseable input yields null
        }

        return json
    }

    @TypeConverter
    fun jsonToString(value: JsonElement?): String? {
        return value?.toString()
    }

    @TypeConverter
    fun listFromString(value: String?): List<Episode>? {
        var json: List<Episode>? = null

        try {
            // The anonymous TypeToken subclass keeps the generic List<Episode> type at runtime,
            // which a plain class literal would lose, so Gson builds Episode elements instead of
            // untyped maps.
            val type: Type = object : TypeToken<List<Episode>>() {}.type
            // A new Gson instance is built on every call, and no converter shares one.
            val gson = GsonBuilder().create()
            json = gson.fromJson(value, type)
        } catch (e: Exception) {
            // Unparseable input yields null
        }

        return json
    }

    @TypeConverter
    fun listToString(value: List<Episode>?): String {
        val gson = GsonBuilder().create()
        // Gson writes a null list as the text null, which listFromString reads back as null, so
        // the round trip holds for null too.
        return gson.toJson(value)
    }

    @TypeConverter
    fun episodeFromString(value: String?): Episode? {
        var json: Episode? = null

        try {
            val type: Type = object : TypeToken<Episode>() {}.type
            val gson = GsonBuilder().create()
            json = gson.fromJson(value, type)
        } catch (e: Exception) {
            // Unparseable input yields null
        }

        return json
    }

    @TypeConverter
    fun episodeToString(value: Episode?): String {
        val gson = GsonBuilder().create()
        return gson.toJson(value)
    }

    @TypeConverter
    fun colorSchemeToString(value: ColorScheme?): String {
        val gson = GsonBuilder().create()
        return gson.toJson(value)
    }

    @TypeConverter
    fun colorSchemeFromString(value: String?): ColorScheme? {
        var json: ColorScheme? = null

        try {
            val type: Type = object : TypeToken<ColorScheme>() {}.type
            val gson = GsonBuilder().create()
            json = gson.fromJson(value, type)
        } catch (e: Exception) {
            // Unparseable input yields null
        }

        return json
    }
}
