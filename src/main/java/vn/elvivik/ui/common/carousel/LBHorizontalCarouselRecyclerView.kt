package vn.elvivik.ui.common.carousel

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/*---------------------------------------------------------------------------------------------------*/
/**
 * The top carousel of the group and detail screens: a RecyclerView that scrolls its cells
 * horizontally. Layouts use it as an XML tag; screens either set a layout manager and an adapter
 * themselves or hand the adapter to initialize.
 */
class LBHorizontalCarouselRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Lays the cells out in one horizontal row and shows the given adapter's items.
     */
    fun initialize(newAdapter: Adapter<*>) {
        // The row scrolls sideways with reverseLayout false, so item 0 sits at the start edge.
        // This call replaces any layout manager or adapter a screen set earlier.
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = newAdapter
    }
}
/*---------------------------------------------------------------------------------------------------*/
