/*
 * Names the four problem groups. Gson maps them through SerializedName, and the code maps them
 * through value.
 */
package ro.pelvibex.app.data.models.local

import com.google.gson.annotations.SerializedName

/**
 * value is the problem group sent to and received from the server.
 */
enum class SelectionGroupEnum(val value: String) {
    @SerializedName("wrong")
    WRONG("wrong"),
    @SerializedName("damaged")
    DAMAGED("damaged"),
    @SerializedName("missing")
    MISSING("missing"),
    @SerializedName("return")
    RETURN("return");

    companion object {
        /**
         * An unknown group returns null.
         */
        fun convertFromString(string: String): SelectionGroupEnum? = values().find {
            // Compares exactly, so case must match: "wrong" returns WRONG, while "Wrong" returns
            // null.
            it.value == string
        }
    }
}
