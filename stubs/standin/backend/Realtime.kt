// Stand-in for the app's REST backend, which is not served: its writes into the realtime database
// (the Firebase Realtime Database stand-in in stubs/com/google/firebase/database) at concerts/<uuid>
// as the backend's state changes (status with the clock, like count, reserved and watching counts).
package standin.backend

import com.google.firebase.database.FirebaseDatabase

internal object Realtime {
    fun write(concertUuid: String, value: Map<String, Any?>) {
        FirebaseDatabase.getInstance().getReference("concerts/$concertUuid").setValue(value)
    }
}
