/*
 * Adapts a list of notification responses to RecyclerView rows, each showing the item's name and
 * host image. Rows are inflated from the shared cell_table layout and filled on bind. Taps are
 * reported to the listener given at construction.
 */
package vn.elvivik.admin.app.notifications

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.ArrayList

import vn.elvivik.R
import vn.elvivik.module.app.response.LBNotificationsResponse

class LBAdminNotificationsAdapter (
     private var mContext: Context,
     private var mList: ArrayList<LBNotificationsResponse>,
     private var mItemClickListener: IAdminNotificationsAdapterOnItemClickListener
) : RecyclerView.Adapter<LBAdminNotificationsAdapter.LBAdminNotificationsViewHolder>() {

     /**
      * Looks up the text and image views once per inflated row, so binding does not search the
      * view tree again.
      */
     class LBAdminNotificationsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
          var textView: TextView = itemView.findViewById(R.id.textView)
          var imageView: ImageView = itemView.findViewById(R.id.imageView)
     }

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LBAdminNotificationsViewHolder {
          val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_table, parent, false)
          return LBAdminNotificationsViewHolder(view)
     }

     override fun onBindViewHolder(holder: LBAdminNotificationsViewHolder, position: Int) {
          val objData  = mList[position] ?: return
          holder.textView.text = objData.name
          // The URL is logged only when present, but Glide is called either way with whatever
          // hostImageUrl holds.
          objData.hostImageUrl?.let { Log.d( "Url:", it) }

          Glide.with(mContext).load(objData.hostImageUrl).into(holder.imageView)
          // A new listener is set on each bind, so a recycled row reports the item now at its
          // position rather than the one it showed before.
          holder.itemView.setOnClickListener {
          // handle item click
               mItemClickListener.onClick(objData)
               }
     }

     override fun getItemCount(): Int{
          return mList.size
     }

     /**
      * Implemented by the screen holding the list; the item passed here is always the non-null
      * response bound to that row.
      */
     interface IAdminNotificationsAdapterOnItemClickListener {
          fun onClick(item: LBNotificationsResponse?)
     }

}
