/*
 * Dialog click handler holding one item's fields and forwarding them, with the dialog and clicked
 * index, to the fragment's checkViewAndRequest on each click.
 */
package vn.elvivik.ui.homes

import android.content.DialogInterface

class HomesDetailClickListener(private val itemModel: Array<String>,
                               private val action: String,
                               private val fragment: LBHomesDetailFragment,
                               private val id: String,
                               private val mime: String,
                               private val extension: String,
                               private val code: String,
                               private val name: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {

        // The fragment is passed both as the receiver and as an argument.
        fragment.checkViewAndRequest(itemModel, action, fragment, id,
                mime, extension, code, name, dialog, which)

    }
}
