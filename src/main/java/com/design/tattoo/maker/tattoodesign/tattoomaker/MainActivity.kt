/*
 * Starts every way into the editor and into the two lists. Create, templates and my creation start
 * their activities directly. Gallery and camera go out through startActivityForResult under
 * galleryCode and cameraCode, and onActivityResult turns the answer into a CreateActivity intent
 * that carries a "value" and a URI string. For the camera, the target URI waits in cameraUri
 * between the click and the result, since the camera branch reads nothing from the reply itself.
 */
package com.design.tattoo.maker.tattoodesign.tattoomaker

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import java.io.File

/**
 * The launcher. Opens the editor on an empty photo, on a picture from the gallery ("value" 5) or on
 * a photo from the camera ("value" 4); or the templates; or the saved designs.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Set by the camera button just before the capture starts and read back in onActivityResult;
     * it is null until the first capture.
     */
    private var cameraUri: Uri? = null
    private val galleryCode = 1
    private val cameraCode = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // As in the editor: the camera app may only be asked for a photo once CAMERA is granted.
        ActivityCompat.requestPermissions(this, arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA), 10)

        findViewById<TextView>(R.id.create).setOnClickListener {
            startActivity(Intent(this, CreateActivity::class.java))
        }
        findViewById<TextView>(R.id.from_gallery).setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), galleryCode)
        }
        findViewById<TextView>(R.id.from_camera).setOnClickListener {
            // The camera app writes the photo into this file, shared through the FileProvider.
            val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TattooMaker")
            folder.mkdirs()
            // The name comes from the current time in milliseconds, so each capture is written to
            // a new file.
            val file = File(folder, "${System.currentTimeMillis()}.jpg")
            // The authority is the package name plus ".provider", and FileProvider only hands out
            // a URI for an authority it is declared under.
            cameraUri = FileProvider.getUriForFile(this, "$packageName.provider", file)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            startActivityForResult(intent, cameraCode)
        }
        findViewById<TextView>(R.id.templates).setOnClickListener {
            startActivity(Intent(this, TemplatesActivity::class.java))
        }
        findViewById<TextView>(R.id.my_creation).setOnClickListener {
            startActivity(Intent(this, MyCreationActivity::class.java))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick or capture starts nothing.
        if (resultCode != RESULT_OK) return
        // The editor reads both URIs as strings.
        val intent = Intent(this, CreateActivity::class.java)
        // A gallery answer without a URI falls through to the final else and is dropped, as is an
        // answer under any other request code.
        if (requestCode == galleryCode && data?.data != null) {
            intent.putExtra("value", 5)
            intent.putExtra("image_from_gallery", data.data.toString())
        } else if (requestCode == cameraCode) {
            intent.putExtra("value", 4)
            intent.putExtra("image_from_camera", cameraUri.toString())
        } else {
            return
        }
        startActivity(intent)
    }
}
