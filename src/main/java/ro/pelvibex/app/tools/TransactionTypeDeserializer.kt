/*
 * Used as a Gson JsonDeserializer: deserialize compares the element's string with each
 * TransactionType constant name and returns the first match.
 */
package ro.pelvibex.app.tools

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ro.pelvibex.app.data.models.local.loyalty.history.TransactionType

/**
 * Reads a loyalty transaction type ("income", "expense") in any letter case; an unknown value
 * gives null.
 */
class TransactionTypeDeserializer : JsonDeserializer<TransactionType?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TransactionType? {
        // Hyphens are not rewritten here, unlike the status reader; a JSON null, object or array
        // returns null before any matching.
        val value = json?.takeIf { it.isJsonPrimitive }?.asString ?: return null
        return TransactionType.entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
