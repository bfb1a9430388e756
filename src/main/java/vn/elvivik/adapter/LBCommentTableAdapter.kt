/*
 * Inflates one cell_table_comment row for each entry of the given list. It looks up the region
 * code once, through LBCommonUtil, when the adapter is built.
 */
package vn.elvivik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import vn.elvivik.R
import vn.elvivik.utils.LBCommonUtil

class LBCommentTableAdapter(
    private var context: Context,
    private var dataList: ArrayList<*>?
) :
    RecyclerView.Adapter<LBCommentTableAdapter.ViewHolder>() {
    private var mContext: Context = context
    /**
     * Computed once at construction from the context; it is not refreshed when the region changes
     * later.
     */
    val regionCode = LBCommonUtil.mInstance.myRegionCode(mContext)

    override fun getItemCount(): Int {
        // Throws NullPointerException if the list passed in was null.
        return dataList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.cell_table_comment, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    )

    interface OnCommentItemClickListener {
        fun onCommentItemClick(positionIndex: Int, objType: String, dataList: ArrayList<*>?)
    }
}
