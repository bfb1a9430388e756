package vn.elvivik.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import java.io.Serializable
import java.net.Inet4Address
import java.net.NetworkInterface
import vn.elvivik.R
import vn.elvivik.ui.common.audio.LBCommonAudioFragment
import vn.elvivik.ui.common.photo.LBCommonPhotoFragment
import vn.elvivik.ui.common.speech.LBCommonSpeechFragment
import vn.elvivik.ui.common.text.LBCommonTextFragment
import vn.elvivik.ui.common.video.LBCommonVideoFragment
import vn.elvivik.ui.common.web.LBCommonWebFragment
import vn.elvivik.ui.common.youtube.LBCommonYoutubeFragment

/**
 * Lớp LBBaseFragment cha cho tất cả Fragment
 *
 */
abstract class LBBaseFragment : Fragment() {

    /**
     * @param titleString - Tên tiêu đề áp dụng cho màn Fragment con
     */
    fun setTitleNavigation(titleString: String) {
        (activity as AppCompatActivity).supportActionBar?.title = titleString
        (activity as AppCompatActivity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        )
    }

    /**
     * Lấy ra địa chỉ IPv4 (không phải loopback) đầu tiên của thiết bị
     * @return - IPv4 host address
     */
    fun getIpv4HostAddress(): String {
        // map is inline, so the return inside let leaves the whole function. The result is the
        // first non-loopback IPv4 address of the first interface that has one, in enumeration
        // order.
        NetworkInterface.getNetworkInterfaces()?.toList()?.map { networkInterface ->
            networkInterface.inetAddresses?.toList()?.find {
                !it.isLoopbackAddress && it is Inet4Address
            }?.let { return it.hostAddress }
        }
        // Reached when no interface qualifies or getNetworkInterfaces returns null; callers get ""
        // rather than null.
        return ""
    }

    /**
     * @param container - Tên layout container sẽ thay thế
     * @param fragment - Tên lớp Fragment
     * @param nameFragment - Tên theo `getName()` cũa fragment tham chiếu
     */
    fun replaceFragmentAndAddToStack(container: Int, fragment: Fragment, nameFragment: String) {
        // Uses the activity's fragment manager, not childFragmentManager, so container must be a
        // view id in the activity layout. requireActivity throws when the fragment is detached.
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(container, fragment)
        // The named entry lets Back restore the replaced fragment and lets popBackStack(name, ...)
        // target it.
        fragmentTransaction.addToBackStack(nameFragment)
        // commit is asynchronous and throws IllegalStateException if the activity has already
        // saved its state.
        fragmentTransaction.commit()
    }

    /**
     * @param container - Tên layout container sẽ thay thế
     * @param fragment - Tên lớp Fragment
     */
    fun replaceFragment(container: Int, fragment: Fragment) {
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(container, fragment)
        // Back does not undo this replace, and any later addToBackStack on this transaction would
        // throw.
        fragmentTransaction.disallowAddToBackStack()
        fragmentTransaction.commit()
    }

    /**
     * @param container - Tên layout container sẽ thay thế
     * @param fragment - Tên lớp Fragment
     * @param nameFragment - Tên theo `getName()` cũa fragment tham chiếu
     */
    fun addFragmentAndAddToStack(container: Int, fragment: Fragment, nameFragment: String) {
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // add keeps whatever is already in the container, so the new fragment's view is layered
        // over it.
        fragmentTransaction.add(container, fragment)
        fragmentTransaction.addToBackStack(nameFragment)
        fragmentTransaction.commit()
    }

    /**
     * @param container - Tên layout container sẽ thay thế
     * @param fragment - Tên lớp Fragment
     */
    fun addFragmentWithIntent(container: Int, fragment: Fragment, intent:Intent) {
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // Arguments must be set before the fragment is added. The intent only carries extras and
        // is never started; with no extras the arguments become null.
        fragment.arguments = intent.extras
        fragmentTransaction.add(container, fragment)
        fragmentTransaction.commit()
    }

    /**
     * @param container - Tên layout container sẽ thay thế
     * @param fragment - Tên lớp Fragment
     */
    fun addFragmentAndAddToStackWithIntent(container: Int, fragment: Fragment, nameFragment: String, intent:Intent) {
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragment.arguments = intent.extras
        fragmentTransaction.add(container, fragment)
        fragmentTransaction.addToBackStack(nameFragment)
        fragmentTransaction.commit()
    }

    /**
     * @param container - Tên layout container sẽ thay thế
     * @param fragment - Tên lớp Fragment
     */
    fun addFragment(container: Int, fragment: Fragment) {
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(container, fragment)
        fragmentTransaction.commit()
    }

    /**
     * @param container - Tên layout container sẽ thay thế
     * @param fragment - Tên lớp Fragment
     * @param nameFragment - Tên theo `getName()` cũa fragment tham chiếu
     */
    fun replaceFragmentAddToBackStackWithIntent(
        container: Int,
        fragment: Fragment,
        nameFragment: String,
        intent: Intent
    ) {
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragment.arguments = intent.extras
        fragmentTransaction.replace(container, fragment)
        fragmentTransaction.addToBackStack(nameFragment)

        fragmentTransaction.commit()
    }

    /**
     * @param fragment - Tên lớp Fragment
     * @param nameFragment - Tên theo `getName()` cũa fragment tham chiếu
     */
    fun replaceFragmentAddToBackStackWithIntent(fragment: Fragment, nameFragment: String, intent: Intent) {
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragment.arguments = intent.extras
        // This overload always targets R.id.container in the activity layout.
        fragmentTransaction.replace(R.id.container, fragment)
        fragmentTransaction.addToBackStack(nameFragment)

        fragmentTransaction.commit()
    }

    /**
     * @param activity Lớp đích hay Activity cần chuyển đến
     */
    fun moveActivity(activity: Activity) {
        // Only the runtime class of the given instance is used; that instance itself is not
        // started or shown.
        val intent = Intent(requireContext(), activity.javaClass)
        this.startActivity(intent)
    }

    /**
     * Sự kiện quay lại trang trước đó
     */
    fun onBackPressed() {
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // Removes only this fragment and is not recorded on the back stack, so existing back stack
        // entries are left untouched.
        fragmentTransaction.remove(this).commit()
    }

    /**
     * Xoá toàn bộ back stack, hoặc đóng Activity nếu back stack rỗng
     */
    fun onBackPressedPopBackStack() {
        val fm = requireActivity().supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, returning to the state
            // before the first addToBackStack.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            // Only when there is nothing to pop does Back close the host activity.
            requireActivity().finish()
        }
    }

    /**
     * Đóng Fragment cũ
     */
    fun closeFragment() {
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.remove(this).commit()
    }

    /**
     * Ẩn bàn phím cho Fragment
     */
    fun hideKeyboard() {
        // The cast throws when the fragment has no activity, because null cannot be cast to
        // InputMethodManager.
        val imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Find the currently focused view, so we can grab the correct window token from it.
        var view = activity?.currentFocus
        // If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Hiển thị thông báo dưới Fragment
     * @param message Nội dung chỉ dẫn, mã lỗi...
     */
    fun showAlertMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Lấy dữ liệu Parcelable từ bundle của Fragment
     */
    inline fun <reified T : Parcelable> Fragment.getParcelable(
        name: String, clazz: Class<T>
    ): T = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // API 33 added the typed getParcelable; older versions use the untyped form. Either way !!
        // throws when the key is absent, and requireArguments throws when no arguments were set.
        requireArguments().getParcelable(name, clazz)!!
    } else {
        @Suppress("DEPRECATION")
        requireArguments().getParcelable(name)!!
    }

    /**
     * Lấy dữ liệu Serializable từ intent của Activity
     */
    inline fun <reified T : Serializable> Fragment.getSerializable(
        name: String, clazz: Class<T>
    ): T = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Reads from the host activity's intent, not from this fragment's arguments, so extras
        // passed through the module helpers are not visible here.
        requireActivity().intent.getSerializableExtra(name, clazz)!!
    } else {
        // T is reified, so this cast is checked and throws ClassCastException when the stored
        // value has another type.
        @Suppress("DEPRECATION")
        requireActivity().intent.getSerializableExtra(name)!! as T
    }

    /**
     * Gọi trình duyệt dọc online text và IDTS
     */
    fun moduleViewText(title: String, content: String) {
        // The intent is only a bundle of extras for the fragment's arguments; its target class is
        // never launched. Key names must match what the opened fragment reads.
        val intent = Intent(this.context, LBCommonTextFragment::class.java)
        intent.putExtra("DF_TITLE", title)
        intent.putExtra("LB_CONTENT", content)
        replaceFragmentAddToBackStackWithIntent(
            R.id.container,
            LBCommonTextFragment(),
            "LBCommonTextFragment",
            intent
        )

    }

    /**
     * Mở Fragment Đọc văn bản từ chữ
     */
    fun moduleTextSpeech(title: String, content: String) {
        val intent = Intent(this.context, LBCommonSpeechFragment::class.java)
        intent.putExtra("DF_TITLE", title)
        intent.putExtra("LB_CONTENT", content)
        replaceFragmentAddToBackStackWithIntent(
            LBCommonSpeechFragment(),
            "LBCommonSpeechFragment",
            intent
        )
    }

    /**
     * Gọi trình phát audio Fragment
     */
    fun modulePlayerMp3(title: String, hostAudioUrl: String) {
        val intent = Intent(this.context, LBCommonAudioFragment::class.java)
        intent.putExtra("DF_TITLE", title)
        intent.putExtra("DF_AUDIO_URL", hostAudioUrl)
        replaceFragmentAddToBackStackWithIntent(
            LBCommonAudioFragment(),
            "LBCommonAudioFragment",
            intent
        )
    }

    /**
     * Gọi trình phát video Fragment
     */
    fun moduleVideoMp4(title: String, hostVideoUrl: String) {
        val intent = Intent(this.context, LBCommonVideoFragment::class.java)
        intent.putExtra("DF_TITLE", title)
        intent.putExtra("DF_VIDEO_URL", hostVideoUrl)
        replaceFragmentAddToBackStackWithIntent(
            LBCommonVideoFragment(),
            "LBCommonVideoFragment",
            intent
        )
    }


    /**
     * Gọi trình duyệt
     */
    fun moduleViewVr(title: String, hostVrUrl: String, content: String) {
        val intent = Intent(this.context, LBCommonWebFragment::class.java)
        intent.putExtra("DF_TITLE", title)
        // VR content opens in the same web fragment, passing its address under DF_WEB_URL just
        // like moduleViewWeb.
        intent.putExtra("DF_WEB_URL", hostVrUrl)
        intent.putExtra("LB_CONTENT", content)
        replaceFragmentAddToBackStackWithIntent(
            LBCommonWebFragment(),
            "LBCommonWebFragment",
            intent
        )
    }

    /**
     * Gọi trình duyệt
     */
    fun moduleViewWeb(title: String, webUrl: String, content: String) {
        val intent = Intent(this.context, LBCommonWebFragment::class.java)
        intent.putExtra("DF_TITLE", title)
        intent.putExtra("LB_CONTENT", content)
        intent.putExtra("DF_WEB_URL", webUrl)
        replaceFragmentAddToBackStackWithIntent(
            LBCommonWebFragment(),
            "LBCommonWebFragment",
            intent
        )
    }

    /**
     * Gọi trình phát Youtube
     */
    fun moduleVideoYoutube(title: String, youtubeId: String) {
        val intent = Intent(this.context, LBCommonYoutubeFragment::class.java)
        // Only this helper trims the title; the others pass it unchanged.
        intent.putExtra("DF_TITLE", title.trim())
        intent.putExtra("DF_YOUTUBE_ID", youtubeId)
        replaceFragmentAddToBackStackWithIntent(
            LBCommonYoutubeFragment(),
            "LBCommonYoutubeFragment",
            intent
        )
    }

    /**
     * Gọi trình hình ảnh
     */
    fun moduleViewPhoto(title: String, hostImageUrl: String, content: String) {
        val intent = Intent(this.context, LBCommonPhotoFragment::class.java)
        intent.putExtra("DF_TITLE", title)
        intent.putExtra("LB_CONTENT", content)
        intent.putExtra("DF_IMAGE_URL", hostImageUrl)
        replaceFragmentAddToBackStackWithIntent(
            LBCommonPhotoFragment(),
            "LBCommonPhotoFragment",
            intent
        )

    }

    /**
     *
     * @param phone - Số Hotline gọi điện
     */
    fun moduleCallPhoneNumber(phone: String) {
        // ACTION_CALL dials without confirmation and needs the CALL_PHONE permission granted;
        // without it startActivity throws SecurityException.
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
        this.startActivity(intent)
    }

    /**
     * Each lifecycle override calls super first, then logs with the concrete class name as tag.
     * Subclasses overriding these must still call super.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d(javaClass.name, "${javaClass.name}:onAttach")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(javaClass.name, "${javaClass.name}:onCreate")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(javaClass.name, "${javaClass.name}:onViewCreated")
    }

    override fun onStart() {
        super.onStart()
        Log.d(javaClass.name, "${javaClass.name}:onStart")
    }

    override fun onResume() {
        super.onResume()
        Log.d(javaClass.name, "${javaClass.name}:onResume")
    }

    override fun onPause() {
        super.onPause()
        Log.d(javaClass.name, "${javaClass.name}:onPause")
    }

    override fun onStop() {
        super.onStop()
        Log.d(javaClass.name, "${javaClass.name}:onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(javaClass.name, "${javaClass.name}:onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(javaClass.name, "${javaClass.name}:onDestroy")
    }

    override fun onDetach() {
        super.onDetach()
        Log.d(javaClass.name, "${javaClass.name}:onDetach")
    }
}
