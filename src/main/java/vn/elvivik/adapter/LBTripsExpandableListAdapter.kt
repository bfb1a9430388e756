/*
 * Backs an ExpandableListView of a trip, with one group per title and one child row per place.
 * Group order comes from titleList, and each title is looked up as a key in dataList to get that
 * group's places, so every title must be a key there. Each child row pairs a place with the next
 * place in the same group to show the distance between them and the minutes to go; the last row of
 * a group hides that text. Group titles are comma-separated strings split across three header
 * fields.
 */
package vn.elvivik.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import vn.elvivik.R
import vn.elvivik.module.app.response.LBTripsPlaceResponse
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBLocationsUtil

/**
 * dataList must hold a list for every entry of titleList, or the `!!` lookups throw
 * NullPointerException.
 */
class LBTripsExpandableListAdapter(private val context: Context, private val titleList: List<String>,
                                   private val dataList: LinkedHashMap<String, ArrayList<LBTripsPlaceResponse>>) : BaseExpandableListAdapter() {
    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        // Finds the group's list through its title, so an index past the end of that list throws
        // IndexOutOfBoundsException.
        return this.dataList[this.titleList[listPosition]]!![expandedListPosition]
    }

    /**
     * Ids are positions within a group, so the same id repeats across groups; hasStableIds reports
     * false to match.
     */
    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        return expandedListPosition.toLong()
    }

    override fun getChildView(listPosition: Int, expandedListPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val pointTextView: TextView
        val nameTextView: TextView
        val startTimeTextView : TextView
        val durationTextView: TextView
        val addressTextView: TextView
        val distanceTextView: TextView
        val placeImageView: ImageView
        val typeImg: ImageView
        val transportImg: ImageView
        val current = this.getChild(listPosition, expandedListPosition) as LBTripsPlaceResponse
        // The following place is used for the distance; the last place is measured against itself
        val next: LBTripsPlaceResponse
        // With 3 places, positions 0 and 1 use the next place, while position 2 is the last, so
        // next is the place itself and its distance text is hidden below.
        if (expandedListPosition < this.dataList[this.getGroup(listPosition) as String]!!.size - 1) {
            next = this.getChild(listPosition, expandedListPosition + 1) as LBTripsPlaceResponse
        } else {
            next = this.getChild(listPosition, this.dataList[this.getGroup(listPosition) as String]!!.size - 1) as LBTripsPlaceResponse
        }
        // Rows are recycled: a new layout is inflated only when the list passes no view to reuse,
        // and it is inflated without a parent.
        if (convertView == null) {
            val layoutInflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.expandable_trip, null)
        }
        // Views are looked up again on every bind because no holder is cached on the row.
        pointTextView = convertView!!.findViewById<View>(R.id.pointTextView) as TextView
        nameTextView = convertView.findViewById<View>(R.id.nameTextView) as TextView
        startTimeTextView = convertView.findViewById<View>(R.id.startTimeTextView) as TextView
        durationTextView = convertView.findViewById<TextView>(R.id.durationTextView)
        addressTextView = convertView.findViewById<TextView>(R.id.addressTextView)
        distanceTextView = convertView.findViewById<TextView>(R.id.distanceTextView)
        placeImageView = convertView.findViewById<ImageView>(R.id.placeImageView)
        typeImg = convertView.findViewById<ImageView>(R.id.typeImageView)
        transportImg = convertView.findViewById<ImageView>(R.id.transportImageView)
        // Matching is exact and case-sensitive, so "Des" does not match "des" and falls through to
        // the generic location icon.
        if(current.placeType.equals("des",ignoreCase = false)){
            typeImg.setImageResource(R.drawable.ic_group_des)
        } else if (current.placeType.equals("res",ignoreCase = false)){
            typeImg.setImageResource(R.drawable.ic_group_res)
        } else if (current.placeType.equals("home",ignoreCase = false)){
            typeImg.setImageResource(R.drawable.ic_group_home)
        } else if (current.placeType.equals("shop",ignoreCase = false)){
            typeImg.setImageResource(R.drawable.ic_group_shop)
        } else if (current.placeType.equals("stop",ignoreCase = false)){
            typeImg.setImageResource(R.drawable.ic_group_stop)
        }else {
            typeImg.setImageResource(R.drawable.ic_location)
        }

        // Shows a 1-based stop number within the day, e.g. position 0 shows "1".
        pointTextView.text = (expandedListPosition+1).toString()

        // Any value outside transport-01 to transport-08 gets the same icon as transport-01.
        if(current.transport.equals("transport-01",ignoreCase = false)){
            transportImg.setImageResource(R.drawable.ic_transport_01)
        } else if (current.transport.equals("transport-02",ignoreCase = false)){
            transportImg.setImageResource(R.drawable.ic_transport_02)
        } else if (current.transport.equals("transport-03",ignoreCase = false)){
            transportImg.setImageResource(R.drawable.ic_transport_03)
        } else if (current.transport.equals("transport-04",ignoreCase = false)){
            transportImg.setImageResource(R.drawable.ic_transport_04)
        } else if (current.transport.equals("transport-05",ignoreCase = false)){
            transportImg.setImageResource(R.drawable.ic_transport_05)
        } else if (current.transport.equals("transport-06",ignoreCase = false)){
            transportImg.setImageResource(R.drawable.ic_transport_06)
        } else if (current.transport.equals("transport-07",ignoreCase = false)){
            transportImg.setImageResource(R.drawable.ic_transport_07)
        } else if (current.transport.equals("transport-08",ignoreCase = false)){
            transportImg.setImageResource(R.drawable.ic_transport_08)
        }  else {
            transportImg.setImageResource(R.drawable.ic_transport_01)
        }
        startTimeTextView.text = current.startTime
        // The duration field shows the place's end time behind an "Out time:" label.
        durationTextView.text = "Out time:" + current.endTime

        // All four coordinates must be non-null, or the bind throws before any distance is drawn.
        val lat1 = current.placeLatitude!!.toDouble()
        val lon1 = current.placeLongitude!!.toDouble()
        val lat2 = next.placeLatitude!!.toDouble()
        val lon2 = next.placeLongitude!!.toDouble()

        nameTextView.text = current.placeName!!.trim()
        // Glide loads the image asynchronously into the reused ImageView.
        Glide.with(context).load(current.placeImageUrl)
            .into(placeImageView)

       // Distance from this place to the next one, formatted by LBCommonUtil and followed by the
       // travel minutes with no space before "Min", e.g. a value of 15 ends in "15Min".
       val distance = LBLocationsUtil.calculateDistance(lat1, lon1, lat2, lon2)
        val distanceString: String = LBCommonUtil.getDistanceKMString(distance)

        distanceTextView.text =   distanceString + " " + current.timeMinuteToGo+ "Min"

        // Visibility is set in both branches because a recycled row may have been hidden when it
        // last showed a group's final place.
        if(expandedListPosition == this.dataList[this.getGroup(listPosition) as String]!!.size - 1 ){
            distanceTextView.visibility =  View.GONE
        } else {
            distanceTextView.visibility = View.VISIBLE
        }
        return convertView
    }

    override fun getChildrenCount(listPosition: Int): Int {
        return this.dataList[this.titleList[listPosition]]!!.size
    }

    override fun getGroup(listPosition: Int): Any {
        return this.titleList[listPosition]
    }

    override fun getGroupCount(): Int {
        return this.titleList.size
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    /**
     * The header needs a title with at least three comma-separated parts: "a,b,c" fills the three
     * fields, extra parts are ignored, and fewer than three throws ArrayIndexOutOfBoundsException.
     */
    override fun getGroupView(listPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val listTitle = this.getGroup(listPosition) as String
        if (convertView == null) {
            val layoutInflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.expandable_day, null)
        }
        val listObject = listTitle.split(",").toTypedArray()
        val listTitleTextView = convertView!!.findViewById<View>(R.id.listTitle) as TextView
        val listTitleTextView2 = convertView.findViewById<View>(R.id.listTitle2) as TextView
        val listTitleTextView3 = convertView.findViewById<View>(R.id.listTitle3) as TextView

        // Only the first title field is bold; the style is set on every bind, so recycled headers
        // keep it.
        listTitleTextView.setTypeface(null, Typeface.BOLD)
        listTitleTextView.text = listObject[0]
        listTitleTextView2.text = listObject[1]
        listTitleTextView3.text = listObject[2]
        return convertView
    }

    /**
     * Ids are plain positions, so they are not reported as stable.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Every place row can be selected.
     */
    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }


}
