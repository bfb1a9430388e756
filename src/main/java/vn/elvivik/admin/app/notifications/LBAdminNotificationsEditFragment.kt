/*
 * Shows one notification's fields in editable text boxes on an admin screen. The notification
 * arrives as a parcelable under the key notifications. onViewCreated binds the twelve EditTexts
 * and then copies each field into its box, while onResume only sets the navigation title.
 */
package vn.elvivik.admin.app.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import vn.elvivik.R
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBNotificationsParcelable

class LBAdminNotificationsEditFragment : LBBaseFragment() {

     // MARK: Layout ()
     private lateinit var codeEditText: EditText
     /**
      * Each box pairs with the LBNotificationsParcelable field of the same stem, for example
      * regionCodeEditText shows regionCode.
      */
     private lateinit var regionCodeEditText: EditText
     private lateinit var longbalanCodeEditText: EditText
     private lateinit var nameEditText: EditText
     private lateinit var imageUrlEditText: EditText
     private lateinit var webEditText: EditText
     private lateinit var contentEditText: EditText
     private lateinit var updateDateEditText: EditText
     private lateinit var statusEditText: EditText
     private lateinit var regionNameEditText: EditText
     private lateinit var longbalanNameEditText: EditText
     private lateinit var hostImageUrlEditText: EditText

     /**
      * Every id looked up here has to be present in the admin_notifications_edit_fragment layout
      * inflated in onCreateView.
      */
     private fun initView(view: View) {
          codeEditText = view.findViewById(R.id.codeEditText)
          regionCodeEditText = view.findViewById(R.id.regionCodeEditText)
          longbalanCodeEditText = view.findViewById(R.id.longbalanCodeEditText)
          nameEditText = view.findViewById(R.id.nameEditText)
          imageUrlEditText = view.findViewById(R.id.imageUrlEditText)
          webEditText = view.findViewById(R.id.webEditText)
          contentEditText = view.findViewById(R.id.contentEditText)
          updateDateEditText = view.findViewById(R.id.updateDateEditText)
          statusEditText = view.findViewById(R.id.statusEditText)
          regionNameEditText = view.findViewById(R.id.regionNameEditText)
          longbalanNameEditText = view.findViewById(R.id.longbalanNameEditText)
          hostImageUrlEditText = view.findViewById(R.id.hostImageUrlEditText)
     }

     private fun initData() {
          // The base helper is asked for the notifications extra typed as
          // LBNotificationsParcelable; its non-null result lets every field below be read
          // directly.
          val obj = getParcelable("notifications", LBNotificationsParcelable::class.java
          )

          codeEditText.setText(obj.code)
          regionCodeEditText.setText(obj.regionCode)
          longbalanCodeEditText.setText(obj.longbalanCode)
          nameEditText.setText(obj.name)
          imageUrlEditText.setText(obj.imageUrl)
          webEditText.setText(obj.web)
          contentEditText.setText(obj.content)
          updateDateEditText.setText(obj.updateDate)
          // status is the only field passed through toString, so the box receives its string form
          // rather than the value itself.
          statusEditText.setText(obj.status.toString())
          regionNameEditText.setText(obj.regionName)
          longbalanNameEditText.setText(obj.longbalanName)
          hostImageUrlEditText.setText(obj.hostImageUrl)
     }

     override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
     ): View {
          // Only inflates the layout; the boxes are bound in onViewCreated once this root exists.
          return inflater.inflate(R.layout.admin_notifications_edit_fragment, container, false)
     }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
          super.onViewCreated(view, savedInstanceState)

          // Views must be bound before filling the fields, since the lateinit fields would
          // otherwise throw on first access.
          // Initialize views
          initView(view)
          // Fill the fields with the notification passed from the previous screen
          initData()
     }

     /**
      * Views are looked up and fields filled once when the view is created, so text typed into
      * the fields is kept when the screen comes back.
      */
     override fun onResume() {
          super.onResume()

          // The title is set on every resume, so it is put back each time this screen returns to
          // the front.
          setTitleNavigation("Admin Notifications Edit")
     }

}
