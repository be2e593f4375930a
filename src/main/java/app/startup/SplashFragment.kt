/*
 * Inflates the splash layout and, after the activity is created, attaches a
 * SplashAnimationListener to the layout's animation view. It exposes the flag given to that
 * listener as loaded. The other lifecycle overrides only call the superclass.
 */
package app.startup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.ui.binding.FragmentSplashBinding
import com.alraro.android.elvilia.R

class SplashFragment : Fragment() {

    private lateinit var dataBinding: FragmentSplashBinding
    /**
     * Starts as a false flag; onActivityCreated replaces it with the instance passed to
     * SplashAnimationListener.
     */
    var loaded = MutableLiveData(false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_splash,
            container,
            false
        )
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The flag is created before the listener so the listener and the loaded field share the
        // same object.
        val loaded = MutableLiveData(false)
        dataBinding.animationView.addAnimatorListener(SplashAnimationListener(loaded))
        this.loaded = loaded
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    companion object {
        private val TAG = SplashFragment::class.java.simpleName
    }
}
