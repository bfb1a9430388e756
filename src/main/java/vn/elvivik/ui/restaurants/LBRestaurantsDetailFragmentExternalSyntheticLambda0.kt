/*
 * Holds an option array, a fragment and six strings so that a dialog click can be handed on to the
 * fragment's handler.
 */
package vn.elvivik.ui.restaurants

import android.content.DialogInterface

class LBRestaurantsDetailFragmentExternalSyntheticLambda0(
    val options: Array<String>,
    val firstValue: String,
    val fragment: LBRestaurantsDetailFragment,
    val secondValue: String,
    val thirdValue: String,
    val fourthValue: String,
    val fifthValue: String,
    val sixthValue: String
) : DialogInterface.OnClickListener {

    /**
     * Passes every captured value, plus the dialog and the clicked index, to the static handler
     * unchanged and in declaration order.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        LBRestaurantsDetailFragment.onOptionDialogClick(options, firstValue, fragment, secondValue, thirdValue, fourthValue, fifthValue, sixthValue, dialog, which)
    }
}
