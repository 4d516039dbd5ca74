/*
 * Displays one saved creation passed in by intent and lets the user delete it from the media store
 * or share a picture of it. onCreate keeps the "created_image" string in image only when the
 * "value" extra is 1, and the delete and share handlers act on that state later. Deleting requires
 * both storage permissions; when they are missing, it asks again with requestPermissionCode, and
 * onRequestPermissionsResult reports that outcome as a toast. Sharing renders the card view to a
 * bitmap with getScreenShot, and shareBitmap writes it to the external cache and opens a chooser.
 */
package com.design.tattoo.maker.tattoodesign.tattoomaker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri

import com.google.android.material.card.MaterialCardView

import java.io.File
import java.io.FileOutputStream

class DeleteAndShareActivity : AppCompatActivity() {
    private var image: String? = null
    /**
     * onRequestPermissionsResult matches only this code; the startup request in onCreate uses 10,
     * so its outcome produces no toast.
     */
    private val requestPermissionCode = 7
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_and_share)

        val backToMycreation = findViewById<ImageView>(R.id.back_to_mycreation)
        backToMycreation.setOnClickListener {
            finish()
        }

        ActivityCompat.requestPermissions(this, arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE), 10) //ask for permission

        val extras = intent.extras
        if (extras != null) {
            val value = extras.getInt("value", 0)
            // Any other value, or a missing extra (default 0), leaves image null and the view
            // empty.
            if (value == 1) {
                // A missing string makes image!! throw; the empty catch swallows it, so the
                // ImageView stays blank.
                try {
                    image = extras.getString("created_image")
                    val imageview = findViewById<ImageView>(R.id.view_image)
                    imageview.setImageURI(image!!.toUri())

                }catch (e: Exception){

                }
            }
        }
        val deleteButton = findViewById<ImageView>(R.id.delete_button)
        deleteButton.setOnClickListener {
            if (checkingPermissionIsEnabledOrNot()){
                // Removes media store rows whose DATA column equals the stored string exactly;
                // when nothing matches, no row is removed, but the toast still shows and the
                // screen closes.
                contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", arrayOf(image))
                Toast.makeText(this, "Deleted", Toast.LENGTH_SHORT).show()
                finish()
            }
            else{
                requestMultiplePermission()
            }
        }

        val shareButton = findViewById<ImageView>(R.id.share_button)
        shareButton.setOnClickListener {
            val cardView = findViewById<MaterialCardView>(R.id.view_display)
            // The card is captured as it is drawn on screen, so the shared picture is the
            // displayed view rather than the stored file.
            val bmp = getScreenShot(cardView)
            shareBitmap(bmp)
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == requestPermissionCode && grantResults.isNotEmpty()) {
            // Index 0 is write and index 1 is read, the same order as the array in
            // requestMultiplePermission.
            val write = grantResults[0] == PackageManager.PERMISSION_GRANTED
            val read = grantResults[1] == PackageManager.PERMISSION_GRANTED
            if (write && read){
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show()
            }else{
                Toast.makeText(this, "Permission was Denied \n Give Permission in: Settings > Privacy & security", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun requestMultiplePermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE), requestPermissionCode)
    }

    private fun checkingPermissionIsEnabledOrNot(): Boolean //check if permission is enabled
    {
        val writeResult = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val readResult = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE)
        return writeResult == PackageManager.PERMISSION_GRANTED && readResult == PackageManager.PERMISSION_GRANTED
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}

fun Activity.shareBitmap(bitmap: Bitmap){
    try {
        val folder = File(this.externalCacheDir, "TattooMaker/")
        folder.mkdirs()
        // The file name comes from the folder name, so every share writes
        // TattooMaker/TattooMaker.png under the external cache and replaces the previous file.
        val imageFile = File(folder, folder.name + ".png")
        //we need to compress the bitmap as a png file in order to save it in the cache dir
        FileOutputStream(imageFile).use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.flush()
        }


        // The authority is the package name plus ".provider" and has to match a FileProvider
        // declared for the app; if it does not, getUriForFile throws and the catch below only logs
        // the error.
        val contentUri: Uri = FileProvider.getUriForFile(this, applicationContext.packageName + ".provider", imageFile)
        //now create an intent to share the saved image through a chooser
        val intent = Intent(Intent.ACTION_SEND)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Lets the receiving app read the content URI without holding any storage permission
        // itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_STREAM, contentUri)
        intent.type = "image/png"
        startActivity(Intent.createChooser(intent, "Share with"))
    } catch (e: Exception) {
        Log.e("TAG", "shareBitmap: " + e.message)

    }
}


fun getScreenShot(view: View): Bitmap {
    // The view must already be laid out, because a zero width or height makes createBitmap throw.
    // The bitmap takes the view's pixel size, for example 1080 by 1080 for a square card 1080
    // pixels wide.
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    view.draw(canvas)
    return bitmap
}
