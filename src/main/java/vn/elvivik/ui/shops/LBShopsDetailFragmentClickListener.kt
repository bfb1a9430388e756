/*
 * Adapts a dialog click to the fragment's static onDialogClick handler, carrying the choices,
 * label, fragment and five strings captured when the listener was built.
 */
package vn.elvivik.ui.shops

import android.content.DialogInterface

class LBShopsDetailFragmentClickListener(
    private val choices: Array<String>,
    private val label: String,
    private val fragment: LBShopsDetailFragment,
    private val text1: String,
    private val text2: String,
    private val text3: String,
    private val text4: String,
    private val text5: String
) : DialogInterface.OnClickListener {
    /**
     * Forwards every captured value plus the dialog and clicked index unchanged.
     */
    override fun onClick(dialog: DialogInterface, which: Int) = LBShopsDetailFragment.onDialogClick(
        choices, label, fragment, text1, text2, text3, text4, text5, dialog, which
    )
}
