package app.ui.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ar.Navigator
import app.ui.binding.ListFragmentBinding
import app.paging.EndlessScrollListener
import app.ui.base.BaseDialogFragment
import app.main.viewmodel.MainViewModel
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.MainItemModel
import p.l.DataBindingUtil
import p.o.a.FragmentActivity
import p.r.Observer
import p.r.ViewModel
import p.r.ViewModelProvider
import p.r.z
import p.z.a.e

class MainFragment : BaseDialogFragment() {
    /**
     * Its refresh callback does nothing; ModelObserver and MainRequestCallback reach the fragment
     * through its field.
     */
    class RefreshListener(val fragment: MainFragment) : e.h {
        override fun a() {

        }
    }

    lateinit var dataBinding: ListFragmentBinding
    lateinit var viewModel: MainViewModel

    override fun clearViews() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The base class already calls clearViews here, so it runs twice per view destruction.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            // If activity is null, viewModel stays uninitialized and the next line throws.
            viewModel = ViewModelProvider(this, MainViewModelFactory(it, this)).get(MainViewModel::class.java)
        }
        // Id 1 is the binding's view model variable.
        dataBinding.setVariable(1, viewModel)
        dataBinding.setLifecycleOwner(this)

        val layoutManager = dataBinding.mainRecyclerview.layoutManager as LinearLayoutManager
        dataBinding.mainRecyclerview.a(object : EndlessScrollListener(10, layoutManager) {
            override fun loadMore() {
                // Forward pages come first; the previous page is requested only when there is no
                // next page.
                if (viewModel.totalCount > 0) {
                    if (viewModel.nextPage > 0) {
                        if (viewModel.remainingCount > 0) {
                            viewModel.requestPage(viewModel.nextPage)
                            // A new observer is added on every load, so loading is reset by each
                            // of them whenever page data changes.
                            viewModel.pageData.observe(this@MainFragment, Observer { viewModel.setLoading(false) })
                        }
                    } else if (viewModel.previousPage > 0) {
                        viewModel.requestPage(viewModel.previousPage)
                        viewModel.pageData.observe(this@MainFragment, Observer { viewModel.setLoading(false) })
                    }
                }
            }
        })
        dataBinding.mainSwipeRefreshLayout.setOnRefreshListener(RefreshListener(this@MainFragment))
    }

    /**
     * Builds MainViewModel with a contract that opens the concert screen on item tap and the alarm
     * screen on alarm tap.
     */
    class MainViewModelFactory(val activity: FragmentActivity, val fragment: MainFragment) : z {
        override fun <T : ViewModel> create(aClass: Class<T>): T {
            return MainViewModel(activity.application, object : MainViewModel.MainContract {
                override fun onItemClick(view: View?, data: MainItemModel?) {
                    val extras = Bundle().apply {
                        if (data != null) {
                            // Only the item's uuid is passed; a null item starts the concert
                            // screen with empty extras.
                            putString("extra_concert_item_data", data.uuid)
                        }
                    }
                    Navigator.startConcert(activity, extras, null)
                }

                override fun onAlarmClick() {
                    Navigator.startAlarm(activity)
                }
            }) as T
        }
    }
}
