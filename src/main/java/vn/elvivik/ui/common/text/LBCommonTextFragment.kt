/*
 * Shows a block of HTML from the fragment arguments under a navigation title. onCreate reads the
 * title and content and rewrites relative upload image paths to absolute ones. onCreateView
 * inflates the layout and finds the text view. onViewCreated sets the title and renders the HTML,
 * so it needs both the stored strings and the text view from the earlier steps.
 */
package vn.elvivik.ui.common.text

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import vn.elvivik.R
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.utils.LBHtmlImageGetterUtil

class LBCommonTextFragment : LBBaseFragment() {

    /**
     * Set only in onCreate, and only when arguments exist; onViewCreated asserts both title and
     * content are non-null.
     */
    private var title:String?      = null
    private var content:String?    = null
    private var isHtml             = false

    private lateinit var textView:TextView

    // Turns relative upload image paths into absolute URLs
    private fun replaceImageUrl(content:String):String {
        // Only this exact text, with an empty alt before src, is rewritten; img tags with other
        // attributes or another order keep their relative path.
        return content.replace("<img alt=\"\" src=\"/uploads/","<img alt=\"\" src=\"http://uploads.example:6003/uploads/")
    }

    private fun initView(view:View) {
        textView = view.findViewById(R.id.textView)
    }

    private fun displayHtml(html:String) {
        val htmlImageGetter = LBHtmlImageGetterUtil(resources, textView)
        // Flag 0 is legacy mode; the image getter resolves each img source, and with no tag
        // handler unknown tags are ignored.
        val spanned = HtmlCompat.fromHtml(html, 0, htmlImageGetter, null)
        // Without LinkMovementMethod the link spans are drawn but tapping them does nothing.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spanned
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            title   = it.getString("DF_TITLE")
            // A missing LB_CONTENT throws here, while a missing DF_TITLE only fails later at
            // title!! in onViewCreated.
            val dataContent = it.getString("LB_CONTENT")!!
            content = replaceImageUrl(dataContent)
            Log.d("LBCommonTextFragment", "content replace:"+content)
        }
    }

    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?):View? {
        val view = inflater.inflate(R.layout.common_text_fragment, container,false)
        initView(view)
        return view
    }

    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        setTitleNavigation(title!!)
        displayHtml(content!!)
    }

}
