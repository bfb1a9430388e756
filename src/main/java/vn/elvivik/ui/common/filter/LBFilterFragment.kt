/*
 * Shows a filter screen where the user picks one of three sort orders and one of four minimum-star
 * levels, with every label in Vietnamese or English. The lifecycle sets it up in order: onCreate
 * reads the locale flag and the two highlight colors, onCreateView inflates the layout and wires
 * the buttons, and onViewCreated writes the labels. Each button click stores an index in sortType
 * or starType and repaints its button group. Tapping the menu's right item sends both indices to
 * the parent fragment manager as a fragment result and pops this screen off the back stack.
 */
package vn.elvivik.ui.common.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import vn.elvivik.R
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.utils.LBCommonUtil

/**
 * The chosen filter lives only in the two index fields, and nothing here writes them to
 * savedInstanceState.
 */
class LBFilterFragment : LBBaseFragment() {
    private var isVN = false
    private var regionCode: String? = null
    private var languageCode: String? = null
    private lateinit var sortTextView: TextView
    private lateinit var numberStarTextView: TextView
    private lateinit var categoryTextView: TextView
    private lateinit var distanceButton: Button
    private lateinit var rankedButton: Button
    private lateinit var reviewButton: Button
    private lateinit var allStarButton: Button
    private lateinit var threeStarButton: Button
    private lateinit var fourStarButton: Button
    private lateinit var fiveStarButton: Button
    private lateinit var allCategoryButton: Button

    /**
     * Starts at 0 and is sent unchanged as DF_SORT_TYPE when the user confirms.
     */
    private var sortType = 0 // 0: Distance, 1: Ranked, 2: Review
    /**
     * The index is sent, not a star count, so the receiver must map it; for example 3 comes from
     * fiveStarButton, whose label says above 4.5 stars.
     */
    private var starType = 0 // 0: All, 1: Star 3, 2: Star 4, 3: Star 4.5
    /**
     * Holds resolved color ints rather than resource ids. The two colors are used crosswise: the
     * chosen button gets colorSelected as background and colorUnSelected as text, and the other
     * buttons get the reverse.
     */
    private var colorSelected = 0
    private var colorUnSelected = 0

    /**
     * Assigns every lateinit view field, so it must run before initLanguage, bindingSort or
     * bindingStar; reading one of those fields earlier throws
     * UninitializedPropertyAccessException.
     */
    private fun initView(view:View) {
        sortTextView = view.findViewById(R.id.sortTextView)
        numberStarTextView = view.findViewById(R.id.numberStarTextView)
        categoryTextView = view.findViewById(R.id.categoryTextView)
        distanceButton = view.findViewById(R.id.distanceButton)
        rankedButton = view.findViewById(R.id.rankedButton)
        reviewButton = view.findViewById(R.id.reviewButton)
        allStarButton = view.findViewById(R.id.allStarButton)
        threeStarButton = view.findViewById(R.id.threeStarButton)
        fourStarButton = view.findViewById(R.id.fourStarButton)
        fiveStarButton = view.findViewById(R.id.fiveStarButton)
        allCategoryButton = view.findViewById(R.id.allCategoryButton)

        // The category row is hidden, and no code in this class sets its label.
        allCategoryButton.visibility = View.GONE
        categoryTextView.visibility = View.GONE

        // Each listener writes the field first and then repaints, because the field, not the
        // button colors, is what gets sent on confirm.
        distanceButton.setOnClickListener {
            sortType = 0
            bindingSort(sortType)
        }
        rankedButton.setOnClickListener {
            sortType = 1
            bindingSort(sortType)
        }
        reviewButton.setOnClickListener {
            sortType = 2
            bindingSort(sortType)
        }
        allStarButton.setOnClickListener {
            starType = 0
            bindingStar(starType)
        }
        threeStarButton.setOnClickListener {
            starType = 1
            bindingStar(starType)
        }
        fourStarButton.setOnClickListener {
            starType = 2
            bindingStar(starType)
        }
        fiveStarButton.setOnClickListener {
            starType = 3
            bindingStar(starType)
        }
    }

    /**
     * Runs from onCreate, before any view exists, so isVN and both colors are ready when the
     * labels are written and the buttons are painted.
     */
    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
        colorSelected = ContextCompat.getColor(requireContext(), R.color.colorButtonSelectedBackground)
        colorUnSelected = ContextCompat.getColor(requireContext(), R.color.colorButtonUnSelectedBackground)
    }

    /**
     * Picks between two hard-coded strings per widget using isVN, so a language other than
     * Vietnamese gets English.
     */
    private fun initLanguage() {
        sortTextView.text = if (isVN) "Sắp xếp" else "Sorted"
        numberStarTextView.text = if (isVN) "Số sao" else "Number Star"
        categoryTextView.text
        distanceButton.text = if (isVN) "Khoảng cách" else "Distance"
        rankedButton.text = if (isVN) "Thứ hạng" else "Ranked"
        reviewButton.text = if (isVN) "Đánh giá" else "Review"
        allStarButton.text = if (isVN) "Tất cả" else "All"
        threeStarButton.text =  if (isVN) "Trên 3 sao" else "Greater Than 3 Star"
        fourStarButton.text = if (isVN) "Trên 4 sao" else "Greater Than 4 Star"
        fiveStarButton.text = if (isVN) "Trên 4.5 sao" else "Greater Than 4.5 Star"
        setTitleNavigation(if (isVN) "Lọc" else "Filter")
    }

    /**
     * Sets up the view state, which is only the labels here.
     */
    private fun initStateView() {
        initLanguage()
    }

    /**
     * Highlights exactly one of the three sort buttons and inverts the other two. With sortType 1,
     * rankedButton gets colorSelected as background and the other two get colorUnSelected. Any
     * value outside 0..2 matches no branch and leaves the colors as they were.
     */
    private fun bindingSort(sortType: Int) {
        if (sortType == 0) {
            distanceButton.setBackgroundColor(colorSelected)
            distanceButton.setTextColor(colorUnSelected)
            rankedButton.setBackgroundColor(colorUnSelected)
            rankedButton.setTextColor(colorSelected)
            reviewButton.setBackgroundColor(colorUnSelected)
            reviewButton.setTextColor(colorSelected)
        }

        if (sortType == 1) {
            distanceButton.setBackgroundColor(colorUnSelected)
            distanceButton.setTextColor(colorSelected)
            rankedButton.setBackgroundColor(colorSelected)
            rankedButton.setTextColor(colorUnSelected)
            reviewButton.setBackgroundColor(colorUnSelected)
            reviewButton.setTextColor(colorSelected)
        }

        if (sortType == 2) {
            distanceButton.setBackgroundColor(colorUnSelected)
            distanceButton.setTextColor(colorSelected)
            rankedButton.setBackgroundColor(colorUnSelected)
            rankedButton.setTextColor(colorSelected)
            reviewButton.setBackgroundColor(colorSelected)
            reviewButton.setTextColor(colorUnSelected)
        }
    }

    /**
     * Works like bindingSort over four buttons. With starType 2, only fourStarButton is painted as
     * chosen. Values outside 0..3 change nothing.
     */
    private fun bindingStar(starType:Int){
        if (starType == 0) {
            allStarButton.setBackgroundColor(colorSelected)
            allStarButton.setTextColor(colorUnSelected)
            threeStarButton.setBackgroundColor(colorUnSelected)
            threeStarButton.setTextColor(colorSelected)
            fourStarButton.setBackgroundColor(colorUnSelected)
            fourStarButton.setTextColor(colorSelected)
            fiveStarButton.setBackgroundColor(colorUnSelected)
            fiveStarButton.setTextColor(colorSelected)
        }

        if (starType == 1) {
            allStarButton.setBackgroundColor(colorUnSelected)
            allStarButton.setTextColor(colorSelected)
            threeStarButton.setBackgroundColor(colorSelected)
            threeStarButton.setTextColor(colorUnSelected)
            fourStarButton.setBackgroundColor(colorUnSelected)
            fourStarButton.setTextColor(colorSelected)
            fiveStarButton.setBackgroundColor(colorUnSelected)
            fiveStarButton.setTextColor(colorSelected)
        }

        if (starType == 2) {
            allStarButton.setBackgroundColor(colorUnSelected)
            allStarButton.setTextColor(colorSelected)
            threeStarButton.setBackgroundColor(colorUnSelected)
            threeStarButton.setTextColor(colorSelected)
            fourStarButton.setBackgroundColor(colorSelected)
            fourStarButton.setTextColor(colorUnSelected)
            fiveStarButton.setBackgroundColor(colorUnSelected)
            fiveStarButton.setTextColor(colorSelected)
        }

        if (starType == 3) {
            allStarButton.setBackgroundColor(colorUnSelected)
            allStarButton.setTextColor(colorSelected)
            threeStarButton.setBackgroundColor(colorUnSelected)
            threeStarButton.setTextColor(colorSelected)
            fourStarButton.setBackgroundColor(colorUnSelected)
            fourStarButton.setTextColor(colorSelected)
            fiveStarButton.setBackgroundColor(colorSelected)
            fiveStarButton.setTextColor(colorUnSelected)
        }
    }

    /**
     * Called because onCreate turned on setHasOptionsMenu(true); right_menu supplies the item used
     * as Done.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.right_menu, menu)
    }

    /**
     * Runs before the menu is shown and replaces the inflated title of rightItem with the
     * language-specific text.
     */
    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.rightItem)
        item.title = if (isVN) "Hoàn thành" else "Done"
    }

    /**
     * Sends a nested bundle. The outer key DF_BUNDLE_KEY_FILTER holds an inner bundle with both
     * indices, so a listener on DF_REQUEST_KEY_FILTER must unwrap both levels. For example, Ranked
     * with four stars sends DF_SORT_TYPE 1 and DF_NUMBER_STAR 2. The result is set before
     * popBackStack, and returning true marks the click as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.rightItem) {
            val bundle = bundleOf("DF_SORT_TYPE" to sortType, "DF_NUMBER_STAR" to starType)
            parentFragmentManager.setFragmentResult("DF_REQUEST_KEY_FILTER", bundleOf("DF_BUNDLE_KEY_FILTER" to bundle))
            parentFragmentManager.popBackStack()
            true
        } else {
            // Any other menu item is passed on to the default handling.
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * initState runs here, while there is still no view, so the locale flag and the colors exist
     * before onViewCreated needs them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initState()
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container.
        val view = inflater.inflate(R.layout.filter_fragment, container, false)
        initView(view)
        return view
    }

    /**
     * Writes the labels only after onCreateView has filled the lateinit view fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStateView()
    }
}
