/*
 * A base activity that adds helpers for starting activities, adding fragments, showing toasts and
 * reading Parcelable intent extras. It logs each lifecycle callback under the concrete subclass's
 * name. The activity helpers use the passed instance only for its class, and the system creates
 * the new activity.
 */
package vn.elvivik.base

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import java.net.Inet4Address
import java.net.NetworkInterface

abstract class LBBaseActivity : AppCompatActivity() {

    /**
     * Only activity::class.java is used. The current activity stays on the back stack.
     */
    fun moveActivity(activity: LBBaseActivity) {
        val intent = Intent()
        intent.setClass(this, activity::class.java)
        startActivity(intent)
    }

    // ---------------------------------------------------------------------------------------------
    //  Activity - Activity
    // ---------------------------------------------------------------------------------------------

    fun moveActivityWithoutAddToBackstack(activity: LBBaseActivity) {
        val intent = Intent()
        intent.setClass(this, activity::class.java)
        startActivity(intent)
        finish()
    }

    // ---------------------------------------------------------------------------------------------
    //  Activity - Fragment
    // ---------------------------------------------------------------------------------------------

    fun addFragmentAddToStack(container: Int, fragment: LBBaseFragment, fragmentName: String) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(container, fragment)
        transaction.addToBackStack(fragmentName)
        transaction.commit()
    }

    /**
     * No back-stack entry is recorded, so a back press does not remove this fragment.
     */
    fun addFragmentWithoutAddToStack(container: Int, fragment: LBBaseFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(container, fragment)
        transaction.commit()
    }

    fun showAlertMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Reads from the receiver activity's intent. API 33 and above uses the typed overload, older
     * releases use the deprecated untyped one. In both cases a missing extra throws through !!.
     */
    fun <T : Parcelable> Activity.getParcelable(name: String, clazz: Class<T>): T {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(name, clazz)!!
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra(name)!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // javaClass is the runtime subclass, so the tag and message name the actual screen, not
        // the base class.
        Log.d(javaClass.name, "${javaClass.name}:LBBaseActivity:onCreate")
    }

    override fun onStart() {
        super.onStart()
        Log.d(javaClass.name, "${javaClass.name}:LBBaseActivity:onStart")
    }

    override fun onResume() {
        super.onResume()
        Log.d(javaClass.name, "${javaClass.name}:LBBaseActivity:onResume")
    }

    override fun onPause() {
        super.onPause()
        Log.d(javaClass.name, "${javaClass.name}:LBBaseActivity:onPause")
    }

    override fun onStop() {
        super.onStop()
        Log.d(javaClass.name, "${javaClass.name}:LBBaseActivity:onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(javaClass.name, "${javaClass.name}:LBBaseActivity:onDestroy")
    }

    // Returns the first non-loopback IPv4 address found on any interface, or "" if none
    fun getIpv4HostAddress(): String {
        // Walks the interfaces in order. The return inside let exits the whole function at the
        // first match, so map only serves to iterate. Loopback and IPv6 addresses are skipped.
        NetworkInterface.getNetworkInterfaces()?.toList()?.map { networkInterface ->
            networkInterface.inetAddresses?.toList()?.find {
                !it.isLoopbackAddress && it is Inet4Address
            }?.let { inetAddress ->
                return inetAddress.hostAddress
            }
        }
        // Reached when no interface has a matching address, or when getNetworkInterfaces returns
        // null.
        return ""
    }
}
