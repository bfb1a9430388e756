/*
 * Holds a dialog's items, title, owning fragment and four texts so that a click can pass them all
 * to the fragment's shared handler.
 */
package vn.elvivik.ui.stop

import android.content.DialogInterface

// Forwards the dialog click together with the captured values to the fragment.
class LBStopDetailDialogClickListener public constructor(public final val items: Array<String>, public final val title: String, public final val fragment: LBStopDetailFragment, public final val firstText: String, public final val secondText: String, public final val thirdText: String, public final val fourthText: String) : DialogInterface.OnClickListener {
    /**
     * For a list dialog, which is the index of the tapped item; for a dialog button, it is a
     * negative button constant. It is passed on unchanged, along with the dialog.
     */
    public override fun onClick(dialog: DialogInterface, which: Int) {
        LBStopDetailFragment.onDialogClick(
            items, title, fragment, firstText, secondText,
            thirdText, fourthText, dialog, which
        )
    }
}
