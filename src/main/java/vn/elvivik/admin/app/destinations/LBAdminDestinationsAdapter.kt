/*
 * Shows a list of destinations in a RecyclerView, one cell_table row per item with its name and
 * host image. The view holder finds the row's text and image views once, onBindViewHolder fills
 * them for each position, and tapping a row passes that row's destination to the listener given to
 * the constructor.
 */
package vn.elvivik.admin.app.destinations

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import vn.elvivik.R
import vn.elvivik.module.app.response.LBDestinationsResponse

class LBAdminDestinationsAdapter(private val mContext: Context, private val mList: ArrayList<LBDestinationsResponse>, private val mItemClickListener: IAdminDestinationsAdapterOnItemClickListener) : RecyclerView.Adapter<LBAdminDestinationsAdapter.LBDestinationsViewHolder>() {
    /**
     * Holds the views found once, so binding does not look them up again.
     */
    class LBDestinationsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView
        var imageView: ImageView

        init{
            textView = itemView.findViewById(R.id.textView)
            imageView = itemView.findViewById(R.id.imageView)
        }
    }

    interface IAdminDestinationsAdapterOnItemClickListener {
        fun onClick(item: LBDestinationsResponse?)
    }

    override fun onBindViewHolder(holder: LBDestinationsViewHolder, position: Int) {
        val objData = mList[position] ?: return
        holder.textView.setText(objData.name)
        // Logs the image URL only when it is non-null.
        objData.hostImageUrl?.let { Log.d("Url:", it) }
        Glide.with(mContext).load(objData.hostImageUrl).into(holder.imageView)
        // The listener captures the item bound here, and each bind replaces it, so a recycled row
        // always reports the destination it currently shows.
        holder.itemView.setOnClickListener({ mItemClickListener.onClick(objData) })
    }

    override fun getItemCount(): Int {
       return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LBDestinationsViewHolder {
       // Inflated with the parent for layout params but not attached, since RecyclerView adds the
       // view itself.
       val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_table, parent, false)
        return LBDestinationsViewHolder(view)
    }
}
