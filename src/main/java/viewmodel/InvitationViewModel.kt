/*
 * Downloads a JSON file from Firebase Storage, capped at 1 shl 20 = 1,048,576 bytes, decodes it as
 * UTF-8 and parses it with Gson into invitations. A failed download posts null instead. postValue
 * lets the storage callbacks deliver their result from any thread. loadInvitations returns as soon
 * as the request starts, and the result arrives later through invitations.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import dorbelor.birthdayframe.greetingswishes.invitationCard.model.Component
import dorbelor.birthdayframe.greetingswishes.invitationCard.model.InvitationModel

/** The invitation template groups (from the bucket's Invitation/invitations.json) and the components of the chosen template. */
class InvitationViewModel : ViewModel() {
    val invitations = MutableLiveData<InvitationModel?>()
    val updates = MutableLiveData<List<Component>>()

    suspend fun loadInvitations() {
        FirebaseStorage.getInstance().reference.child("Invitation/invitations.json").getBytes(1L shl 20)
            .addOnSuccessListener { invitations.postValue(Gson().fromJson(String(it, Charsets.UTF_8), InvitationModel::class.java)) }
            .addOnFailureListener { invitations.postValue(null) }
    }
}
