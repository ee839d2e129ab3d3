/*
 * Used as a Gson JsonDeserializer; deserialize normalises the element's string and compares it
 * with each Status constant name.
 */
package ro.pelvibex.app.tools

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ro.pelvibex.app.data.models.remote.loyalty.history.Status

/**
 * Reads a loyalty transaction status ("valid", "pending_expire", "pending-expire", ...) in any
 * letter case; an unknown value gives null.
 */
class TransactionStatusDeserializer : JsonDeserializer<Status?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Status? {
        // JSON null, objects and arrays stop here as null. Hyphens become underscores, so
        // "Pending-Expire" turns into "Pending_Expire" and then matches a constant named
        // PENDING_EXPIRE regardless of case.
        val value = json?.takeIf { it.isJsonPrimitive }?.asString?.replace('-', '_') ?: return null
        return Status.entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
