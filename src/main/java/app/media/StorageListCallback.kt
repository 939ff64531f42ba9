package app.media

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.storage.ListResult
import org.json.JSONArray

class StorageListCallback(private val holder: SettingsViewModel,private val key: String):
    (ListResult) -> Unit {
    override fun invoke(listResult: ListResult) {

        // An empty listing posts an empty list and leaves the cache unchanged.
        if(listResult.items.isEmpty())
            holder.liveData.postValue(listOf())
        else {
            // Only the first listed file is read; any others are ignored.
            val storageRef = listResult.items.get(0)
            // download the bytes of the first listed file
            val taskCompletionSource = TaskCompletionSource<ByteArray>()
            val downloadTask = com.google.firebase.storage.a0_2(storageRef)
            val streamProcessor = com.google.firebase.storage.l_2(taskCompletionSource)
            Preconditions.checkNotNull(streamProcessor)
            // The download task must not already have a stream processor, so it is assigned
            // exactly once here.
            Preconditions.checkState(downloadTask.p == null)
            downloadTask.p = streamProcessor
            val successListener = com.google.firebase.storage.k_2(taskCompletionSource)
            Preconditions.checkNotNull(successListener)
            downloadTask.b.a(null, null, successListener)
            val failureListener = com.google.firebase.storage.j_2(taskCompletionSource)
            Preconditions.checkNotNull(failureListener)
            downloadTask.c.a(null, null, failureListener)
            if (downloadTask.j(2)) {
                downloadTask.l()
            }
            val task = taskCompletionSource.task

            // The bytes go to a new callback with the same holder and key, so the parsed list is
            // cached under this key.
            task.addOnSuccessListener(StorageListCallback(holder, key)::onBytes)
                .addOnFailureListener(StorageFailureListener(holder))
        }
    }

    fun onBytes(b: ByteArray?) {

        try {
            // Expects a UTF-8 JSON array. Each element is stored via toString, so [1,"a"] gives
            // "1" and "a".
            val jsonString = String(b!!, Charsets.UTF_8)
            val jsonObject = JSONArray(jsonString)
            val list = ArrayList<String>()
            for (i in 0 until jsonObject.length()) {
                list.add(jsonObject.get(i).toString())
            }
            // Caching happens only after a full parse succeeds.
            holder.cache.put(key, list)
            holder.liveData.postValue(list)
        }catch (e:Exception){
            e.printStackTrace()
            // Null bytes or malformed JSON end here, so nothing is cached and an empty list is
            // posted.
            holder.liveData.postValue(listOf())
        }
    }
}
