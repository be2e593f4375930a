package app.paging

import com.alraro.android.elvilia.model.RealTimeConcertModel

/**
 * Receives each realtime concert value (status, hearts, 360 flag) read from the database.
 */
fun interface ConcertUpdateListener {
    /**
     * A fun interface has one abstract method, so a Kotlin lambda can be passed as the listener.
     */
    fun onCheckIndicators(model: RealTimeConcertModel)
}
