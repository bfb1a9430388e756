package vn.elvivik.ui.utilities

import android.content.DialogInterface

/** Click listener for the safe map bottom sheet; forwards the captured values to the fragment. */
class LBUtilitiesDetailFragmentExternalSyntheticLambda5(
    val items: Array<String>?,
    val key: String?,
    val fragment: LBUtilitiesDetailFragment?,
    val value1: String?,
    val value2: String?,
    val value3: String?,
    val value4: String?
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        // Passes every captured value through unchanged, with the dialog and the clicked index
        // last, to the fragment's static handler.
        LBUtilitiesDetailFragment.onSafeMapBottomSheetClick(items, key, fragment, value1, value2, value3, value4, dialogInterface, i)
    }
}
