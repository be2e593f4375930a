/*
 * Attaches and detaches Firebase value listeners at concerts/<uuid> under the database root. Both
 * subscribe overloads store their new listener in the one shared valueEventListener field before
 * adding it. unsubscribe removes whatever that field holds from the path built with the uuid it is
 * given. To detach a listener, unsubscribe must therefore run with the same uuid before the next
 * subscribe replaces the field.
 */
package app.databinding

import app.paging.ConcertUpdateListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.util.HashMap

object FirebaseDbManager {

    private val TAG: String = FirebaseDbManager::class.java.simpleName

    @JvmField
    var valueEventListener: ValueEventListener? = null

    @JvmField
    val database: FirebaseDatabase = FirebaseDatabase.getInstance()

    @JvmField
    val reference: DatabaseReference = database.reference

    private val mValueData = HashMap<String, Any>()

    fun subscribe(uuid: String, listener: ConcertUpdateListener?) {
        // Wraps the listener so that snapshots arrive as RealTimeConcertModel, and replaces any
        // listener stored before.
        valueEventListener = ConcertValueListener(listener)
        valueEventListener?.let {
            val databaseReference = reference.child("concerts").child(uuid)
            databaseReference.addValueEventListener(it)
        }
    }

    /**
     * Hands each raw snapshot of concerts/<uuid> to the callback, for callers that read the keys
     * themselves.
     */
    fun subscribe(uuid: String, callback: (DataSnapshot?) -> Unit) {
        valueEventListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                callback(dataSnapshot)
            }

            override fun onCancelled(error: DatabaseError) {}
        }
        valueEventListener?.let {
            val databaseReference = reference.child("concerts").child(uuid)
            databaseReference.addValueEventListener(it)
        }
    }

    fun unsubscribe(uuid: String) {
        valueEventListener?.let {
            val databaseReference = reference.child("concerts").child(uuid)
            databaseReference.removeEventListener(it)
        }
    }

}
