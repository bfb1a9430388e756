/*
 * Fills map-collection cells with a numbered name and an image from one of several response types,
 * chosen by the type string passed in. Taps are reported through a lambda set with setOnItemClick.
 * A tap also replaces the selected index and rebinds every row. Each bind of the row whose
 * position matches the selected index steps a counter that all branches share, and on some of
 * those binds a branch reacts, for example by calling moveDetail for "trips-place". The ViewHolder
 * handles taps, because its listener replaces the one the adapter sets on the same view.
 */
package vn.elvivik.adapter

import android.content.Context
import android.content.Intent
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
import vn.elvivik.module.app.response.LBDestinationsResponse
import vn.elvivik.module.app.response.LBDestinationsSmallResponse
import vn.elvivik.module.app.response.LBHomesResponse
import vn.elvivik.module.app.response.LBLongbalanResponse
import vn.elvivik.module.app.response.LBRegionsResponse
import vn.elvivik.module.app.response.LBRestaurantsResponse
import vn.elvivik.module.app.response.LBShopsResponse
import vn.elvivik.module.app.response.LBStopResponse
import vn.elvivik.module.app.response.LBTripsPlaceResponse
import vn.elvivik.ui.common.text.LBCommonTextFragment
import vn.elvivik.ui.destinations.LBDestinationsDetailFragment

class LBMapsItemAdapter(
    private var context: Context,
    private var dataList: ArrayList<*>,
    type: String,
    private var indexSelected: Int
) : RecyclerView.Adapter<LBMapsItemAdapter.ViewHolder>(), View.OnClickListener {

    private var typeObj: String = type
    /**
     * A copy of the constructor index. Most branches compare against this copy, which a tap never
     * changes, while the "shop" branch reads indexSelected instead.
     */
    private var index: Int = indexSelected
    /**
     * Counts binds of the selected row. It starts at -1 so that its first increment lands on 0
     * without acting.
     */
    private var k = -1

    /**
     * Stays null until setOnItemClick is called, and the ?. call in the holder's click then skips
     * it.
     */
    private var onItemClick: ((Int, View) -> Unit)? = null

    /**
     * Screens set the row click callback through this call; it runs before indexSelected changes.
     */
    fun setOnItemClick(onItemClick: (Int, View) -> Unit) {
        this.onItemClick = onItemClick
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_collection_map, parent, false)
        // The ViewHolder built next sets itself as this view's listener in its init, replacing
        // this one, so the adapter's own onClick is not what runs on a tap.
        itemView.setOnClickListener(this)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (typeObj == "trips-place") {
            val obj = dataList[position] as LBTripsPlaceResponse
            // Numbering is one-based: position 0 shows as "1 - " followed by the trimmed place
            // name.
            holder.textView.text = "${position + 1} - ${obj.placeName!!.trim()}"
            Glide.with(context).load(obj.placeImageUrl).into(holder.imageView)
            // Counts binds of the selected row; every second bind after the first acts
            if (position == index) {
                k++
                if ((k % 2) == 0 && k != 0) {
                    k = 0
                    moveDetail()
                }
            }
        }

        if (typeObj == "des-small") {
            val obj = dataList[position] as LBDestinationsSmallResponse
            holder.textView.text = "${position + 1} - ${obj.name!!.trim()}"
            Glide.with(context).load(obj.hostImageUrl).into(holder.imageView)
            if (position == index) {
                k++
                if ((k % 2) == 0 && k != 0) {
                    k = 0
                    val vi = Intent(context, LBCommonTextFragment::class.java)
                    vi.putExtra("DF_CODE", obj.code)
                    vi.putExtra("DF_TITLE", obj.name)
                    vi.putExtra("LB_CONTENT", obj.content)
                }
            }
        }

        if (typeObj == "des") {
            val obj = dataList[position] as LBDestinationsResponse
            // When code is null, nothing is set, so the reused view keeps whatever text and image
            // it showed before.
            if (obj.code != null) {
                holder.textView.text = "${position + 1} - ${obj.name!!.trim()}"
                Glide.with(context).load(obj.hostImageUrl).into(holder.imageView)
            }
            if (position == index) {
                k++
                if ((k % 2) == 0 && k != 0) {
                    k = 0
                    Intent(context, LBDestinationsDetailFragment::class.java)
                }
            }
        }
        if (typeObj == "shop") {
            val ob = dataList[position] as LBShopsResponse
            if (ob.code != null) {
                holder.textView.text = "${position + 1} - ${ob.name!!.trim()}"
                Glide.with(context).load(ob.hostImageUrl).into(holder.imageView)
            }
            // Unlike the other branches, this reads indexSelected, so after a tap the counter
            // follows the tapped shop row.
            if (position == indexSelected) {
                k++
                if ((k % 2) == 0 && k != 0) {
                    k = 0
                }
            }
        }
        if (typeObj == "home") {
            val ob = dataList[position] as LBHomesResponse
            if (ob.code != null) {
                holder.textView.text = "${position + 1} - ${ob.name!!.trim()}"
                Glide.with(context).load(ob.hostImageUrl).into(holder.imageView)
            }
            if (position == index) {
                k++
                if ((k % 2) == 0 && k != 0) {
                    k = 0
                }
            }
        }
        if (typeObj == "res") {
            val ob = dataList[position] as LBRestaurantsResponse
            if (ob.code != null) {
                holder.textView.text = "${position + 1} - ${ob.name!!.trim()}"
                Glide.with(context).load(ob.hostImageUrl).into(holder.imageView)
            }
            if (position == index) {
                k++
                if ((k % 2) == 0 && k != 0) {
                    k = 0
                }
            }
        }
        if (typeObj == "stop") {
            val obj = dataList[position] as LBStopResponse
            if (obj.code != null) {
                holder.textView.text = "${position + 1} - ${obj.name!!.trim()}"
                Glide.with(context).load(obj.hostImageUrl).into(holder.imageView)
            }
            if (position == index) {
                k++
                if ((k % 2) == 0 && k != 0) {
                    k = 0
                }
            }
        }
        if (typeObj == "region") {
            val obj = dataList[position] as LBRegionsResponse
            if (obj.code != null) {
                // Regions are shown without the position prefix and load the icon URL rather than
                // the host image.
                holder.textView.text = obj.name!!.trim()
                Glide.with(context).load(obj.hostIconUrl).into(holder.imageView)
            }
            if (position == index) {
                k++
                if ((k % 2) == 0 && k != 0) {
                    k = 0
                }
            }
        }
    }

    /**
     * Declared inner so that a tap can reach the adapter's onItemClick, indexSelected and
     * notifyDataSetChanged.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var textView: TextView = itemView.findViewById(R.id.textView)
        var imageView: ImageView = itemView.findViewById(R.id.imageView)

        init {
            itemView.setOnClickListener(this)
            // The holder is not bound yet at construction, so adapterPosition here is
            // RecyclerView.NO_POSITION.
            Log.d("onItemClick", adapterPosition.toString() + "")
        }

        override fun onClick(v: View) {
            onItemClick?.invoke(adapterPosition, v)
            indexSelected = adapterPosition
            // Rebinding every row runs onBindViewHolder for the selected row again, which steps k.
            notifyDataSetChanged()
        }
    }

    private fun moveDetail() {
    }

    override fun onClick(v: View) {
    }

    /**
     * Takes a view and an LBLongbalanResponse. The adapter itself reports taps through the
     * onItemClick lambda, not through this interface.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View?, viewModel: LBLongbalanResponse?)
    }

}
