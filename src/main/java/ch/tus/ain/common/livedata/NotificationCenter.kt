/*
 * One app-wide LiveData; post may be called from any thread, and observers receive the value on
 * the main thread.
 */
package ch.tus.ain.common.livedata

import androidx.lifecycle.MutableLiveData

object NotificationCenter : MutableLiveData<NotificationData>() {

    fun post(notificationKey: NotificationData){
        postValue(notificationKey)
    }

}
