/*
 * Carries the two required arguments of the report-problem screen, a token string and an array of
 * report type strings. toBundle and fromBundle, and toSavedStateHandle and fromSavedStateHandle,
 * convert to and from the two storage forms under the same keys, "tokenValue" and "reportTypes".
 * The from- methods throw IllegalArgumentException when a key is absent or holds null. hashCode
 * and toString go through java.util.Arrays, so the array's elements feed the hash and the printed
 * text rather than the array's identity.
 */
package ro.pelvibex.app.ui.report.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReportProblemFragmentArgs(
   val tokenValue: String,
   val reportTypes: Array<String>
) : NavArgs {
   /**
    * Any code that reads these values back, such as fromBundle, must use exactly these key
    * strings.
    */
   fun toBundle(): Bundle {
      val result = Bundle()
      result.putString("tokenValue", this.tokenValue)
      result.putStringArray("reportTypes", this.reportTypes)
      return result
   }

   /**
    * Uses the same keys as toBundle, so fromSavedStateHandle can read back what this writes.
    */
   fun toSavedStateHandle(): SavedStateHandle {
      val result = SavedStateHandle()
      result["tokenValue"] = this.tokenValue
      result["reportTypes"] = this.reportTypes
      return result
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Compares exact runtime classes, so an object of any other class is never equal even if it
      // carries the same fields.
      if (other == null || other::class.java != ReportProblemFragmentArgs::class.java) return false
      other as ReportProblemFragmentArgs
      if (this.tokenValue != other.tokenValue) return false
      if (this.reportTypes != other.reportTypes) return false
      return true
   }

   override fun hashCode(): Int {
      var result = tokenValue.hashCode()
      // Folds the two fields into one hash: with a token hash of 2 and an array hash of 5 the
      // result is 31 * 2 + 5 = 67.
      result = 31 * result + java.util.Arrays.hashCode(reportTypes)
      return result
   }

   override fun toString(): String {
      return "ReportProblemFragmentArgs(tokenValue=$tokenValue, reportTypes=${java.util.Arrays.toString(reportTypes)})"
   }

   companion object {
      @JvmStatic
      fun fromBundle(bundle: Bundle): ReportProblemFragmentArgs {
         // Sets the class loader the bundle uses if it has to unparcel its stored values.
         bundle.classLoader = ReportProblemFragmentArgs::class.java.classLoader
         val tmpTokenValue : String?
         if (bundle.containsKey("tokenValue")) {
            tmpTokenValue = bundle.getString("tokenValue")
            // getString also returns null for a key stored with a null value, so containsKey is
            // checked first to tell that case apart from a missing key, and each case gets its own
            // message.
            if (tmpTokenValue == null) {
               throw IllegalArgumentException("Argument \"tokenValue\" is marked as non-null but was passed a null value.")
            }
         } else {
            throw IllegalArgumentException("Required argument \"tokenValue\" is missing and does not have an android:defaultValue")
         }
         val tmpReportTypes : Array<String>?
         if (bundle.containsKey("reportTypes")) {
            tmpReportTypes = bundle.getStringArray("reportTypes")
            if (tmpReportTypes == null) {
               throw IllegalArgumentException("Argument \"reportTypes\" is marked as non-null but was passed a null value.")
            }
         } else {
            throw IllegalArgumentException("Required argument \"reportTypes\" is missing and does not have an android:defaultValue")
         }
         return ReportProblemFragmentArgs(tmpTokenValue, tmpReportTypes)
      }

      @JvmStatic
      fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportProblemFragmentArgs {
         val tmpTokenValue : String?
         if (savedStateHandle.contains("tokenValue")) {
            // The handle's typed get casts the stored value to String? for the null check below.
            tmpTokenValue = savedStateHandle["tokenValue"]
            if (tmpTokenValue == null) {
               throw IllegalArgumentException("Argument \"tokenValue\" is marked as non-null but was passed a null value")
            }
         } else {
            throw IllegalArgumentException("Required argument \"tokenValue\" is missing and does not have an android:defaultValue")
         }
         val tmpReportTypes : Array<String>?
         if (savedStateHandle.contains("reportTypes")) {
            // Read and checked the same way as tokenValue, with its own messages for a null value
            // and a missing key.
            tmpReportTypes = savedStateHandle["reportTypes"]
            if (tmpReportTypes == null) {
               throw IllegalArgumentException("Argument \"reportTypes\" is marked as non-null but was passed a null value")
            }
         } else {
            throw IllegalArgumentException("Required argument \"reportTypes\" is missing and does not have an android:defaultValue")
         }
         return ReportProblemFragmentArgs(tmpTokenValue, tmpReportTypes)
      }
   }
}
