/*
 * Hosts SDK screens in a single activity. onCreate builds the fragment named by the launching
 * intent through reflection, gives it the intent's bundle as arguments and adds it with
 * addFragment. Activity results and permission results are forwarded to whichever fragment reports
 * itself visible. Back presses are ignored while the fragment created at startup says progress
 * should show.
 */
package com.alraro.android.slmobilesdk.base.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.res.SdkIds
import app.res.SdkLayouts
import app.obvenor.fragment.SLBaseFragment
import androidx.appcompat.app.AppCompatActivity

open class SLActivity : AppCompatActivity() {

    val tag: String = SLActivity::class.java.simpleName
    /**
     * This is set only in onCreate, and onBackPressed reads it. Fragments added later through
     * addFragment do not replace it.
     */
    var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SdkLayouts.activity_slsdk)
        intent?.let { intent ->
            val fragmentName = intent.getStringExtra("extra_fragment_name")
            // A missing or empty name leaves the container without a fragment.
            if (!fragmentName.isNullOrEmpty()) {
                try {
                    // The class needs a public no-argument constructor and must extend
                    // SLBaseFragment, otherwise a ClassCastException is thrown here that none of the
                    // catches handle.
                    val fragment = Class.forName(fragmentName).newInstance() as SLBaseFragment
                    currentFragment = fragment
                    // Without the data extra, the fragment's arguments are left as they were.
                    val bundle = intent.getBundleExtra("extra_fragment_data")
                    if (bundle != null) {
                        fragment.arguments = bundle
                    }
                    addFragment(fragment)
                } catch (e: InstantiationException) {
                    // the named fragment cannot be created, so none is shown
                } catch (e: IllegalAccessException) {
                    // the named fragment cannot be created, so none is shown
                } catch (e: ClassNotFoundException) {
                    // the named fragment does not exist, so none is shown
                }
            }
        }
    }

    fun addFragment(fragment: SLBaseFragment) {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        // The back stack entry and the fragment tag both use the simple class name, so two
        // fragments of the same class share that name.
        transaction.addToBackStack(fragment::class.java.simpleName)
        // Adds the fragment to the container
        transaction.add(SdkIds.sl_sdk_container, fragment, fragment::class.java.simpleName)
        transaction.commit()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        visibleFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        visibleFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Returns the first fragment in the manager's list whose userVisibleHint is true, or null if
     * there is none. The cast throws if that fragment is not an SLBaseFragment.
     */
    val visibleFragment: SLBaseFragment?
        get() {
            val fragmentManager = supportFragmentManager
            val fragments = fragmentManager.fragments
            for (fragment in fragments) {
                if (fragment?.userVisibleHint == true) {
                    return fragment as SLBaseFragment
                }
            }
            return null
        }

    override fun onBackPressed() {
        val fragment: Fragment? = currentFragment
        if (fragment is SLBaseFragment && fragment.shouldShowProgress()) {
            return
        }
        // Goes through the dispatcher, so any registered back callbacks run before the default
        // behaviour.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations closes the activity with no transition.
        overridePendingTransition(0, 0)
    }
}
