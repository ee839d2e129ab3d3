/*
 * Keeps a MotionLayout's transition across save and restore. onSaveInstanceState wraps the parent
 * state in SaveState with the start and end state ids and targetPosition. onRestoreInstanceState
 * unwraps it, restores the parent state, selects that same transition and applies the saved value
 * as progress.
 */
package ro.pelvibex.app.tools

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

open class SavingMotionLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr) {

    private class SaveState(
        val superState: Parcelable?, val startState: Int, val endState: Int, val progress: Float
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Write order must match the read order in createFromParcel: parcelable, two ints, then
         * float.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superState, flags)
            out.writeInt(startState)
            out.writeInt(endState)
            out.writeFloat(progress)
        }


        companion object CREATOR : Parcelable.Creator<SaveState> {
            override fun createFromParcel(parcel: Parcel) = SaveState(
                parcel.readParcelable(SaveState::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat()
            )

            override fun newArray(size: Int) = arrayOfNulls<SaveState>(size)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state of any other type is ignored entirely, so the parent restore does not run for
        // it.
        val modifiedState = state as? SaveState
        modifiedState?.let {
            super.onRestoreInstanceState(it.superState)
            setTransition(it.startState, it.endState)
            progress = it.progress
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // targetPosition fills the progress field and comes back through progress on restore.
        return SaveState(superState, startState, endState, targetPosition)
    }
}
