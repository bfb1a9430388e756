/*
 * Shows a web page in a WebView, with the URL and navigation title taken from the fragment
 * arguments. onCreate stores both strings, and onCreateView finds and configures the WebView.
 * onViewCreated loads the stored URL, and onResume sets the title each time the fragment returns
 * to the foreground.
 */
package vn.elvivik.ui.common.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import vn.elvivik.R
import vn.elvivik.base.LBBaseFragment

class LBCommonWebFragment : LBBaseFragment() {

    /**
     * Nothing shown changes this value, so initView always takes the WebViewClient branch.
     */
    private var typeWeb   = "Client"
    private var title     = ""
    private var url       = ""

    private lateinit var wv:WebView

    fun initView(view:View) {
        wv = view.findViewById(R.id.webView)

        wv.settings.javaScriptEnabled = true
        if(typeWeb == "Client") {
            // A default WebViewClient keeps link navigation inside this WebView rather than
            // handing it to another app.
            wv.webViewClient = WebViewClient()
        }
        else {
            wv.webChromeClient  = WebChromeClient()
        }
    }

    /**
     * Turns on JavaScript, plugins, file access and hardware layers for the given WebView. It then
     * loads DF_WEB_URL from the host activity's intent, not from the fragment arguments, and uses
     * the default home page when that key is absent. It throws if the intent has no extras and
     * returns true to mark the load as handled.
     */
    fun shouldOverrideUrlLoading(wv:WebView?, url:String?):Boolean {
        wv!!.settings.javaScriptEnabled   = true
        wv.settings.pluginState         = WebSettings.PluginState.ON
        wv.settings.allowFileAccess     = true
        wv.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        wv.webChromeClient = WebChromeClient()

        val intent  = requireActivity().intent
        var dfWebUrl = intent.extras!!.getString("DF_WEB_URL")
        if(dfWebUrl == null) dfWebUrl = "https://home.example"
        wv.loadUrl(dfWebUrl)
        return true
    }

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Both keys are required, or !! throws. With no arguments the fields stay empty
            // strings.
            title = it.getString("DF_TITLE")!!
            url   = it.getString("DF_WEB_URL")!!
        }
    }

    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?):View? {
        val view = inflater.inflate(R.layout.common_web_fragment, container, false)
        initView(view)
        return view
    }

    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        // Loads the URL stored in onCreate, which is an empty string when there were no arguments.
        wv.loadUrl(url)
    }
    override fun onResume() {
        super.onResume()
        setTitleNavigation(title)
    }
}
