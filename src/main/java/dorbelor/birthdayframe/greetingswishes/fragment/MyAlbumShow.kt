package dorbelor.birthdayframe.greetingswishes.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import dorbelor.birthdayframe.greetingswishes.R

/** Shows the saved image named by IMAGE_PATH; Share sends it. */
class MyAlbumShow : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_album_show)
        // Without the extra, onCreate returns after setContentView, which leaves an empty image
        // and a share button with no listener.
        val uri = Uri.parse(intent.getStringExtra("IMAGE_PATH") ?: return)
        findViewById<ImageView>(R.id.album_image).setImageURI(uri)
        findViewById<Button>(R.id.album_share).setOnClickListener {
            val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
            // The read-grant flag on the chooser intent lets the receiving app open a content Uri.
            startActivity(Intent.createChooser(send, "Share").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        }
    }
}
