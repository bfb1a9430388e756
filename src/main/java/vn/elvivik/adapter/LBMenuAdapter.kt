/*
 * Shows a row of selectable tabs whose item kind is picked by a type string: "group" and
 * "des-album" lists hold response objects shown by name, and "days" holds numbers shown as "Days
 * n". onCreateViewHolder sizes each cell to a fraction of the parent's width. onBindViewHolder
 * paints the tab at index red and the others gray. A tap in ViewHolder first reports the tapped
 * position to the callback set through setOnItemClick, then moves index and rebinds every row.
 */
package vn.elvivik.adapter

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import vn.elvivik.R
import vn.elvivik.module.app.response.LBDestinationsAlbumResponse
import vn.elvivik.module.app.response.LBLongbalanResponse

class LBMenuAdapter(dataList: ArrayList<*>, type: String, indexSelected: Int) :
    RecyclerView.Adapter<LBMenuAdapter.ViewHolder>(), View.OnClickListener {
    /**
     * The element type must match typeObj, because onBindViewHolder casts each element by that
     * string; a mismatch throws ClassCastException.
     */
    private var dataList:ArrayList<*> = dataList
    private var typeObj:String = type
    /**
     * Position drawn red; it starts at the constructor's indexSelected and changes only when a row
     * is tapped.
     */
    private var index:Int = indexSelected
    private var onItemClick: ((position: Int, view: View) -> Unit)? = null

    /**
     * Screens set the tab click callback through this call; it runs before the selection moves.
     */
    fun setOnItemClick(onItemClick: (position: Int, view: View) -> Unit) {
        this.onItemClick = onItemClick
    }
    private var onItemClickListener: AdapterView.OnItemClickListener? = null


    interface OnItemClickListener {
        fun onItemClick(view: View, viewModel: LBLongbalanResponse?)
    }

    interface OnMenuClickListener {
        fun onMenuClick(positionSelected: Int)
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        var textView:TextView
        var selectedView:View

        /**
         * The callback runs with the tapped position while index still holds the old selection;
         * notifyDataSetChanged then rebinds all rows, so the previous tab turns gray and this one
         * red.
         */
        override fun onClick(view: View) {
            onItemClick?.invoke(adapterPosition, view)
            index = adapterPosition
            notifyDataSetChanged()
        }

        init {
            textView = itemView.findViewById(R.id.textView) as TextView
            selectedView = itemView.findViewById(R.id.selectedView)
            itemView.setOnClickListener(this)
            // The holder is not bound yet during init, so this logs RecyclerView.NO_POSITION,
            // which is -1.
            Log.d("onItemClick", adapterPosition.toString())
        }
    }

    override fun onClick(view: View?) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.cell_collection_menu,
                parent, false)

        view.setOnClickListener(this)

        // Parents narrower than 768 pixels fit three tabs across, wider ones four, and fewer items
        // share the width evenly: a 600-pixel parent gives two items 300 each and five items 200
        // each.
        if (parent.width < 768) {
            when (dataList.size) {
                in 1..3 -> {
                    // The 1..3 range keeps the divisor non-zero; an empty list falls to the else
                    // branch and divides by 3.
                    view.layoutParams = ViewGroup.LayoutParams(parent.width / dataList.size, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                else -> {
                    view.layoutParams = ViewGroup.LayoutParams(parent.width / 3, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }

            // Day tabs replace the width set above and fit up to seven across; with integer
            // division, a 600-pixel parent and ten days gives 85-pixel cells.
            if (typeObj == "days") {
                when (dataList.size) {
                    in 1..7 -> {
                        view.layoutParams = ViewGroup.LayoutParams(parent.width / dataList.size, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                    else -> {
                        view.layoutParams = ViewGroup.LayoutParams(parent.width / 7, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                }
            }
        } else {
            when (dataList.size) {
                in 1..4 -> {
                    view.layoutParams = ViewGroup.LayoutParams(parent.width / dataList.size, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                else -> {
                    view.layoutParams = ViewGroup.LayoutParams(parent.width / 4, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }

            if (typeObj == "days") {
                when (dataList.size) {
                    in 1..7 -> {
                        view.layoutParams = ViewGroup.LayoutParams(parent.width / dataList.size, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                    else -> {
                        view.layoutParams = ViewGroup.LayoutParams(parent.width / 7, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                }
            }
        }

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == index) {
            holder.selectedView.setBackgroundColor(Color.RED)
        } else {
            holder.selectedView.setBackgroundColor(Color.GRAY)
        }

        // Each branch casts to the class its type stores; a type matching none leaves the text
        // from the layout or from a recycled row.
        if (typeObj == "group") {
            val objGroup = dataList[position] as LBLongbalanResponse
            holder.textView.text = objGroup.name
        }

        if (typeObj == "des-album") {
            val objAlbum = dataList[position] as LBDestinationsAlbumResponse
            holder.textView.text = objAlbum.name
        }

        if (typeObj == "days") {
            // Day entries are plain Ints, so 3 shows as "Days 3".
            val objDayNumber = dataList[position] as Int
            holder.textView.text = "Days ${objDayNumber}"
        }
    }


}
