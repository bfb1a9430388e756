package vn.elvivik.ui.common.youtube

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import vn.elvivik.R
import vn.elvivik.base.LBBaseFragment

/**
 * Plays a YouTube video in a web view: DF_YOUTUBE_ID is an 11-character video id or a youtube link.
 */
class LBCommonYoutubeFragment : LBBaseFragment() {

    private var title     = ""
    private var youtubeId = ""

    private lateinit var wv:WebView

    /**
     * @return - the embed page of the video; a link is reduced to its 11-character id
     */
    fun getEmbedUrl(youtube:String):String {
        val id = Regex("(?:v=|youtu\\.be/|embed/|shorts/)([\\w-]{11})").find(youtube)?.groupValues?.get(1) ?: youtube.trim()
        return "https://www.youtube.com/embed/$id"
    }

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Whenever arguments exist, both keys are required, because a missing one throws here.
            title     = it.getString("DF_TITLE")!!
            youtubeId = it.getString("DF_YOUTUBE_ID")!!
        }
    }

    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?):View? {
        val view = inflater.inflate(R.layout.common_web_fragment, container, false)
        wv = view.findViewById(R.id.webView)
        wv.settings.javaScriptEnabled = true
        wv.webChromeClient = WebChromeClient()
        return view
    }

    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        // wv is only assigned in onCreateView, which runs before this method.
        wv.loadUrl(getEmbedUrl(youtubeId))
    }

    override fun onResume() {
        super.onResume()
        setTitleNavigation(title)
    }
}
