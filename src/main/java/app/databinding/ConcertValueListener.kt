/*
 * Turns each change at a watched Firebase node into a RealTimeConcertModel for a
 * ConcertUpdateListener. With no listener, changes are read and dropped, and cancellations are
 * ignored.
 */
package app.databinding

import app.paging.ConcertUpdateListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.alraro.android.elvilia.model.RealTimeConcertModel

class ConcertValueListener(private val listener: ConcertUpdateListener?) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val rtModel = dataSnapshot.getValue(RealTimeConcertModel::class.java)
        listener?.let {
            var realTimeConcertModel = rtModel
            // A node with no data yields null, so the listener gets a model of zeros and falses
            // instead of null.
            if (realTimeConcertModel == null) {
                realTimeConcertModel = RealTimeConcertModel(0L, 0L, false, false)
            }
            it.onCheckIndicators(realTimeConcertModel)
        }
    }

    override fun onCancelled(error: DatabaseError) {}
}
