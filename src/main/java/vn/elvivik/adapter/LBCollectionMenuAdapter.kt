/*
 * Shows collection menu cells in a RecyclerView, each with a trimmed name and a Glide-loaded image
 * taken from an LBLongbalanResponse, and reports taps to the OnItemClickListener given at
 * construction. Rows are filled only when the type string is "group". The list is held as
 * ArrayList<*> and cast per row during binding.
 */
package vn.elvivik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.ArrayList

import vn.elvivik.R
import vn.elvivik.module.app.response.LBLongbalanResponse

class LBCollectionMenuAdapter(
    private var context: Context,
    private var dataList: ArrayList<*>?,
    type: String,
    private var clickListener: OnItemClickListener
) : RecyclerView.Adapter<LBCollectionMenuAdapter.ViewHolder>() {
    private var mContext: Context = context
    /**
     * Compared against "group" on every bind; any other value leaves rows exactly as inflated or
     * recycled.
     */
    private var typeObj: String = type

    override fun getItemCount(): Int {
        // Throws NullPointerException when the list is null, so callers must pass a list even
        // though the type allows null.
        return dataList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.cell_collection_menu_top, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (typeObj == "group") {
            // The cast throws ClassCastException if the list holds anything other than
            // LBLongbalanResponse, and name must be non-null for the trim.
            val obj: LBLongbalanResponse = dataList!![position] as LBLongbalanResponse
            holder.textView.text = obj.name!!.trim()
            Glide.with(mContext).load(obj.hostImageUrl).into(holder.imageView)
            // The lambda captures the position it was bound with and hands back the whole list and
            // the type, so the listener looks the item up itself.
            holder.itemView.setOnClickListener(View.OnClickListener {
                clickListener.onItemClick(
                    position,
                    typeObj,
                    dataList
                )
            })
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        var textView: TextView
        var imageView: ImageView

        init {
            textView = itemView.findViewById(R.id.textView)
            imageView = itemView.findViewById(R.id.imageView)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?)
    }
}
