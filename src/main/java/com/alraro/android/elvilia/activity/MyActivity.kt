/*
 * Hosts MyFragment in the R.id.my_fragment container, under a data-bound layout whose viewModel
 * variable is a MyActivityViewModel. onCreate must run before the other methods, because it sets
 * the lateinit fragment manager, binding and view model. showProfileFragment stacks a
 * ProfileFragment over MyFragment in the same container and puts it on the back stack, so back
 * removes it first.
 */
package com.alraro.android.elvilia.activity

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.profile.MyFragment
import app.account.profile.ProfileFragment
import app.ar.DimenUtils
import app.elvilia.viewmodel.MyActivityViewModel
import app.ui.binding.ActivityMyBinding
import com.alraro.android.elvilia.OEApplication
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R

class MyActivity : AppCompatActivity() {

    private val TAG = MyActivity::class.java.simpleName

    private lateinit var fragmentManager: FragmentManager
    private lateinit var dataBinding: ActivityMyBinding
    private lateinit var viewModel: MyActivityViewModel
    private lateinit var myFragment: MyFragment
    private lateinit var profileFragment: ProfileFragment

    /**
     * super.onBackPressed runs in both branches. The branch only decides whether the
     * no_change/exit_to_left animation replaces the default one, and overridePendingTransition
     * must follow the call that finishes the activity to take effect.
     */
    override fun onBackPressed() {
        if (myFragment.isVisible) {
            super.onBackPressed()
            overridePendingTransition(R.anim.no_change, R.anim.exit_to_left)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DimenUtils.DisplayUtil.setStatusBarColor(this, Color.TRANSPARENT)

        if (applicationContext is OEApplication) {
            val app = applicationContext as OEApplication
            app.analytics?.setCurrentScreen(this, "My", "MyView")
        }

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_my)
        // The factory ignores aClass and always builds a MyActivityViewModel with an empty
        // contract. The cast holds because get asks for that class, and the factory runs only when
        // the store has no instance yet.
        viewModel = ViewModelProvider(this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return MyActivityViewModel(application, object : MyActivityViewModel.MyActivityContract {}) as T
                }
            }).get(MyActivityViewModel::class.java)

        // variable id 1 of the generated binding holds the view model
        dataBinding.setVariable(BR.viewModel, viewModel)
        dataBinding.lifecycleOwner = this

        fragmentManager = supportFragmentManager
        // After a configuration change the restored fragment is kept instead of adding a new one.
        myFragment = fragmentManager.findFragmentByTag(MyFragment::class.java.simpleName) as MyFragment? ?: MyFragment()
        val transaction = fragmentManager.beginTransaction()
        // The class-name tag set here is what findFragmentByTag matches on recreation, and isAdded
        // stops a restored instance from being added a second time.
        if (!myFragment.isAdded) transaction.add(R.id.my_fragment, myFragment, MyFragment::class.java.simpleName)
        transaction.commit()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    fun finishWithTransition() {
        finish()
        overridePendingTransition(R.anim.no_change, R.anim.exit_to_left)
    }

    fun showProfileFragment() {
        // Each call adds a fresh, untagged ProfileFragment, and the field keeps only the latest
        // one.
        profileFragment = ProfileFragment()
        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.my_fragment, profileFragment, null)
        transaction.addToBackStack(null)
        transaction.commit()
    }

}
