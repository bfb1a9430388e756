/*
 * Dialog click listener that captures a list of items, six strings and a detail fragment, and
 * forwards every click to LBDestinationsDetailFragment.onDialogClick.
 */
package vn.elvivik.ui.destinations

import android.content.DialogInterface

class LBDestinationsDetailFragmentClickListener(
    val items: Array<String?>?,
    val first: String?,
    val fragment: LBDestinationsDetailFragment,
    val second: String?,
    val third: String?,
    val fourth: String?,
    val fifth: String?,
    val sixth: String?
) : DialogInterface.OnClickListener {
    /**
     * Passes the captured values unchanged, adding the dialog and the index of the tapped item.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        LBDestinationsDetailFragment.onDialogClick(
            items,
            first,
            fragment,
            second,
            third,
            fourth,
            fifth,
            sixth,
            dialog,
            which
        )
    }
}
