/*
 * Shows HTML content as plain text and reads it aloud with Android's TextToSpeech, controlled by a
 * single toggle button. onCreate reads the title, the HTML and the Vietnamese flag. onCreateView
 * binds the views and the click handler, and onViewCreated fills in the title, button label and
 * text. The first press creates the engine lazily. The engine then calls onInit asynchronously,
 * which picks vi-VN or US English and speaks the content. isSpeak mirrors the button label, and
 * onDestroy stops and shuts the engine down.
 */
package vn.elvivik.ui.common.speech

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import java.util.Locale
import vn.elvivik.R
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.utils.LBCommonUtil

class LBCommonSpeechFragment : LBBaseFragment(), TextToSpeech.OnInitListener {

    private lateinit var textView : TextView
    private lateinit var audioButton : Button
    private var tts: TextToSpeech? = null
    private var title: String? = null
    private var htmlContent: String? = null

    private var content: String? = null
    private var isSpeak = false
    /**
     * This defaults to true until initState overwrites it in onCreate.
     */
    private var isVN = true

    private fun initView(view : View){

        textView = view.findViewById(R.id.textView)
        audioButton = view.findViewById(R.id.audioButton)

    }

    /**
     * init language
     */
    private fun initLanguage(){
        audioButton.text = if(isVN)"Nghe thuyết minh" else "Audio guide"
    }

    private fun initViewModel(){

        // Html.fromHtml strips the markup, and toString drops any spans, so the view and the
        // speech engine both get plain text.
        textView.text = Html.fromHtml(htmlContent).toString()
    }

    private fun initData(){
        // The button handler reads the text again on every press, so this copy is only the initial
        // value.
        content = textView.text.toString()
    }

    private fun initState(){
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
    }

    private fun initAction() {

        audioButton.setOnClickListener {

            if(!isSpeak){

                // On the first press the engine is still initializing, so the speakOut below runs
                // before onInit. onInit speaks the content again once the language is set. Later
                // presses reuse the ready engine.
                if(tts == null){
                    tts = TextToSpeech(this.requireContext(), this)
                }

                content = textView.text.toString()
                speakOut(content!!)

                audioButton.text = if(isVN)"Dừng nghe" else "Stop Audio"

                isSpeak = true
            }else{
                audioButton.text = if(isVN)"Nghe thuyết minh" else "Audio guide"

                isSpeak = false
                // stop halts the current utterance but keeps the engine, so the next press can
                // speak without initializing again.
                tts!!.stop()
            }
        }
    }

    // this method converts the text to speech.
    fun speakText() {
        // this will convert the text
        // to speech and play that.
        tts!!.speak(content, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    private fun speakOut(message: String) {
        // QUEUE_FLUSH drops anything playing or queued, so each press starts from the beginning of
        // the text.
        tts!!.speak(message, TextToSpeech.QUEUE_FLUSH, null, null)
    }


    override fun onInit(status: Int) {

        if (status == TextToSpeech.SUCCESS) {
            // Vietnamese or US English as language for tts
            val vi = Locale("vi", "VN")
            val en = Locale.US

            val result = if(isVN){
                tts!!.setLanguage(vi)
            }else{
                tts!!.setLanguage(en)
            }

            // For either of these results, only a toast is shown and nothing is spoken.
            if (result == TextToSpeech.LANG_MISSING_DATA
                || result == TextToSpeech.LANG_NOT_SUPPORTED
            ) {
                Toast.makeText(this.requireContext(), "This Language is not supported", Toast.LENGTH_SHORT).show()
            } else {
                speakOut(content!!)
            }
        } else {
            Toast.makeText(this.requireContext(), "Initilization Failed!",Toast.LENGTH_SHORT).show()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            title = arguments?.getString("DF_TITLE")
            htmlContent = arguments?.getString("LB_CONTENT")
        }

        // This runs whether or not there are arguments, so isVN is set before initLanguage reads
        // it in onViewCreated.
        initState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.common_speech_fragment, container, false)
        initView(view)
        // initAction must come after initView because the handler uses audioButton.
        initAction()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitleNavigation(title!!)
        // init language
        initLanguage()

        // The flag is reset each time the view is created, to match the label that initLanguage
        // just set.
        isSpeak = false

        // view model
        initViewModel()

        // data
        initData()
    }

    override fun onDestroy() {
        // shutdown releases the engine's resources, so the engine cannot be used after this point.
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
            isSpeak = false
        }

        super.onDestroy()
    }
}
