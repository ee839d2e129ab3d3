/*
 * Open RecyclerView view holder that adds nothing, giving adapters one base type to subclass.
 */
package ro.pelvibex.app.structure

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView)
