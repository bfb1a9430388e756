/*
 * Lists nearby places of one kind, each cell showing the trimmed name, the distance in kilometres
 * to two decimals and an image that Glide loads from hostImageUrl. The type string picks which of
 * six response classes every element is cast to. A tap hands the bound position, that type string
 * and the whole list to the OnNearItemClickListener, so the receiver looks the entry up itself.
 * The adapter keeps no selection state, and nothing in it changes the list or the type after
 * construction.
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
import vn.elvivik.module.app.response.LBDestinationsResponse
import vn.elvivik.module.app.response.LBHomesResponse
import vn.elvivik.module.app.response.LBRestaurantsResponse
import vn.elvivik.module.app.response.LBShopsResponse
import vn.elvivik.module.app.response.LBStopResponse
import vn.elvivik.module.app.response.LBUtilitiesResponse
import vn.elvivik.utils.LBCommonUtil

class LBNearCollectionAdapter(
    context: Context,
    dataList: ArrayList<*>?,
    type: String,
    clickListener: OnNearItemClickListener
) :
    RecyclerView.Adapter<LBNearCollectionAdapter.ViewHolder>() {

    private var context: Context = context
    /**
     * It may be null at construction, but getItemCount and onBindViewHolder dereference it with
     * !!. It must therefore be non-null once the adapter is attached, or a NullPointerException is
     * thrown.
     */
    private var dataList: ArrayList<*>? = dataList
    /**
     * Same object as context; it is the value passed to myRegionCode when regionCode is
     * initialized.
     */
    private var mContext: Context = this.context
    private var clickListener: OnNearItemClickListener = clickListener
    private var typeObj: String = type


    /**
     * Gets the position, the type string and the full list rather than the item, so the receiver
     * casts the element itself according to the type.
     */
    interface OnNearItemClickListener {
        fun onNearItemClick(
            positionClicked: Int,
            objType: String,
            dataList: ArrayList<*>?
        )
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var textView: TextView = itemView.findViewById(R.id.textView) as TextView
        var imageView: ImageView = itemView.findViewById(R.id.imageView) as ImageView
    }

    /**
     * Inflates through the adapter's stored context rather than the parent's, and does not attach
     * to the parent, so RecyclerView can add the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.
                from(context).
            inflate(R.layout.cell_collection_near, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The six branches differ only in the class they cast to; a type matching none leaves the
        // recycled cell's text, image and click listener as they were.
        if (typeObj == "des-near") {
            val obj = dataList!![position] as LBDestinationsResponse

            // With "%.2f", 1.234f becomes "1.23", giving text such as "Cafe (1.23KM)".
            // String.format uses the default locale, so some locales print "1,23". A null name
            // throws at the !! below.
            val distance:Float = obj.distancePlace

            holder.textView.text = "${obj.name!!.trim()} (${String.format("%.2f", distance)}KM)"
            // Glide loads asynchronously; a new load into the same ImageView replaces the request
            // left from an earlier bind of a recycled cell.
            Glide
                .with(context)
                .load(obj.hostImageUrl)
                .into(holder.imageView)

            // The listener is set again on every bind, so a recycled cell never keeps the previous
            // item's click; it passes the position this cell was bound at.
            holder.itemView.setOnClickListener(
                View.
                    OnClickListener {
                        clickListener.
                            onNearItemClick(
                                position,
                                typeObj,
                                dataList
                            )
                    }
            )
        }

        if (typeObj == "stop-near") {
            // Stop entries are read through the same name, distancePlace and hostImageUrl
            // properties as the destination branch.
            val obj = dataList!![position] as LBStopResponse

            val distance:Float = obj.distancePlace

            holder.textView.text = "${obj.name!!.trim()} (${String.format("%.2f", distance)}KM)"
            Glide
                .with(context)
                .load(obj.hostImageUrl)
                .into(holder.imageView)

            holder.itemView.setOnClickListener(
                View.
                    OnClickListener {
                        clickListener.
                            onNearItemClick(
                                position,
                                typeObj,
                                dataList
                            )
                    }
            )
        }

        if (typeObj == "res-near") {
            // Restaurant entries follow the same layout; only the cast class differs.
            val obj = dataList!![position] as LBRestaurantsResponse

            val distance:Float = obj.distancePlace

            holder.textView.text = "${obj.name!!.trim()} (${String.format("%.2f", distance)}KM)"
            Glide
                .with(context)
                .load(obj.hostImageUrl)
                .into(holder.imageView)

            holder.itemView.setOnClickListener(
                View.
                    OnClickListener {
                        clickListener.
                            onNearItemClick(
                                position,
                                typeObj,
                                dataList
                            )
                    }
            )
        }

        if (typeObj == "home-near") {
            val obj = dataList!![position] as LBHomesResponse

            val distance:Float = obj.distancePlace

            holder.textView.text = "${obj.name!!.trim()} (${String.format("%.2f", distance)}KM)"
            Glide
                .with(context)
                .load(obj.hostImageUrl)
                .into(holder.imageView)

            holder.itemView.setOnClickListener(
                View.
                    OnClickListener {
                        clickListener.
                            onNearItemClick(
                                position,
                                typeObj,
                                dataList
                            )
                    }
            )
        }

        if (typeObj == "shop-near") {
            val obj = dataList!![position] as LBShopsResponse

            val distance:Float = obj.distancePlace

            holder.textView.text = "${obj.name!!.trim()} (${String.format("%.2f", distance)}KM)"
            Glide
                .with(context)
                .load(obj.hostImageUrl)
                .into(holder.imageView)

            holder.itemView.setOnClickListener(
                View.
                    OnClickListener {
                        clickListener.
                            onNearItemClick(
                                position,
                                typeObj,
                                dataList
                            )
                    }
            )
        }

        if (typeObj == "utility-near") {
            val obj = dataList!![position] as LBUtilitiesResponse

            val distance:Float = obj.distancePlace

            holder.textView.text = "${obj.name!!.trim()} (${String.format("%.2f", distance)}KM)"
            Glide
                .with(context)
                .load(obj.hostImageUrl)
                .into(holder.imageView)

            holder.itemView.setOnClickListener(
                View.
                    OnClickListener {
                        clickListener.
                            onNearItemClick(
                                position,
                                typeObj,
                                dataList
                            )
                    }
            )
        }
    }

    /**
     * Property initializers run in declaration order, so this call sees mContext already set;
     * moving it above mContext would read that field before it is assigned. The code is computed
     * once, when the adapter is built.
     */
    val regionCode: String =
        LBCommonUtil
            .
        mInstance
            .
            myRegionCode(
                mContext
            )

    override fun getItemCount(): Int {
        // Throws NullPointerException if the list passed in was null.
        return dataList!!.size
    }
}
