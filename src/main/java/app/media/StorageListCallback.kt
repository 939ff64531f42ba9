/*
 * Takes a Storage listing, downloads its first file and parses it as a JSON array, then caches the
 * resulting strings in holder.cache under key and posts them to holder.liveData. An empty listing,
 * a null byte array or a parse error posts an empty list.
 */
package app.media

import com.google.firebase.storage.ListResult
import org.json.JSONArray

class StorageListCallback(private val holder: SettingsViewModel,private val key: String):
    (ListResult) -> Unit {
    override fun invoke(listResult: ListResult) {

        if(listResult.items.isEmpty())
            holder.liveData.postValue(listOf())
        else {
            val storageRef = listResult.items.get(0)
            // download the bytes of the first listed file
            val task = storageRef.getBytes(Long.MAX_VALUE)

            // A new StorageListCallback with the same holder and key receives the bytes; onBytes
            // reads only those two fields.
            task.addOnSuccessListener(StorageListCallback(holder, key)::onBytes)
                .addOnFailureListener(FailureHandler(holder, 0))
        }
    }

    fun onBytes(b: ByteArray?) {

        try {
            val jsonString = String(b!!, Charsets.UTF_8)
            val jsonObject = JSONArray(jsonString)
            val list = ArrayList<String>()
            for (i in 0 until jsonObject.length()) {
                // Each element becomes its toString text, so a number 3 is stored as "3".
                list.add(jsonObject.get(i).toString())
            }
            holder.cache.put(key, list)
            holder.liveData.postValue(list)
        }catch (e:Exception){
            e.printStackTrace()
            holder.liveData.postValue(listOf())
        }
    }
}
