/*
 * Keeps one lazily created, shared holder of nickname, profile URL and loading-state LiveData; its
 * setters use setValue and so must run on the main thread.
 */
package app.data.repository

import androidx.lifecycle.MutableLiveData

class UserInfoViewModel {

    companion object {
        private val instanceLazy = lazy { UserInfoViewModel() }
        fun getInstance(): UserInfoViewModel = instanceLazy.value
    }

    val nickNameLiveData = MutableLiveData<String>()
    val profileUrlLiveData = MutableLiveData<String>()
    val loadingLiveData = MutableLiveData<Boolean>()

    fun setNickName(nickName: String) {
        nickNameLiveData.value = nickName
    }

    fun setProfileUrl(url: String) {
        profileUrlLiveData.value = url
    }

}
