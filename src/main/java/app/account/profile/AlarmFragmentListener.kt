package app.account.profile

import app.elvilia.viewmodel.AlarmViewModel

/**
 * The alarm view model's contract; host gives it the fragment whose activity the back button
 * closes.
 */
class AlarmFragmentListener(val host: AlarmFragment.AlarmViewModelFactory) : AlarmViewModel.AlarmContract
