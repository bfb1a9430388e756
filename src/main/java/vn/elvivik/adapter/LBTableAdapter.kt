/*
 * Shows one list of places, photos, routes or groups in a RecyclerView, as rows that each pair a
 * name with an image. The type string given to the constructor picks which response class every
 * element of dataList is cast to, and which of its fields supply the label and the image URL.
 * onCreateViewHolder chooses a phone or tablet row layout. onBindViewHolder fills the row, loads
 * the image through Glide and hands any tap back to the caller's OnItemClickListener with the row
 * index, the type string and the whole list.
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
import vn.elvivik.R
import vn.elvivik.module.app.response.LBCuisineResponse
import vn.elvivik.module.app.response.LBDestinationsPhotoResponse
import vn.elvivik.module.app.response.LBDestinationsResponse
import vn.elvivik.module.app.response.LBHomesPhotoResponse
import vn.elvivik.module.app.response.LBHomesResponse
import vn.elvivik.module.app.response.LBLongbalanResponse
import vn.elvivik.module.app.response.LBNotificationsResponse
import vn.elvivik.module.app.response.LBRegionsResponse
import vn.elvivik.module.app.response.LBRestaurantsPhotoResponse
import vn.elvivik.module.app.response.LBRestaurantsResponse
import vn.elvivik.module.app.response.LBRouterResponse
import vn.elvivik.module.app.response.LBShopsPhotoResponse
import vn.elvivik.module.app.response.LBShopsResponse
import vn.elvivik.module.app.response.LBStopResponse
import vn.elvivik.module.app.response.LBTripsPlaceResponse
import vn.elvivik.module.app.response.LBTripsResponse
import vn.elvivik.module.app.response.LBUtilitiesPhotoResponse
import vn.elvivik.module.app.response.LBUtilitiesResponse
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBPhoneUtil

/**
 * dataList is untyped, so the adapter relies on the caller to pass a list whose elements all match
 * the class expected for type; a mismatch only shows up as a ClassCastException when a row is
 * bound.
 */
class LBTableAdapter(private var context: Context, private var dataList: ArrayList<*>?, type: String, private var clickListener: OnItemClickListener) :
    RecyclerView.Adapter<LBTableAdapter.ViewHolder>() {
    /**
     * Holds the type key that selects a branch in onBindViewHolder; the init block replaces the
     * "region" default with the constructor argument before any row is bound.
     */
    private var typeObj = "region"
    /**
     * Points to the same Context as context: onCreateViewHolder uses it for the tablet check,
     * while binding passes context to Glide.
     */
    private var mContext = context

    /**
     * Evaluated once, when the adapter is constructed, so later changes on the utility side are
     * not reflected here.
     */
    val regionCode : String = LBCommonUtil.mInstance.myRegionCode(mContext)
    /**
     * Both layouts inflated in onCreateViewHolder must contain views with the ids textView and
     * imageView, or these lookups fail when the holder is built.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById(R.id.textView)
        var imageView: ImageView = itemView.findViewById(R.id.imageView)
    }

    interface OnItemClickListener {
        /**
         * The full list is passed back with the index so the receiver can cast the element itself,
         * using objType to know which class to expect.
         */
        fun onItemClick(positionIndex: Int, objType: String, dataList: ArrayList<*>?)
    }

    override fun getItemCount(): Int {
        // Throws if the adapter was built with a null list; an empty list simply yields no rows.
        return dataList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var itemView = LayoutInflater.from(parent.context).inflate(R.layout.cell_table, parent, false)
        // Both layouts are inflated on tablets, and the first result is discarded; the holder then
        // looks up the same two ids, whichever layout was kept.
        if (LBPhoneUtil.isTablet(mContext)) {
            itemView = LayoutInflater.from(parent.context).inflate(R.layout.cell_table_ipad, parent, false)
        }
        return ViewHolder(itemView)
    }

    /**
     * The branches are separate ifs rather than an else chain, but the type strings differ, so at
     * most one of them runs for a row. If typeObj matches none of them, the recycled holder keeps
     * the text, image and click listener from its previous binding. Each branch throws if the
     * element is not of the expected class or if its name is null, since name is trimmed with a
     * non-null assertion.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (typeObj.equals("des")) {
            var obj = dataList!![position] as LBDestinationsResponse
            var nameTxt = "${obj.name!!.trim()}"
            holder.textView.text = nameTxt
            Glide.with(context)
                .load(obj.hostImageUrl)
                .into(holder.imageView)
            // The lambda captures the position it was bound at, so the index reported is the one
            // from the most recent bind of this holder.
            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        // Like "des", but the label also carries the distance to two decimals. For example, name "
        // Museum " with distance 3.14159 becomes "Museum(3.14KM)". String.format uses the default
        // locale, so some devices show a comma instead of the decimal point.
        if (typeObj.equals("des-near")) {
            var obj = dataList!![position] as LBDestinationsResponse
            var distance = obj.distance
            // The %.2f conversion needs distance to be a floating-point or decimal value, and it
            // throws if distance is of an incompatible type.
            var nameTxt = "${obj.name!!.trim()}" + "(${String.format("%.2f", distance)}KM)"
            holder.textView.text = nameTxt
            Glide.with(context)
                .load(obj.hostImageUrl)
                .into(holder.imageView)
            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        // Regions and "group" load hostIconUrl, while most other branches load hostImageUrl or
        // hostPhotoUrl, so the image field differs by type even when the class is the same.
        if (typeObj.equals("region")) {
            var obj = dataList!![position] as LBRegionsResponse
            holder.textView.text = "${obj.name!!.trim()}"
            Glide.with(context)
                .load(obj.hostIconUrl)
                .into(holder.imageView)
            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if (typeObj.equals("notification")) {
            var obj = dataList!![position] as LBNotificationsResponse
            holder.textView.text = "${obj.name!!.trim()}"
            Glide.with(context)
                .load(obj.hostImageUrl)
                .into(holder.imageView)
            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        // "group" and "menu-group" both read LBLongbalanResponse; the only difference is that
        // "group" shows the icon URL and "menu-group" shows the image URL.
        if (typeObj.equals("group")) {
            var obj = dataList!![position] as LBLongbalanResponse
            holder.textView.text = "${obj.name!!.trim()}"
            Glide.with(context)
                .load(obj.hostIconUrl)
                .into(holder.imageView)
            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if (typeObj.equals("menu-group")) {
            var obj = dataList!![position] as LBLongbalanResponse
            holder.textView.text = "${obj.name!!.trim()}"
            Glide.with(context)
                .load(obj.hostImageUrl)
                .into(holder.imageView)
            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        // The photo branches load hostPhotoUrl, except "utility-photo", which uses hostImageUrl of
        // LBUtilitiesPhotoResponse.
        if (typeObj.equals("des-photo")) {
            var obj = dataList!![position] as LBDestinationsPhotoResponse
            holder.textView.text = "${obj.name!!.trim()}"
            Glide.with(context)
                .load(obj.hostPhotoUrl)
                .into(holder.imageView)
            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if (typeObj.equals("shop-photo")) {
            var obj = dataList!![position] as LBShopsPhotoResponse
            holder.textView.text = "${obj.name!!.trim()}"
            Glide.with(context)
                .load(obj.hostPhotoUrl)
                .into(holder.imageView)
            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if (typeObj.equals("home-photo")) {
            var obj = dataList!![position] as LBHomesPhotoResponse
            holder.textView.text = "${obj.name!!.trim()}"
            Glide.with(context)
                .load(obj.hostPhotoUrl)
                .into(holder.imageView)
            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if (typeObj.equals("res-photo")) {
            var obj = dataList!![position] as LBRestaurantsPhotoResponse
            holder.textView.text = "${obj.name!!.trim()}"
            Glide.with(context)
                .load(obj.hostPhotoUrl)
                .into(holder.imageView)
            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if (typeObj.equals("utility-photo")) {
            var obj = dataList!![position] as LBUtilitiesPhotoResponse
            holder.textView.text = "${obj.name!!.trim()}"
            Glide.with(context)
                .load(obj.hostImageUrl)
                .into(holder.imageView)
            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if (typeObj.equals("home")) {
            var obj = dataList!![position] as LBHomesResponse
            holder.textView.text = "${obj.name!!.trim()}"
            Glide.with(context)
                .load(obj.hostImageUrl)
                .into(holder.imageView)
            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if (typeObj.equals("shop")) {
            var obj = dataList!![position] as LBShopsResponse
            holder.textView.text = "${obj.name!!.trim()}"
            Glide.with(context)
                .load(obj.hostImageUrl)
                .into(holder.imageView)
            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if (typeObj.equals("res")) {
            var obj = dataList!![position] as LBRestaurantsResponse
            holder.textView.text = "${obj.name!!.trim()}"
            Glide.with(context)
                .load(obj.hostImageUrl)
                .into(holder.imageView)
            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if (typeObj.equals("utility")) {
            var obj = dataList!![position] as LBUtilitiesResponse
            holder.textView.text = "${obj.name!!.trim()}"
            Glide.with(context)
                .load(obj.hostImageUrl)
                .into(holder.imageView)
            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if (typeObj.equals("cuisine")) {
            var obj = dataList!![position] as LBCuisineResponse
            holder.textView.text = "${obj.name!!.trim()}"
            Glide.with(context)
                .load(obj.hostImageUrl)
                .into(holder.imageView)
            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if (typeObj.equals("router")) {
            var obj = dataList!![position] as LBRouterResponse
            holder.textView.text = "${obj.name!!.trim()}"
            Glide.with(context)
                .load(obj.hostImageUrl)
                .into(holder.imageView)
            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if (typeObj.equals("stop")) {
            var obj = dataList!![position] as LBStopResponse
            holder.textView.text = "${obj.name!!.trim()}"
            Glide.with(context)
                .load(obj.hostImageUrl)
                .into(holder.imageView)
            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if (typeObj.equals("trip")) {
            var obj = dataList!![position] as LBTripsResponse
            holder.textView.text = "${obj.name!!.trim()}"
            Glide.with(context)
                .load(obj.hostImageUrl)
                .into(holder.imageView)
            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        // This is the only branch that uses different field names, reading the label from
        // placeName and the image from placeImageUrl rather than from name and a host URL.
        if (typeObj.equals("trips-place")) {
            var obj = dataList!![position] as LBTripsPlaceResponse
            holder.textView.text = "${obj.placeName!!.trim()}"
            Glide.with(context)
                .load(obj.placeImageUrl)
                .into(holder.imageView)
            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
    }

    /**
     * This block runs after the property initializers, so typeObj briefly holds "region" during
     * construction. Only the value from type is seen by the binding code.
     */
    init {
        typeObj = type
    }
}
