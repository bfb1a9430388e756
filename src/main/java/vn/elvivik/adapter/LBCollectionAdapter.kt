/*
 * Shows a list of server response objects as cells with a trimmed name and a Glide-loaded image. A
 * type string fixed at construction decides which response class each element is cast to and which
 * URL field supplies the image. The RecyclerView asks getItemCount for the size,
 * onCreateViewHolder inflates cell_collection, and onBindViewHolder runs the branch for the type.
 * Each bound cell gets a click handler that passes its position, the type string and the whole
 * list to the OnItemClickListener, so the listener can index the same list itself.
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
import vn.elvivik.module.app.response.LBDestinationsSmallResponse
import vn.elvivik.module.app.response.LBHomesPhotoResponse
import vn.elvivik.module.app.response.LBHomesResponse
import vn.elvivik.module.app.response.LBLongbalanResponse
import vn.elvivik.module.app.response.LBRegionsResponse
import vn.elvivik.module.app.response.LBRestaurantsPhotoResponse
import vn.elvivik.module.app.response.LBRestaurantsResponse
import vn.elvivik.module.app.response.LBRouterResponse
import vn.elvivik.module.app.response.LBShopsPhotoResponse
import vn.elvivik.module.app.response.LBShopsResponse
import vn.elvivik.module.app.response.LBStopResponse
import vn.elvivik.module.app.response.LBTripsResponse
import vn.elvivik.module.app.response.LBUtilitiesPhotoResponse
import vn.elvivik.module.app.response.LBUtilitiesResponse

/**
 * Every element of dataList must be of the class that the type string selects in onBindViewHolder.
 * A mismatch throws ClassCastException when that row is bound. The list may be declared null, but
 * it must be non-null whenever the RecyclerView counts or binds rows, because both paths use !!.
 */
class LBCollectionAdapter(
    private var context: Context,
    private var dataList: ArrayList<*>?,
    type: String,
    private var clickListener: OnItemClickListener
) : RecyclerView.Adapter<LBCollectionAdapter.ViewHolder>() {

    /**
     * Glide requests are tied to this reference, while inflation in onCreateViewHolder reads the
     * constructor's context. Both start as the same object.
     */
    private var mContext = context
    /**
     * The type stays the same for the adapter's life, so every row binds through the same branch.
     */
    private var typeObj = type



    override fun getItemCount(): Int {
        // The row count is the list size. An empty list shows no rows and never reaches
        // onBindViewHolder.
        return dataList!!.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.cell_collection, parent, false))


    /**
     * The blocks below are separate ifs rather than a when. The exact strings are distinct and
     * none contains "Regions", so at most one block runs for any type. A type that matches none
     * leaves the recycled holder's text, image and click handler as they were.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(typeObj == "des-top" || typeObj == "des-second" || typeObj == "des-third" || typeObj == "des-fourth" || typeObj == "des"){
            // Five destination type strings share this element class and the hostImageUrl field.
            val obj = dataList!!.get(position) as LBDestinationsResponse
            // Each block requires a non-null name, and !! throws on null. trim drops only leading
            // and trailing whitespace, so "  Hue  " displays as "Hue".
            holder.textView.text = (obj.name!!).trim()

            // Glide replaces any earlier load aimed at the same ImageView, so a recycled cell does
            // not keep loading a previous row's image.
            Glide.with(mContext).load(obj.hostImageUrl).into(holder.imageView)

            holder.itemView.setOnClickListener {
                // The lambda captures the position from bind time. The listener therefore receives
                // the index that was current when the row was last bound.
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }

        // This small destination variant uses a separate element class but the same hostImageUrl
        // field.
        if(typeObj == "des-small"){
            val obj = dataList!!.get(position) as LBDestinationsSmallResponse
            holder.textView.text = (obj.name!!).trim()

            Glide.with(mContext).load(obj.hostImageUrl).into(holder.imageView)

            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }

        // Photo variants load hostPhotoUrl instead of hostImageUrl.
        if(typeObj == "des-photo"){
            val obj = dataList!!.get(position) as LBDestinationsPhotoResponse
            holder.textView.text = (obj.name!!).trim()

            Glide.with(mContext).load(obj.hostPhotoUrl).into(holder.imageView)

            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }


        // This is the only substring test, so any type containing "Regions" takes this branch, for
        // example "topRegions". It shows the region's icon URL rather than an image URL.
        if(typeObj.contains("Regions")){
            val obj = dataList!!.get(position) as LBRegionsResponse
            holder.textView.text = (obj.name!!).trim()

            Glide.with(mContext).load(obj.hostIconUrl).into(holder.imageView)

            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        // The plain entity types "home", "shop", "res", "utility", "cuisine", "router", "stop" and
        // "trip" follow one pattern. Each casts to its own class and loads hostImageUrl.
        if(typeObj == "home"){
            val obj = dataList!!.get(position) as LBHomesResponse
            holder.textView.text = (obj.name!!).trim()

            Glide.with(mContext).load(obj.hostImageUrl).into(holder.imageView)

            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if(typeObj == "shop"){
            val obj = dataList!!.get(position) as LBShopsResponse
            holder.textView.text = (obj.name!!).trim()

            Glide.with(mContext).load(obj.hostImageUrl).into(holder.imageView)

            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if(typeObj == "res"){
            val obj = dataList!!.get(position) as LBRestaurantsResponse
            holder.textView.text = (obj.name!!).trim()

            Glide.with(mContext).load(obj.hostImageUrl).into(holder.imageView)

            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if(typeObj == "utility"){
            val obj = dataList!!.get(position) as LBUtilitiesResponse
            holder.textView.text = (obj.name!!).trim()

            Glide.with(mContext).load(obj.hostImageUrl).into(holder.imageView)

            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if(typeObj == "cuisine"){
            val obj = dataList!!.get(position) as LBCuisineResponse
            holder.textView.text = (obj.name!!).trim()

            Glide.with(mContext).load(obj.hostImageUrl).into(holder.imageView)

            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if(typeObj == "router"){
            val obj = dataList!!.get(position) as LBRouterResponse
            holder.textView.text = (obj.name!!).trim()

            Glide.with(mContext).load(obj.hostImageUrl).into(holder.imageView)

            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if(typeObj == "stop"){
            val obj = dataList!!.get(position) as LBStopResponse
            holder.textView.text = (obj.name!!).trim()

            Glide.with(mContext).load(obj.hostImageUrl).into(holder.imageView)

            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if(typeObj == "trip"){
            val obj = dataList!!.get(position) as LBTripsResponse
            holder.textView.text = (obj.name!!).trim()

            Glide.with(mContext).load(obj.hostImageUrl).into(holder.imageView)

            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }

        // The shop, home and restaurant photo types load hostPhotoUrl.
        if(typeObj == "shop-photo"){
            val obj = dataList!!.get(position) as LBShopsPhotoResponse
            holder.textView.text = (obj.name!!).trim()

            Glide.with(mContext).load(obj.hostPhotoUrl).into(holder.imageView)

            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if(typeObj == "home-photo"){
            val obj = dataList!!.get(position) as LBHomesPhotoResponse
            holder.textView.text = (obj.name!!).trim()

            Glide.with(mContext).load(obj.hostPhotoUrl).into(holder.imageView)

            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if(typeObj == "res-photo"){
            val obj = dataList!!.get(position) as LBRestaurantsPhotoResponse
            holder.textView.text = (obj.name!!).trim()

            Glide.with(mContext).load(obj.hostPhotoUrl).into(holder.imageView)

            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        // Unlike the other photo types, this one loads hostImageUrl.
        if(typeObj == "utility-photo"){
            val obj = dataList!!.get(position) as LBUtilitiesPhotoResponse
            holder.textView.text = (obj.name!!).trim()

            Glide.with(mContext).load(obj.hostImageUrl).into(holder.imageView)

            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }
        if(typeObj == "group"){
            // The "group" type binds LBLongbalanResponse elements.
            val obj = dataList!!.get(position) as LBLongbalanResponse
            holder.textView.text = (obj.name!!).trim()

            Glide.with(mContext).load(obj.hostImageUrl).into(holder.imageView)

            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, typeObj, dataList)
            }
        }

    }

    /**
     * The list passed back is the adapter's own reference, so positionClicked indexes into it
     * directly when cast to the class that matches objType.
     */
    interface OnItemClickListener {
        fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?)
    }

    /**
     * Each view is looked up once per inflated cell, and recycling reuses that lookup.
     * cell_collection must contain views with these ids and types. Otherwise construction fails
     * when the null or mistyped view is assigned to the non-null property.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById(R.id.textView)
        var imageView: ImageView = itemView.findViewById(R.id.imageView)

    }

}
