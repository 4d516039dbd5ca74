/*
 * Shows the flattened design from its path and offers three actions. Back finishes the screen.
 * Save copies the file into the public Pictures folder and registers it with MediaStore. Share
 * sends a capture of the final_display card. The path in image is the only state that the buttons
 * share.
 */
package com.design.tattoo.maker.tattoodesign.tattoomaker

import android.content.ContentValues
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri

import com.google.android.material.card.MaterialCardView

import java.io.File

/** Shows the design that the editor flattened ("final_image", a path) to save or share it. */
class SaveAndShareActivity : AppCompatActivity() {
    /**
     * Null when the intent has no "final_image"; saveImage then returns at once.
     */
    private var image: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_save_and_share)
        image = intent.getStringExtra("final_image")
        findViewById<ImageView>(R.id.final_image).setImageURI(image?.toUri())

        findViewById<ImageView>(R.id.back_to_create).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.save_button).setOnClickListener { saveImage() }
        findViewById<ImageView>(R.id.share_button).setOnClickListener {
            shareBitmap(getScreenShot(findViewById<MaterialCardView>(R.id.final_display)))
        }
    }

    /**
     * Copies the design into Pictures/Tattoo Maker and records that path in MediaStore's DATA
     * column, where ImagesGallery finds it. Saving again replaces the earlier record.
     */
    private fun saveImage() {
        val source = File(image ?: return)
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Tattoo Maker")
        folder.mkdirs()
        // The copy keeps the source file name, so saving the same design twice writes over one
        // copy rather than making a second.
        val file = source.copyTo(File(folder, source.name), overwrite = true)
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Deleting any row with this path before the insert below keeps MediaStore at one record
        // per file.
        contentResolver.delete(uri, MediaStore.Images.Media.DATA + "=?", arrayOf(file.path))
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DATA, file.path)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        contentResolver.insert(uri, values)
        Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show()
    }
}
