/*
 * Shows a searchable list of one kind of travel record in a RecyclerView, chosen by a type string,
 * and reports taps back to a listener. The type string picks which response class each element is
 * cast to and which fields fill the name, group and note lines plus the image loaded with Glide. A
 * Filter narrows the list by a case-insensitive name match, but only for the "noti", "des" and
 * "region" types. The filtered list lives in dataListFiltered, which binding, counting and click
 * callbacks all read in place of the full list once a filter has run.
 */
package vn.elvivik.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.ArrayList
import java.util.Locale

import vn.elvivik.R
import vn.elvivik.module.app.response.LBCuisineResponse
import vn.elvivik.module.app.response.LBDestinationsResponse
import vn.elvivik.module.app.response.LBHomesResponse
import vn.elvivik.module.app.response.LBNotificationsResponse
import vn.elvivik.module.app.response.LBRegionsResponse
import vn.elvivik.module.app.response.LBRestaurantsResponse
import vn.elvivik.module.app.response.LBRouterResponse
import vn.elvivik.module.app.response.LBShopsResponse
import vn.elvivik.module.app.response.LBStopResponse
import vn.elvivik.module.app.response.LBTripsResponse
import vn.elvivik.module.app.response.LBUtilitiesResponse
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBPhoneUtil

/**
 * Every element of dataList must be an instance of the response class that matches type, because
 * binding and filtering cast without checking, so a mismatch throws ClassCastException.
 */
class LBSearchTableAdapter(
    context: Context,
    dataList: ArrayList<*>,
    type: String,
    private val clickListener: OnItemClickListener
) : RecyclerView.Adapter<LBSearchTableAdapter.ViewHolder>(), Filterable {
    /**
     * The full, unfiltered list passed in, which the adapter reads but never changes; filtering
     * always starts from it.
     */
    private val dataList: ArrayList<*>
    /**
     * Stays null until the first filter run; after that it holds either dataList itself (empty
     * query) or a new list of matches.
     */
    private var dataListFiltered: ArrayList<*>? = null
    private val mContext: Context
    /**
     * Public and mutable, so setting it after construction changes which branch binding and
     * filtering take from the next bind or filter on.
     */
    var typeObj = ""

    init {
        mContext = context
        this.dataList = dataList
        typeObj = type
    }

    /**
     * Both cell layouts must define nameTextView, groupTextView, noteTextView and imageView, since
     * the same ViewHolder looks them up in either one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.cell_table_search, parent, false)
        // Tablets use the wider cell layout
        if (LBPhoneUtil.isTablet(mContext)) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.cell_table_search_ipad, parent, false)
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // This local hides the field, so each branch below and its click listener use the list
        // currently shown rather than always the full one.
        val dataList = dataListFiltered ?: this.dataList
        // These are separate if checks, not else-if, but typeObj can match at most one; a type
        // matching none leaves the recycled row showing whatever it last held.
        if (typeObj.equals("des")) {
            val obj: LBDestinationsResponse
            val `object` = dataList[position]
            obj = `object` as LBDestinationsResponse
            // A null name throws NullPointerException here; surrounding whitespace is trimmed off
            // before display.
            holder.nameTextView.text = obj.name!!.trim()
            holder.groupTextView.text = obj.categoryName
            holder.noteTextView.text = obj.address
            Glide.with(mContext).load(obj.hostImageUrl).into(holder.imageView)
            // The listener receives the shown list plus the bound position, so the receiver
            // looks the item up itself. The position is the one captured when this row was bound.
            holder.itemView.setOnClickListener { clickListener.onItemClick(position, typeObj, dataList) }
        }
        if (typeObj.equals("home")) {
            val obj: LBHomesResponse
            val `object` = dataList[position]
            obj = `object` as LBHomesResponse
            holder.nameTextView.text = obj.name!!.trim()
            holder.groupTextView.text = obj.categoryName
            holder.noteTextView.text = obj.address
            Glide.with(mContext).load(obj.hostImageUrl).into(holder.imageView)
            holder.itemView.setOnClickListener { clickListener.onItemClick(position, typeObj, dataList) }
        }
        if (typeObj.equals("res")) {
            val obj: LBRestaurantsResponse
            val `object` = dataList[position]
            obj = `object` as LBRestaurantsResponse
            holder.nameTextView.text = obj.name!!.trim()
            holder.groupTextView.text = obj.categoryName
            holder.noteTextView.text = obj.address
            Glide.with(mContext).load(obj.hostImageUrl).into(holder.imageView)
            holder.itemView.setOnClickListener { clickListener.onItemClick(position, typeObj, dataList) }
        }
        if (typeObj.equals("shop")) {
            val obj: LBShopsResponse
            val `object` = dataList[position]
            obj = `object` as LBShopsResponse
            holder.nameTextView.text = obj.name!!.trim()
            holder.groupTextView.text = obj.categoryName
            holder.noteTextView.text = obj.address
            Glide.with(mContext).load(obj.hostImageUrl).into(holder.imageView)
            holder.itemView.setOnClickListener { clickListener.onItemClick(position, typeObj, dataList) }
        }
        if (typeObj.equals("cuisine")) {
            val obj: LBCuisineResponse
            val `object` = dataList[position]
            obj = `object` as LBCuisineResponse
            holder.nameTextView.text = obj.name!!.trim()
            holder.groupTextView.text = obj.categoryName
            // Cuisine rows hide the note line instead of giving it text.
            holder.noteTextView.visibility = View.GONE
            Glide.with(mContext).load(obj.hostImageUrl).into(holder.imageView)
            holder.itemView.setOnClickListener { clickListener.onItemClick(position, typeObj, dataList) }
        }
        // Route rows show their keyword as the note instead of an address.
        if (typeObj.equals("router")) {
            val obj: LBRouterResponse
            val `object` = dataList[position]
            obj = `object` as LBRouterResponse
            holder.nameTextView.text = obj.name!!.trim()
            holder.groupTextView.text = obj.categoryName
            holder.noteTextView.text = obj.keyword
            Glide.with(mContext).load(obj.hostImageUrl).into(holder.imageView)
            holder.itemView.setOnClickListener { clickListener.onItemClick(position, typeObj, dataList) }
        }
        if (typeObj.equals("stop")) {
            val obj: LBStopResponse
            val `object` = dataList[position]
            obj = `object` as LBStopResponse
            holder.nameTextView.text = obj.name!!.trim()
            holder.groupTextView.text = obj.categoryName
            holder.noteTextView.text = obj.address
            Glide.with(mContext).load(obj.hostImageUrl).into(holder.imageView)
            holder.itemView.setOnClickListener { clickListener.onItemClick(position, typeObj, dataList) }
        }
        if (typeObj.equals("utility")) {
            val obj: LBUtilitiesResponse
            val `object` = dataList[position]
            obj = `object` as LBUtilitiesResponse
            holder.nameTextView.text = obj.name!!.trim()
            holder.groupTextView.text = obj.categoryName
            holder.noteTextView.text = obj.address
            Glide.with(mContext).load(obj.hostImageUrl).into(holder.imageView)
            holder.itemView.setOnClickListener { clickListener.onItemClick(position, typeObj, dataList) }
        }
        // Regions fill the group line from parentName and load hostIconUrl, not hostImageUrl as
        // the other types do.
        if (typeObj.equals("region")) {
            val obj: LBRegionsResponse
            val `object` = dataList[position]
            obj = `object` as LBRegionsResponse
            holder.nameTextView.text = obj.name!!.trim()
            holder.groupTextView.text = obj.parentName
            holder.noteTextView.text = obj.keyword
            Glide.with(mContext).load(obj.hostIconUrl).into(holder.imageView)
            holder.itemView.setOnClickListener { clickListener.onItemClick(position, typeObj, dataList) }
        }
        // Notification rows put updateDate in the group line and longbalanName in the note line.
        if (typeObj.equals("noti")) {
            val obj: LBNotificationsResponse
            val `object` = dataList[position]
            obj = `object` as LBNotificationsResponse
            holder.nameTextView.text = obj.name!!.trim()
            holder.groupTextView.text = obj.updateDate
            holder.noteTextView.text = obj.longbalanName
            Glide.with(mContext).load(obj.hostImageUrl).into(holder.imageView)
            holder.itemView.setOnClickListener { clickListener.onItemClick(position, typeObj, dataList) }
        }
        // Asked on every bind whatever the type, though only the trip branch below uses it.
        val isVN = LBCommonUtil.mInstance.isVietnamese(mContext)
        if (typeObj.equals("trip")) {
            val obj: LBTripsResponse
            val `object` = dataList[position]
            obj = `object` as LBTripsResponse
            holder.nameTextView.text = obj.name!!.trim()
            holder.groupTextView.text = obj.categoryName
            // A trip with totalDay 3 shows "3 Ngày" when isVN is true and "3 Days" otherwise.
            holder.noteTextView.text = ( if (isVN) obj.totalDay.toString() + " Ngày" else "" + obj.totalDay + " Days")
            Glide.with(mContext).load(obj.hostImageUrl).into(holder.imageView)
            holder.itemView.setOnClickListener { clickListener.onItemClick(position, typeObj, dataList) }
        }
    }

    /**
     * The count comes from the last filter result, or from the full dataList before any filter.
     */
    override fun getItemCount(): Int {
        return (dataListFiltered ?: dataList).size
    }

    /**
     * For any type other than "noti", "des" or "region", performFiltering returns results whose
     * values stay null and publishResults does nothing, so the shown list does not change.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * The query is lowercased with the default locale so the match ignores case; a null
             * query stays null and counts as empty below.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                var charString: String? = null
                if (charSequence != null) {
                    charString = charSequence.toString().lowercase(Locale.getDefault())
                }
                val filterResults = FilterResults()
                if (typeObj == "noti") {
                    // An empty or null query resets the view to the full list, sharing the same
                    // instance rather than copying it.
                    if (charString.isNullOrEmpty()) {
                        dataListFiltered = dataList
                    } else {
                        val filteredList = ArrayList<Any>()
                        // Keeps rows whose lowercased name contains the query; for example, query
                        // "ha" keeps a row named "Ha Long" because "ha long" contains "ha".
                        for (row in dataList) {
                            if (typeObj == "noti") {
                                val nameObj = (row as LBNotificationsResponse).name
                                // The name is unwrapped with !!, so a row with a null name throws
                                // during filtering.
                                if (nameObj!!.lowercase(Locale.getDefault()).contains(charString)) {
                                    filteredList.add(row)
                                }
                            }
                        }
                        dataListFiltered = filteredList
                    }
                    // The results carry the same list object just stored in the field;
                    // publishResults stores it again.
                    filterResults.values = dataListFiltered
                }
                if (typeObj == "des") {
                    if (charString.isNullOrEmpty()) {
                        dataListFiltered = dataList
                    } else {
                        val filteredList = ArrayList<Any>()
                        // Destinations use the same name-contains rule as notifications, with rows
                        // cast to LBDestinationsResponse.
                        for (row in dataList) {
                            if (typeObj == "des") {
                                val nameObj = (row as LBDestinationsResponse).name
                                if (nameObj!!.lowercase(Locale.getDefault()).contains(charString)) {
                                    filteredList.add(row)
                                }
                            }
                        }
                        dataListFiltered = filteredList
                    }
                    filterResults.values = dataListFiltered
                }
                if (typeObj == "region") {
                    if (charString.isNullOrEmpty()) {
                        dataListFiltered = dataList
                    } else {
                        val filteredList = ArrayList<Any>()
                        // Regions use the same name-contains rule, with rows cast to
                        // LBRegionsResponse.
                        for (row in dataList) {
                            if (typeObj == "region") {
                                val nameObj = (row as LBRegionsResponse).name
                                if (nameObj!!.lowercase(Locale.getDefault()).contains(charString)) {
                                    filteredList.add(row)
                                }
                            }
                        }
                        dataListFiltered = filteredList
                    }
                    filterResults.values = dataListFiltered
                }
                return filterResults
            }

            /**
             * Filter delivers this call on the UI thread, where the cast list replaces
             * dataListFiltered and notifyDataSetChanged rebinds every visible row and refreshes
             * getItemCount.
             */
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
                if (typeObj == "noti") {
                    // The cast succeeds because performFiltering stored an ArrayList in values for
                    // this same type.
                    dataListFiltered = filterResults.values as ArrayList<*>
                    notifyDataSetChanged()
                }
                if (typeObj == "des") {
                    dataListFiltered = filterResults.values as ArrayList<*>
                    notifyDataSetChanged()
                }
                if (typeObj == "region") {
                    dataListFiltered = filterResults.values as ArrayList<*>
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The callback gets the tapped position, the adapter's type string and the list shown when the
     * row was bound, so the receiver can cast the element by type.
     */
    interface OnItemClickListener {
        /**
         * positionClicked indexes into the passed dataList, not into the full list, whenever a
         * filter is active.
         */
        fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?)
    }

    /**
     * Looks up the four views once when the row is created, so binding only sets text, visibility
     * and images.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameTextView: TextView
        var groupTextView: TextView
        var noteTextView: TextView
        var imageView: ImageView

        init {
            nameTextView = itemView.findViewById(R.id.nameTextView)
            groupTextView = itemView.findViewById(R.id.groupTextView)
            noteTextView = itemView.findViewById(R.id.noteTextView)
            imageView = itemView.findViewById(R.id.imageView)
        }
    }
}
