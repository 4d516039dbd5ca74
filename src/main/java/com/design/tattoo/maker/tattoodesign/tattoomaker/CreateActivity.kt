/*
 * Runs the tattoo editing screen. A base photo from the launching intent or a camera capture goes
 * into imageView, and the user adds drawable and text stickers on two StickerViews, strokes on a
 * DrawView and a background in imageView1. Done draws the fullView layout into a JPEG and passes
 * its path to SaveAndShareActivity. onCreate wires every control, and the bottom bars switch modes
 * by toggling panels, locking the sticker views and raising the active layer. The fields bitmap,
 * resId, image and photoSource, together with the stored "background_image" preference, let
 * normalFunction restore the unfiltered picture before each effect.
 */
package com.design.tattoo.maker.tattoodesign.tattoomaker

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.asanam.verticalcolorslider.VerticalColorSlider
import com.bumptech.glide.Glide
import com.design.tattoo.maker.tattoodesign.tattoomaker.stickers.StickerView
import com.design.tattoo.maker.tattoodesign.tattoomaker.stickers.TextSticker
import com.design.tattoo.maker.tattoodesign.tattoomaker.widgets.DrawView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.uvstudio.him.photofilterlibrary.PhotoFilter

import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Random

/**
 * The activity implements the click interfaces of the three adapters and the color picker listener
 * itself. It hands itself to StickersAdapter, BgAdapter and FontsAdapter, which report clicks
 * through onstickerItemClick, onbgItemClick and onfontItemClick, and the brush color dialog
 * reports back through onColorSelected.
 */
class CreateActivity : AppCompatActivity(), StickersAdapter.OnstickerItemClickListener,
    BgAdapter.OnbgItemClickListener, FontsAdapter.OnFontItemClickListener,
    ColorPickerDialogListener {
    /**
     * Holds the last text read from the add-text dialog. It is assigned only inside the dialog's
     * add button listener, and is read right after that assignment.
     */
    private lateinit var text: String
    /**
     * URI string from the "image" extra, read only when "value" is 1. normalFunction falls back to
     * it when there is no decoded bitmap and no template id.
     */
    private var image: String? = null
    /**
     * Set only when "value" is 5, and read only inside that branch.
     */
    private lateinit var imagefromgallery: String
    /**
     * Set only when "value" is 4, and read only inside that branch.
     */
    private lateinit var imagefromcamera: String
    /**
     * File name the camera app is told to write to, inside Pictures/TattooMaker. onActivityResult
     * rebuilds the path from it, and it survives recreation through onSaveInstanceState and the
     * restore at the top of onCreate.
     */
    private var cameraFileName: String? = null
    /**
     * Stays null until normalFunction first runs. The three effect buttons and the back dialog's
     * clear() both depend on that first run.
     */
    private var bgPreferences: SharedPreferences? = null
    /**
     * One field is shared by the add-text dialog and the back dialog, and each opening replaces
     * it. Their button listeners read dialog!! when clicked, so they act on whichever dialog was
     * opened last.
     */
    private var dialog: Dialog? = null
    /**
     * File names listed under the assets "font" folder and passed to FontsAdapter. It is null when
     * the list call returns null.
     */
    private var fontstyle: Array<String>? = null
    /**
     * Decoded base photo in its current displayed orientation. It is set only by the camera extra,
     * the gallery extra, the capture result and the rotate button, and it stays null for a URI or
     * template start.
     */
    private var bitmap: Bitmap? = null
    /**
     * transparentInt, multiplyInt and overlayInt are 0 while their effect may be applied and 1
     * once it has been. Each effect button sets its own flag to 1 and the other two to 0, and
     * Normal sets all three to 0.
     */
    private var transparentInt = 0
    private var multiplyInt = 0
    private var overlayInt = 0
    /**
     * Records where bitmap came from: 1 for the camera extra or a capture, 2 for the gallery
     * extra, 0 otherwise. normalFunction restores bitmap only when this is 1 or 2.
     */
    private var photoSource = 0

    /**
     * Tab titles, added in this order. A tab's position is its index here and selects the matching
     * branch in onTabSelected, so reordering this array changes which sticker list each title
     * shows.
     */
    private var tattooArr: Array<String> = arrayOf(
        "Animals",
        "Birds",
        "Skull",
        "Christmas",
        "Dragon",
        "Fantasy",
        "Butterfly",
        "Flower",
        "Mandala",
        "Geometric"
    )
    /**
     * Sticker list shown before any tab is picked. It holds the same ids as the position 0 list in
     * onTabSelected, so the two must be kept equal for the first tab to look the same both ways.
     */
    private val animalStickers = arrayOf(
        R.drawable.animalone,
        R.drawable.animalthree,
        R.drawable.animalfive,
        R.drawable.animalsix,
        R.drawable.animalseven,
        R.drawable.animaleight,
        R.drawable.animalnine,
        R.drawable.animalten,
        R.drawable.animaleleven,
        R.drawable.animaltwelve,
        R.drawable.animalthirteen,
        R.drawable.animalfourteen,
        R.drawable.animalfifteen,
        R.drawable.animalsixteen,
        R.drawable.animalseventeen,
        R.drawable.animaleighteen,
        R.drawable.animalnineteen
    )
    /**
     * Background drawable ids handed to BgAdapter. A click passes the array back to onbgItemClick,
     * which stores the chosen id.
     */
    private val bgimages = arrayOf(
        R.drawable.bgone,
        R.drawable.bgtwo,
        R.drawable.bgthree,
        R.drawable.bgfour,
        R.drawable.bgfive,
        R.drawable.bgsix,
        R.drawable.bgseven,
        R.drawable.bgeight,
        R.drawable.bgnine,
        R.drawable.bgten,
        R.drawable.bgeleven,
        R.drawable.bgtwelve,
        R.drawable.bgthirteen,
        R.drawable.bgfourteen,
        R.drawable.bgfifteen,
        R.drawable.bgsixteen,
        R.drawable.bgseventeen,
        R.drawable.bgeighteen,
        R.drawable.bgnineteen,
        R.drawable.bgtwenty,
        R.drawable.bgtwentyone,
        R.drawable.bgtwentytwo,
        R.drawable.bgtwentythree,
        R.drawable.bgtwentyfour,
        R.drawable.bgtwentyfive,
    )

    /**
     * Drawable id from "image_from_templates". 0 means no template, and both the rotate button and
     * normalFunction test for it.
     */
    private var resId = 0
    /**
     * Only requestMultiplePermission uses this code. onRequestPermissionsResult reacts only to it,
     * so the request made in onCreate with code 10 gets no toast.
     */
    private val requestPermissionCode = 8

    //request code of the camera capture
    private val imageCode = 1
    /**
     * Runs the setup in order. The layout is set first because every findViewById below needs it,
     * then the base image is loaded from the extras, then lists, tabs and listeners are attached.
     * On recreation the same intent is read again, so the photo reloads without the user's turns
     * or effects. Only cameraFileName is carried over from the saved state.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create)
        // The camera's file name, when the screen was recreated while the camera app was open.
        cameraFileName = savedInstanceState?.getString("cameraFileName")
        // The font names must be read before FontsAdapter is built further down. The permission
        // request that follows asks for storage and camera access with code 10 on every creation.
        fontstyle = application.assets.list("font")
        //storage and camera permission request
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ), 10
        )
        // Extras are null when the screen is started without any, and then no base image is
        // loaded.
        val bundle = intent.extras
        if (bundle != null) {
            // A missing "value" counts as 1, the URI path. Values other than 1, 2, 4 and 5 load
            // nothing, and photoSource and resId stay 0.
            val value = bundle.getInt("value", 1)
            when (value) {
                1 -> {
                    // The URI string may be null. Any exception from parsing or loading it is
                    // swallowed, and the image view keeps its layout content.
                    image = bundle.getString("image")
                    try {
                        findViewById<ImageView>(R.id.imageView).setImageURI(Uri.parse(image))
                    } catch (_: Exception) {

                    }
                }
                2 -> {
                    // getInt gives 0 when the extra is missing, which the rest of the class reads
                    // as no template. bitmap stays null, so the rotate button reloads this
                    // drawable instead of turning it.
                    resId = bundle.getInt("image_from_templates")
                    Glide.with(this).load(resId).into(
                        findViewById(R.id.imageView)
                    )
                }
                4 -> {

                    // The extra must be present as a String and the stream must open. Both steps
                    // sit outside the try, so a missing extra or an unreadable URI throws out of
                    // onCreate.
                    imagefromcamera = bundle.get("image_from_camera") as String
                    val inputStream =
                        contentResolver.openInputStream(Uri.parse(imagefromcamera))!!
                    // Set before decoding, so if decoding fails normalFunction still takes the
                    // bitmap branch. It then finds bitmap null and leaves imageView unchanged.
                    photoSource = 1
                    try {
                        // use closes the stream once decoding ends. decodeStream returns null for
                        // data it cannot decode, and the bitmap!! on the next line then throws
                        // into the catch, so nothing is shown.
                        bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                        // Camera images are always shown turned 90 degrees. The bitmap field keeps
                        // the image as it is shown, and the rotate button and normalFunction work
                        // from it.
                        bitmap = rotateImage(bitmap!!, 90f)
                        Glide.with(this).asBitmap().load(bitmap).into(
                            findViewById(R.id.imageView)
                        )
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }
                5 -> {
                    // Same precondition as the camera extra: the extra must be a String and the
                    // stream must open, or onCreate throws before the try.
                    imagefromgallery = bundle.get("image_from_gallery") as String
                    val inputStream =
                        contentResolver.openInputStream(Uri.parse(imagefromgallery))!!
                    photoSource = 2
                    try {
                        bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                        // Portrait images are turned 90 degrees so they are shown wider than tall.
                        // For example, 800x1200 becomes 1200x800, while 1200x800 and square images
                        // are shown as decoded. bitmap keeps the displayed orientation either way.
                        if (bitmap!!.height > bitmap!!.width) {
                            bitmap = rotateImage(bitmap!!, 90f)
                            Glide.with(this).asBitmap().load(bitmap).into(
                                findViewById(R.id.imageView)
                            )
                        } else {
                            Glide.with(this).asBitmap().load(bitmap).into(
                                findViewById(R.id.imageView)
                            )
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }


        //Rv of main Tattools
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The tab listener is attached after the tabs are added, so no selection callback fills
        // this list at start. This adapter provides the first list.
        findViewById<RecyclerView>(R.id.recyclerView).adapter =
            StickersAdapter(animalStickers, this)
        //rv of background

        findViewById<RecyclerView>(R.id.bg_recyclerView).layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        // Each background click reaches onbgItemClick with the position and this same array.
        findViewById<RecyclerView>(R.id.bg_recyclerView).adapter = BgAdapter(bgimages, this)


        //*******
        //Code for back button
        //******
        findViewById<ImageView>(R.id.back_to_main)
            .setOnClickListener { backDialog() }


        //*******
        //when user clicks on stickerView and text stickerView it make them unlocked and when user clicks
        //on done it makes locked using their methods
        //*******

        findViewById<StickerView>(R.id.stickerView)
            .setOnClickListener {
                // Tapping the sticker view unlocks both sticker layers. Done, the mode switches
                // and touches that reach the activity's onTouchEvent lock them again.
                findViewById<StickerView>(R.id.stickerView).setLocked(
                    false
                )
                findViewById<StickerView>(R.id.Text_stickerView).setLocked(false)
            }
        // Locks both sticker layers, then draws the whole fullView layout into one bitmap, saves
        // it as a JPEG and opens the share screen with the file path.
        findViewById<ImageView>(R.id.done).setOnClickListener {
            findViewById<StickerView>(R.id.stickerView).setLocked(
                true
            )
            findViewById<StickerView>(R.id.Text_stickerView).setLocked(
                true
            )
            val rl = findViewById<RelativeLayout>(R.id.fullView)
            // getBitmapFromView uses the layout's current width and height, so the saved image has
            // the on-screen size of fullView.
            val bitmap = getBitmapFromView(rl)
            // saveImage returns null when writing fails. The listener then returns and the user
            // stays on this screen, where the toast from saveImage is the only feedback.
            val imagePath =
                saveImage(bitmap!!) ?: return@setOnClickListener
            val intent =
                Intent(this, SaveAndShareActivity::class.java)
            // With CLEAR_TOP and SINGLE_TOP, an existing SaveAndShareActivity lower in the task is
            // brought back, with the activities above it cleared, and receives this intent instead
            // of a new instance being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The receiver gets the absolute file path as a String under "final_image".
            intent.putExtra("final_image", imagePath.toString())
            Log.e("path is", imagePath.toString())
            startActivity(intent)
        }

        //*******
        //slider code for adding text color from color picker to the already added text in the image
        //*******
        findViewById<VerticalColorSlider>(R.id.color_slider).setOnColorChangeListener(
            object : VerticalColorSlider.OnColorChangeListener {
                override fun onColorChange(selectedColor: Int) {
                    // The color is applied only while a text sticker is selected. The cast assumes
                    // the selected sticker is a TextSticker, which holds for stickers added by the
                    // add-text handler, the only place that adds to Text_stickerView here.
                    if (findViewById<StickerView>(R.id.Text_stickerView)
                            .currentSticker != null
                    ) {
                        findViewById<StickerView>(R.id.Text_stickerView).setLocked(
                            false
                        )
                        // setTextColor returns the sticker, as the chained calls in the add-text
                        // handler show, and that result is passed to replace.
                        findViewById<StickerView>(R.id.Text_stickerView).replace(
                            (findViewById<StickerView>(R.id.Text_stickerView).currentSticker as TextSticker).setTextColor(
                                selectedColor
                            )
                        )
                    }
                }
            }
        )
        //*******
        //slider code for adding text opacity to the already added text in the image
        //*******
        findViewById<Slider>(R.id.opacity_slider).addOnChangeListener { slider, value, fromUser ->
            if (findViewById<StickerView>(R.id.Text_stickerView)
                    .currentSticker != null
            ) {
                findViewById<StickerView>(R.id.Text_stickerView).setLocked(
                    false
                )
                // The slider's float value is cut to an Int, so 127.9 becomes 127. The slider's
                // range comes from the layout, and the value goes straight to setAlpha.
                findViewById<StickerView>(R.id.Text_stickerView).replace(
                    (findViewById<StickerView>(R.id.Text_stickerView).currentSticker as TextSticker).setAlpha(
                        value.toInt()
                    )
                )
            }
        }

        //*******
        //Brush Work
        //*******


        findViewById<VerticalColorSlider>(R.id.brush_color_slider).setOnColorChangeListener(object :
            VerticalColorSlider.OnColorChangeListener {
            override fun onColorChange(selectedColor: Int) {
                // Brush color from the vertical slider. The preset dialog opened by
                // brush_color_btn sets the same DrawView color through onColorSelected, and the
                // last one used wins.
                findViewById<DrawView>(R.id.drawingView).setColor(selectedColor)

            }

        })

        //rotate the object
        findViewById<ConstraintLayout>(R.id.rotate_image).setOnClickListener {
            // Only images decoded here (camera, gallery or capture) can be rotated. A template is
            // reloaded unchanged, and an image that came in through "value" 1 (resId still 0) is
            // left as it is.
            if (bitmap != null) {
                // A 90 degree turn swaps the dimensions, for example 1200x800 becomes 800x1200.
                // The next click starts from this orientation, so four clicks bring the image back
                // to where it started.
                bitmap = rotateImage(bitmap!!, 90f)
                Glide.with(this).asBitmap().load(bitmap)
                    .into(findViewById<ImageView>(R.id.imageView))

            } else if (resId != 0) {
                Glide.with(this).load(resId).into(findViewById<ImageView>(R.id.imageView))
            }

        }
//***********Access all the fonts in the recycler view by using adapter
        findViewById<RecyclerView>(R.id.fonts_recyclerView).layoutManager =
            GridLayoutManager(
                this,
                4
            )
        // Four columns of font names from assets. A click comes back through onfontItemClick with
        // a Typeface already built.
        findViewById<RecyclerView>(R.id.fonts_recyclerView).adapter = FontsAdapter(
            fontstyle,
            this,
            applicationContext
        )

        // The camera is opened only when both storage permissions are granted. Otherwise
        // permissions are requested, and the user has to tap again after granting them.
        findViewById<ImageView>(R.id.camera1).setOnClickListener {
            if (checkingPermissionIsEnabledOrNot()) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val folder =
                    File(
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES
                        ), "TattooMaker"
                    )
                if (!folder.exists()) {
                    // mkdir creates only the last folder, so the public Pictures folder has to
                    // exist already.
                    folder.mkdir()
                }
                val calendar = Calendar.getInstance()
                val month = calendar[Calendar.MONTH]
                val day = calendar[Calendar.DAY_OF_MONTH]
                val year = calendar[Calendar.YEAR]
                val hour = calendar[Calendar.HOUR_OF_DAY]
                val minute = calendar[Calendar.MINUTE]
                val seconds = calendar[Calendar.SECOND]
                // The fields are joined with no separators or zero padding, and Calendar.MONTH
                // counts from 0. For example, month 0 and day 7 start the name with "07".
                val str = "" + month + day + year + hour + minute + seconds
                // Stored in the field before the camera starts, so onActivityResult, possibly in a
                // recreated activity, can rebuild the same path.
                cameraFileName = "$str.jpg"
                val file = File(folder, cameraFileName)
                // FileProvider turns the file into a content URI under the authority packageName +
                // ".provider". A provider with that authority, covering this folder, must be
                // declared for this call to succeed.
                val uri = FileProvider.getUriForFile(
                    this,
                    this.applicationContext.packageName + ".provider", file
                )

                // EXTRA_OUTPUT tells the camera app to write the full image to this URI rather
                // than return a thumbnail. The result comes back to onActivityResult with
                // imageCode.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                startActivityForResult(intent, imageCode)
            } else {
                requestMultiplePermission()
            }
        }
        //*******
        //none background code
        //*******
        findViewById<ImageView>(R.id.none_bg)

            .setOnClickListener { v: View? ->
                PreferenceManager.getDefaultSharedPreferences(this).edit().remove("background_image")
                    .apply()
                // Only the stored background is removed, so the next Normal or effect click has no
                // background to restore.
                findViewById<ImageView>(
                    R.id.imageView1
                ).setImageResource(0)
            }

        //*******
        //Different Tattool tabs
        //*******

        for (i in tattooArr) {
            // Tabs are appended in tattooArr order, so tab positions 0 to 9 line up with the
            // branches of onTabSelected.
            findViewById<TabLayout>(R.id.tabs)
                .addTab(findViewById<TabLayout>(R.id.tabs).newTab().setText(i))
        }
        // Each selection builds a new StickersAdapter for that category through sendAdapter.
        // Reselecting a tab does nothing, so the current list stays.
        findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                // A null tab or a position outside 0 to 9 falls to the empty else branch and keeps
                // the current list.
                when (tab?.position) {
                    0 -> {
                        // Must match animalStickers, which is shown before any tab is selected.
                        val arr = arrayOf(
                            R.drawable.animalone,
                            R.drawable.animalthree,
                            R.drawable.animalfive,
                            R.drawable.animalsix,
                            R.drawable.animalseven,
                            R.drawable.animaleight,
                            R.drawable.animalnine,
                            R.drawable.animalten,
                            R.drawable.animaleleven,
                            R.drawable.animaltwelve,
                            R.drawable.animalthirteen,
                            R.drawable.animalfourteen,
                            R.drawable.animalfifteen,
                            R.drawable.animalsixteen,
                            R.drawable.animalseventeen,
                            R.drawable.animaleighteen,
                            R.drawable.animalnineteen
                        )
                        sendAdapter(arr)
                    }
                    1 -> {
                        val arr = arrayOf(
                            R.drawable.birdsone,
                            R.drawable.birdstwo,
                            R.drawable.birdsthree,
                            R.drawable.birdsfour,
                            R.drawable.birdsfive,
                            R.drawable.birdssix,
                            R.drawable.birdsseven,
                            R.drawable.birdseight,
                            R.drawable.birdsnine,
                            R.drawable.birdsten,
                            R.drawable.birdseleven,
                            R.drawable.birdstwelve,
                            R.drawable.birdsthirteen,
                            R.drawable.birdsfourteen,
                            R.drawable.birdeighteen,
                            R.drawable.birdnineteen,
                            R.drawable.birdtwenty,
                            R.drawable.birdtwentytwo,
                            R.drawable.birdtwentythree,
                            R.drawable.birdtwentyfour,
                            R.drawable.birdtwentyfive,
                            R.drawable.birdtwentysix,
                            R.drawable.birdtwentyseven,
                            R.drawable.birdtwentyeight,
                            R.drawable.birdtwentynine,
                            R.drawable.birdthirty,
                            R.drawable.birdthirtyone,
                            R.drawable.birdthirtytwo,
                            R.drawable.birdthirtythree
                        )
                        sendAdapter(arr)
                    }
                    2 -> {
                        val arr = arrayOf(
                            R.drawable.skullone,
                            R.drawable.skulltwo,
                            R.drawable.skullthree,
                            R.drawable.skullfour,
                            R.drawable.skullfive,
                            R.drawable.skullsix,
                            R.drawable.skullseven,
                            R.drawable.skulleight,
                            R.drawable.skullnine,
                            R.drawable.skullten,
                            R.drawable.skulleleven,
                            R.drawable.skulltwelve,
                            R.drawable.skullthirteen,
                            R.drawable.skullfourteen,
                            R.drawable.skullfifteen,
                            R.drawable.skullsixteen
                        )
                        sendAdapter(arr)
                    }
                    3 -> {
                        val arr = arrayOf(
                            R.drawable.christmasone,
                            R.drawable.christmasthree,
                            R.drawable.christmasfour,
                            R.drawable.christmasfive,
                            R.drawable.christmassix,
                            R.drawable.christmasseven,
                            R.drawable.christmaseight,
                            R.drawable.christmasnine,
                            R.drawable.christmasten,
                            R.drawable.christmaseleven,
                            R.drawable.christmastwelve,
                            R.drawable.christmasthirteen,
                            R.drawable.christmasfourteen,
                            R.drawable.christmasfifteen,
                            R.drawable.christmassixteen,
                            R.drawable.christmasseventeen,
                            R.drawable.christmaseighteen,
                            R.drawable.christmasnineteen,
                            R.drawable.christmastwenty
                        )
                        sendAdapter(arr)
                    }
                    4 -> {
                        val arr = arrayOf(
                            R.drawable.dragonone,
                            R.drawable.dragontwo,
                            R.drawable.dragonthree,
                            R.drawable.dragonfour,
                            R.drawable.dragonfive,
                            R.drawable.dragonsix,
                            R.drawable.dragonseven,
                            R.drawable.dragoneight,
                            R.drawable.dragonnine,
                            R.drawable.dragonten,
                            R.drawable.dragoneleven,
                            R.drawable.dragontwelve,
                            R.drawable.dragonthirteen,
                            R.drawable.dragonfourteen,
                            R.drawable.dragonfifteen,
                            R.drawable.dragonsixteen,
                            R.drawable.dragonseventeen,
                            R.drawable.dragoneighteen,
                            R.drawable.dragonnineteen,
                            R.drawable.dragontwenty,
                            R.drawable.dragontwentyone,
                            R.drawable.dragontwentytwo,
                            R.drawable.dragontwentythree,
                            R.drawable.dragontwentyfour,
                            R.drawable.dragontwentyfive,
                            R.drawable.dragontwentysix,
                            R.drawable.dragontwentyseven,
                            R.drawable.dragontwentyeight,
                            R.drawable.dragontwentynine,
                            R.drawable.dragonthirty,
                            R.drawable.dragonthirtyone,
                            R.drawable.dragonthirtytwo,
                            R.drawable.dragonthirtythree
                        )
                        sendAdapter(arr)
                    }
                    5 -> {
                        val arr = arrayOf(
                            R.drawable.fantasyone,
                            R.drawable.fantasytwo,
                            R.drawable.fantasythree,
                            R.drawable.fantasysix,
                            R.drawable.fantasyeight,
                            R.drawable.fantasyten,
                            R.drawable.fantasyfifteen,
                            R.drawable.fantasysixteen,
                            R.drawable.fantasyseventeen,
                            R.drawable.fantasyeighteen,
                            R.drawable.fantasynineteen,
                            R.drawable.fantasytwenty,
                            R.drawable.fantasytwentyone,
                            R.drawable.fantasytwentytwo,
                            R.drawable.fantasytwentythree,
                            R.drawable.fantasytwentyfour
                        )
                        sendAdapter(arr)
                    }
                    6 -> {
                        val arr = arrayOf(
                            R.drawable.butterflyone,
                            R.drawable.butterflytwo,
                            R.drawable.butterflythree,
                            R.drawable.butterflyfour,
                            R.drawable.butterflyfive,
                            R.drawable.butterflysix,
                            R.drawable.butterflyseven,
                            R.drawable.butterflyeight,
                            R.drawable.butterflynine,
                            R.drawable.butterflyten,
                            R.drawable.butterflyeleven,
                            R.drawable.butterflytwelve,
                            R.drawable.butterflythirteen,
                            R.drawable.butterflyfourteen,
                            R.drawable.butterflyfifteen,
                            R.drawable.butterflysixteen,
                            R.drawable.butterflyseventeen,
                            R.drawable.butterflyeighteen,
                            R.drawable.butterflynineteen,
                            R.drawable.butterflytwenty,
                            R.drawable.butterflytwentyone,
                            R.drawable.butterflytwentytwo,
                            R.drawable.butterflytwentythree,
                            R.drawable.butterflytwentyfour,
                            R.drawable.butterflytwentyfive,
                            R.drawable.butterflytwentysix,
                            R.drawable.butterflytwentyseven,
                            R.drawable.butterflytwentyeight,
                            R.drawable.butterflytwentynine,
                            R.drawable.butterflythirty,
                            R.drawable.butterflythirtyone,
                            R.drawable.butterflythirtytwo,
                            R.drawable.butterflythirtythree,
                            R.drawable.butterflythirtyfour,
                            R.drawable.butterflythirtyfive,
                            R.drawable.butterflythirtysix
                        )
                        sendAdapter(arr)
                    }
                    7 -> {
                        val arr = arrayOf(
                            R.drawable.flowerone,
                            R.drawable.flowertwo,
                            R.drawable.flowerthree,
                            R.drawable.flowerfour,
                            R.drawable.flowerfive,
                            R.drawable.flowersix,
                            R.drawable.flowerseven,
                            R.drawable.flowereight,
                            R.drawable.flowernine,
                            R.drawable.flowerten,
                            R.drawable.flowereleven,
                            R.drawable.flowertwelve,
                            R.drawable.flowerthirteen,
                            R.drawable.flowerfourteen,
                            R.drawable.flowerfifteen,
                            R.drawable.flowersixteen,
                            R.drawable.flowerseventeen,
                            R.drawable.flowereighteen,
                            R.drawable.flowernineteen,
                            R.drawable.flowertwenty,
                            R.drawable.flowertwentyone,
                            R.drawable.flowertwentytwo,
                            R.drawable.flowertwentythree,
                            R.drawable.flowertwentyfour,
                        )
                        sendAdapter(arr)
                    }
                    8 -> {
                        val arr = arrayOf(
                            R.drawable.mandalaone,
                            R.drawable.mandalatwo,
                            R.drawable.mandalathree,
                            R.drawable.mandalafour,
                            R.drawable.mandalafive,
                            R.drawable.mandalasix,
                            R.drawable.mandalaseven,
                            R.drawable.mandalaeight,
                            R.drawable.mandalanine,
                            R.drawable.mandalaten,
                            R.drawable.mandalaeleven,
                            R.drawable.mandalatwelve,
                            R.drawable.mandalathirteen,
                            R.drawable.mandalafourteen,
                            R.drawable.mandalafifteen,
                            R.drawable.mandalasixteen,
                            R.drawable.mandalaseventeen,
                            R.drawable.mandalaeighteen,
                            R.drawable.mandalanineteen,
                            R.drawable.mandalatwenty,
                            R.drawable.mandalatwentyone,
                            R.drawable.mandalatwentytwo,
                            R.drawable.mandalatwentythree,
                            R.drawable.mandalatwentyfour,
                            R.drawable.mandalatwentyfive,
                            R.drawable.mandalatwentysix,
                            R.drawable.mandalatwentyseven,
                            R.drawable.mandalatwentyeight,
                            R.drawable.mandalathirty,
                            R.drawable.mandalathirtyone,
                            R.drawable.mandalathirtytwo,
                            R.drawable.mandalathirtythree,
                            R.drawable.mandalathirtyfour,
                            R.drawable.mandalathirtyfive,
                            R.drawable.mandalathirtysix,
                            R.drawable.mandalathirtyseven,

                            )
                        sendAdapter(arr)
                    }
                    9 -> {
                        val arr = arrayOf(
                            R.drawable.geometricone,
                            R.drawable.geometrictwo,
                            R.drawable.geometricthree,
                            R.drawable.geometricfour,
                            R.drawable.geometricfive,
                            R.drawable.geometricsix,
                            R.drawable.geometricseven,
                            R.drawable.geometriceight,
                            R.drawable.geometricnine,
                            R.drawable.geometricten,
                            R.drawable.geometriceleven,
                            R.drawable.geometrictwelve,
                            R.drawable.geometricthirteen,
                            R.drawable.geometricfourteen,
                            R.drawable.geometricfifteen,
                            R.drawable.geometricsixteen,
                            R.drawable.geometricseventeen,
                            R.drawable.geometriceighteen,
                            R.drawable.geometricnineteen,
                            R.drawable.geometrictwenty,
                            R.drawable.geometrictwentyone,
                            R.drawable.geometrictwentytwo,

                            )
                        sendAdapter(arr)
                    }
                    else -> {

                    }
                }
            }

            // Empty on purpose for this flow: tapping the current tab again does not rebuild its
            // list.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })


        // The three text sub-buttons follow one pattern. Each unlocks Text_stickerView, shows its
        // own highlight and panel, and hides the other two, so exactly one of color, opacity and
        // font is visible afterwards.
        findViewById<LinearLayout>(R.id.Color_Button).setOnClickListener {

            findViewById<StickerView>(R.id.Text_stickerView).setLocked(false)
            findViewById<LinearLayout>(R.id.Clicked_Font_Button).visibility =
                View.INVISIBLE
            findViewById<LinearLayout>(R.id.Clicked_Opacity_Button).visibility =
                View.INVISIBLE
            findViewById<LinearLayout>(R.id.Clicked_Color_Button).visibility =
                View.VISIBLE
            findViewById<ConstraintLayout>(R.id.all_fonts).visibility =
                View.INVISIBLE
            findViewById<ConstraintLayout>(R.id.opacity_section).visibility =
                View.INVISIBLE
            findViewById<ConstraintLayout>(R.id.color_section).visibility =
                View.VISIBLE
        }

        findViewById<LinearLayout>(R.id.Opacity_Button).setOnClickListener {
            findViewById<StickerView>(R.id.Text_stickerView).setLocked(false)
            findViewById<LinearLayout>(R.id.Clicked_Font_Button).visibility =
                View.INVISIBLE
            findViewById<LinearLayout>(R.id.Clicked_Opacity_Button).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(R.id.Clicked_Color_Button).visibility =
                View.INVISIBLE
            findViewById<ConstraintLayout>(R.id.all_fonts).visibility =
                View.INVISIBLE
            findViewById<ConstraintLayout>(R.id.opacity_section).visibility =
                View.VISIBLE
            findViewById<ConstraintLayout>(R.id.color_section).visibility =
                View.INVISIBLE
        }
        findViewById<LinearLayout>(R.id.Font_Button).setOnClickListener {
            findViewById<StickerView>(R.id.Text_stickerView).setLocked(false)
            findViewById<LinearLayout>(R.id.Clicked_Font_Button).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(R.id.Clicked_Opacity_Button).visibility =
                View.INVISIBLE
            findViewById<LinearLayout>(R.id.Clicked_Color_Button).visibility =
                View.INVISIBLE
            findViewById<ConstraintLayout>(R.id.all_fonts).visibility =
                View.VISIBLE
            findViewById<ConstraintLayout>(R.id.opacity_section).visibility =
                View.INVISIBLE
            findViewById<ConstraintLayout>(R.id.color_section).visibility =
                View.INVISIBLE
        }
        // Opens the preset color dialog, whose choice arrives in onColorSelected.
        findViewById<ConstraintLayout>(R.id.brush_color_btn).setOnClickListener {
            colorPicker()
        }

        //*******
        //add text
        //*******
        findViewById<ConstraintLayout>(R.id.add_text_btn).setOnClickListener { v: View? ->
            dialog = Dialog(this)
            // setContentView must come before the window layout and the findViewById calls below,
            // which look up views in this dialog layout.
            dialog!!.setContentView(R.layout.entertext_dialogbox)
            dialog!!.window!!
                .setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            dialog!!.show()
            // The add button reads the text, and for empty input shows a toast and adds nothing.
            // Whitespace counts as text. The dialog is dismissed in both cases, so an empty entry
            // needs a fresh tap on add text.
            dialog!!.findViewById<Button>(R.id.add_button)
                .setOnClickListener { v1: View? ->
                    text = dialog!!.findViewById<EditText>(R.id.edit_text).text
                        .toString()
                    if (text.isEmpty()) {
                        Toast.makeText(this, "Write Your Text", Toast.LENGTH_SHORT).show()
                    } else {
                        findViewById<StickerView>(R.id.Text_stickerView).setLocked(false)
                        // Each add creates a new TextSticker with black text, the text_bg drawable
                        // behind it and a maximum text size of 15, then resizes it before adding.
                        // Earlier text stickers stay.
                        findViewById<StickerView>(R.id.Text_stickerView).addSticker(
                            TextSticker(applicationContext)
                                .setDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.text_bg)!!)
                                .setText(text)
                                .setMaxTextSize(15f).setTextColor(Color.BLACK)
                                .resizeText(), 1
                        )
                    }
                    dialog!!.dismiss()
                }
        }

        //*******
        //Normal Button
        //*******

        findViewById<LinearLayout>(R.id.normal_button)
            .setOnClickListener {
                // normalFunction restores the plain photo and background, and then all three
                // effect flags are cleared so any effect can be applied again.
                normalFunction()
                overlayInt = 0
                multiplyInt = 0
                transparentInt = 0
            }

        //*******
        //Over lay Button
        //*******
        findViewById<LinearLayout>(R.id.overlay_button)
            .setOnClickListener {
                // Runs only while overlayInt is 0, so a second overlay tap does nothing until
                // Normal or another effect clears it. normalFunction runs first so the filter
                // starts from the plain images rather than from a previous effect.
                if (overlayInt == 0) {
                    normalFunction()
                    if (bgPreferences != null) {
                        val photoFilter = PhotoFilter()
                        // convertToBitmap captures imageView as it is drawn, at view size, and the
                        // filtered capture replaces the view's content. The later effects then
                        // work from that capture, at that size.
                        findViewById<ImageView>(R.id.imageView).setImageBitmap(
                            photoFilter.sixteen(
                                applicationContext,
                                convertToBitmap(findViewById(R.id.imageView))
                            )
                        )
                        findViewById<ImageView>(
                            R.id.imageView1
                        ).setImageBitmap(
                            photoFilter.sixteen(
                                applicationContext,
                                convertToBitmap(findViewById(R.id.imageView1))
                            )
                        )
                        // The flag goes to 1 only inside the null check. That check passes here
                        // because normalFunction has just assigned bgPreferences.
                        overlayInt += 1
                        multiplyInt = 0
                        transparentInt = 0
                    }
                }
            }

        //*******
        //Multiply Button
        //*******
        findViewById<LinearLayout>(R.id.multiply_button)
            .setOnClickListener {
                // Same sequence as overlay with PhotoFilter's eight on both image views, guarded
                // by multiplyInt.
                if (multiplyInt == 0) {
                    normalFunction()
                    if (bgPreferences != null) {
                        val photoFilter = PhotoFilter()
                        findViewById<ImageView>(R.id.imageView).setImageBitmap(
                            photoFilter.eight(
                                applicationContext,
                                convertToBitmap(findViewById(R.id.imageView))
                            )
                        )
                        findViewById<ImageView>(R.id.imageView1).setImageBitmap(
                            photoFilter.eight(
                                applicationContext,
                                convertToBitmap(findViewById(R.id.imageView1))
                            )
                        )
                        multiplyInt += 1
                        overlayInt = 0
                        transparentInt = 0
                    }
                }
            }

        //*******
        //Transparent Button
        //*******
        findViewById<LinearLayout>(R.id.transparent_button)
            .setOnClickListener {
                // Same sequence as overlay with PhotoFilter's two on both image views, guarded by
                // transparentInt.
                if (transparentInt == 0) {
                    normalFunction()
                    if (bgPreferences != null) {
                        val photoFilter = PhotoFilter()
                        findViewById<ImageView>(R.id.imageView).setImageBitmap(
                            photoFilter.two(
                                applicationContext,
                                convertToBitmap(findViewById(R.id.imageView))
                            )
                        )
                        findViewById<ImageView>(R.id.imageView1).setImageBitmap(
                            photoFilter.two(
                                applicationContext,
                                convertToBitmap(findViewById(R.id.imageView1))
                            )
                        )
                        transparentInt += 1
                        overlayInt = 0
                        multiplyInt = 0
                    }
                }
            }

        // The slider's float is cut to an Int for the DrawView, so 200.6 becomes 200.
        findViewById<Slider>(R.id.brush_opacity_slider).addOnChangeListener { slider, value, fromUser ->

            findViewById<DrawView>(R.id.drawingView).setOpacity(value.toInt())

        }
        // Redo and undo are handled inside DrawView, and this screen keeps no stroke history of
        // its own.
        findViewById<ConstraintLayout>(R.id.redo_button).setOnClickListener {

            findViewById<DrawView>(R.id.drawingView).redo()

        }
        findViewById<ConstraintLayout>(R.id.undo_button).setOnClickListener {

            findViewById<DrawView>(R.id.drawingView).undo()

        }
        // The width is passed as a float unchanged. Entering brush mode from the main bar sets it
        // back to 40.
        findViewById<Slider>(R.id.brush_size_slider).addOnChangeListener { slider, value, fromUser ->

            findViewById<DrawView>(R.id.drawingView).setStrokeWidth(value)

        }
        //*****
        //Brush Opaque Normal and nav bar
        //******
        findViewById<BottomNavigationView>(R.id.bnv_brush).setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.normal_brush -> {
                    findViewById<DrawView>(R.id.drawingView).normalBrush()
                }
                R.id.blur_brush -> {
                    findViewById<DrawView>(R.id.drawingView).blurBrush()
                }
                R.id.smooth_brush -> {
                    findViewById<DrawView>(R.id.drawingView).smoothBrush()
                }
                // Leaves brush mode: drawing is switched off, the tattoo stickers are raised above
                // the drawing layer, and the tattoo panels return with the first main item
                // checked. This is the only way back, since the main bar is hidden in brush mode.
                R.id.back_toMain_navBar -> {
                    findViewById<DrawView>(R.id.drawingView).checkStatus(false)
                    findViewById<StickerView>(R.id.stickerView).bringToFront()
                    findViewById<TextView>(R.id.main_heading_text).text = "Tattoos"
                    findViewById<BottomNavigationView>(R.id.bnv_brush).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.rotate_image).visibility =
                        View.VISIBLE
                    findViewById<BottomNavigationView>(R.id.bnv_Main).visibility =
                        View.VISIBLE
                    findViewById<BottomNavigationView>(R.id.bnv_Main).menu.getItem(
                        0
                    ).isChecked = true
                    findViewById<ConstraintLayout>(R.id.tattoo_main_card).visibility =
                        View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.main_card2).visibility =
                        View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.brush_color_section).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.brush_opacity).visibility =
                        View.INVISIBLE
                }
            }
            // Returning true shows the tapped brush item as selected.
            true
        }

        //*******
        //Bottom Navigation Bar
        //*******

        findViewById<BottomNavigationView>(R.id.bnv_Main).setOnItemSelectedListener { item ->
            when (item.itemId) {
                // Enters brush mode. The stroke width is reset to 40 each time, so an earlier
                // slider value is not kept. Drawing is switched on and the drawing view is raised
                // to the top of its parent, so it draws over and gets touches before the sticker
                // layers, which are also locked.
                R.id.brush -> {

                    findViewById<DrawView>(R.id.drawingView).setStrokeWidth(40f)
                    findViewById<DrawView>(R.id.drawingView).checkStatus(true)
                    findViewById<DrawView>(R.id.drawingView).bringToFront()

                    findViewById<TextView>(R.id.main_heading_text).text = "Brush"

                    findViewById<StickerView>(R.id.stickerView).setLocked(
                        true
                    )
                    findViewById<StickerView>(R.id.Text_stickerView).setLocked(
                        true
                    )
                    findViewById<BottomNavigationView>(R.id.bnv_Main).visibility =
                        View.INVISIBLE
                    findViewById<BottomNavigationView>(R.id.bnv_brush).visibility =
                        View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.rotate_image).visibility =
                        View.INVISIBLE
                    findViewById<BottomNavigationView>(R.id.bnv_brush).menu.getItem(
                        1
                    ).isChecked = true
                    findViewById<ConstraintLayout>(R.id.brush_color_section).visibility =
                        View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.brush_opacity).visibility =
                        View.VISIBLE

                    findViewById<ConstraintLayout>(R.id.tattoo_main_card).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.main_card2).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.text_card2).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.all_fonts).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.opacity_section).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.color_section).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.background_main_card).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.effect_main_card).visibility =
                        View.INVISIBLE

                }
                // Raises the tattoo sticker layer and shows its panels. Unlike the other modes it
                // leaves both sticker views' lock state as it is.
                R.id.tattoo -> {

                    findViewById<TextView>(R.id.main_heading_text).text = "Tattoos"

                    findViewById<StickerView>(R.id.stickerView).bringToFront()
                    findViewById<ConstraintLayout>(R.id.tattoo_main_card).visibility =
                        View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.rotate_image).visibility =
                        View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.main_card2).visibility =
                        View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.text_card2).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.all_fonts).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.opacity_section).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.color_section).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.background_main_card).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.effect_main_card).visibility =
                        View.INVISIBLE

                }
                // Shows only the background panel and locks both sticker layers so they do not
                // respond while a background is picked.
                R.id.bg -> {

                    findViewById<TextView>(R.id.main_heading_text).text = "Background"
                    findViewById<ConstraintLayout>(R.id.tattoo_main_card).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.main_card2).visibility =
                        View.INVISIBLE
                    findViewById<StickerView>(R.id.stickerView).setLocked(
                        true
                    )
                    findViewById<StickerView>(R.id.Text_stickerView).setLocked(
                        true
                    )
                    findViewById<ConstraintLayout>(R.id.rotate_image).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.text_card2).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.all_fonts).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.opacity_section).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.color_section).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.background_main_card).visibility =
                        View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.effect_main_card).visibility =
                        View.INVISIBLE

                }
                // Raises the text sticker layer and opens with the color section and its highlight
                // showing, the same state the Color sub-button produces.
                R.id.text -> {

                    findViewById<TextView>(R.id.main_heading_text).text = "Text"
                    findViewById<StickerView>(R.id.Text_stickerView).bringToFront()
                    findViewById<ConstraintLayout>(R.id.tattoo_main_card).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.main_card2).visibility =
                        View.INVISIBLE
                    findViewById<StickerView>(R.id.stickerView).setLocked(
                        true
                    )
                    findViewById<StickerView>(R.id.Text_stickerView).setLocked(
                        true
                    )
                    findViewById<ConstraintLayout>(R.id.rotate_image).visibility =
                        View.INVISIBLE
                    findViewById<LinearLayout>(R.id.Clicked_Font_Button).visibility =
                        View.INVISIBLE
                    findViewById<LinearLayout>(R.id.Clicked_Opacity_Button).visibility =
                        View.INVISIBLE
                    findViewById<LinearLayout>(R.id.Clicked_Color_Button).visibility =
                        View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.text_card2).visibility =
                        View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.all_fonts).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.opacity_section).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.color_section).visibility =
                        View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.background_main_card).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.effect_main_card).visibility =
                        View.INVISIBLE

                }
                // Entering Effects clears multiplyInt and transparentInt but not overlayInt. After
                // an overlay, that button stays inactive until Normal or another effect is used.
                R.id.effect -> {
                    multiplyInt = 0
                    transparentInt = 0
                    findViewById<TextView>(R.id.main_heading_text).text = "Effects"
                    findViewById<ConstraintLayout>(R.id.tattoo_main_card).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.main_card2).visibility =
                        View.INVISIBLE
                    findViewById<StickerView>(R.id.stickerView).setLocked(
                        true
                    )
                    findViewById<StickerView>(R.id.Text_stickerView).setLocked(
                        true
                    )
                    findViewById<ConstraintLayout>(R.id.rotate_image).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.text_card2).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.all_fonts).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.opacity_section).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.color_section).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.background_main_card).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.effect_main_card).visibility =
                        View.VISIBLE

                }
            }
            // Returning true shows the tapped main item as selected.
            true
        }
    }

    /**
     * The system back action opens the confirmation dialog instead of closing the screen at once.
     */
    override fun onBackPressed() {
        backDialog()
    }

    //*******
    //Opening Dialog when user presses back
    //*******
    private fun backDialog() {
        // Yes clears the default preferences, if normalFunction has ever run, and closes the
        // screen. clear() removes every key in that preferences file, not only "background_image".
        // No just closes the dialog.
        dialog = Dialog(this)
        dialog!!.setContentView(R.layout.back_dialog_box)
        dialog!!.window!!.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        dialog!!.show()
        dialog!!.findViewById<Button>(R.id.yes_button).setOnClickListener {
            bgPreferences?.edit()?.clear()
                ?.apply()
            dialog!!.dismiss()
            finish()
        }
        dialog!!.findViewById<Button>(R.id.no_button)
            .setOnClickListener { dialog!!.dismiss() }
    }

    //*****
    //Normal function which is used to remove previous filter, or we can say that it make normal
    //*****
    private fun normalFunction() {
        // This is the only place bgPreferences is assigned. After the first call it is never null,
        // so the effect buttons' null checks always pass. The clear() call in the back dialog also
        // does nothing until this has run once.
        bgPreferences =
            PreferenceManager.getDefaultSharedPreferences(this)
        // A missing key reads as 0, and then imageView1 keeps its current content. After none_bg
        // removes the key, the blank background stays blank.
        val bgimage = bgPreferences!!.getInt("background_image", 0)
        if (bgimage != 0) {
            findViewById<ImageView>(R.id.imageView1)
                .setImageResource(bgimage)
        }
        // The photo of this session comes back as it is shown, with the user's turns: a decoded
        // bitmap, else the template or the image URI. With none of them, the front image view
        // keeps whatever it currently shows.
        when (photoSource) {
            1, 2 -> {
                bitmap?.let { findViewById<ImageView>(R.id.imageView).setImageBitmap(it) }
            }
            else -> {
                if (resId != 0) findViewById<ImageView>(R.id.imageView).setImageResource(resId)
                else image?.let { findViewById<ImageView>(R.id.imageView).setImageURI(Uri.parse(it)) }
            }
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size, 4 bytes per pixel. The view
     * must be laid out with a non-zero width and height, because createBitmap rejects zero. The
     * layout call reapplies the view's current bounds before drawing.
     */
    private fun convertToBitmap(imageView: ImageView): Bitmap {

        //Creating a bitmap of given width and height
        val bitmap =
            Bitmap.createBitmap(imageView.width, imageView.height, Bitmap.Config.ARGB_8888)

        //creating canvas using bitmap
        val canvas = Canvas(bitmap)

        //laying out the imageview with its current bounds
        imageView.layout(imageView.left, imageView.top, imageView.right, imageView.bottom)

        //drawing imageview onto canvas
        imageView.draw(canvas)

        //return bitmap
        return bitmap
    }

    //saving image function
    private fun saveImage(finalBitmap: Bitmap): File? {
        // Saves to DCIM/Screenshots under a random name from Image-0.JPG to Image-9999.JPG that no
        // earlier design has taken.
        val root =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .toString()
        // The folder is DCIM/Screenshots on the public external storage.
        val myDir = File("$root/Screenshots")
        if (!myDir.exists()) {
            // mkdirs also creates any missing parent folders. A failure here shows up later, when
            // the write fails and the catch runs.
            myDir.mkdirs()
        }
        val generator = Random()
        var i = generator.nextInt(10000)
        // Redraws until a free name is found. For example, if Image-42.JPG exists another number
        // is drawn. Once all 10000 names are taken, this loop does not end.
        while (File(myDir, "Image-$i.JPG").exists()) i = generator.nextInt(10000)
        val fname = "Image-$i.JPG"
        val file = File(myDir, fname)
        // A failed write is logged and shown, and no File is returned.
        try {
            // use closes the stream after writing, also when compress throws. Quality 100 is the
            // highest JPEG setting.
            FileOutputStream(file).use { out ->
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Design not saved", Toast.LENGTH_SHORT).show()
            return null
        }
        // The caller turns this File into the "final_image" path string.
        return file
    }

    //function to get bitmap of image form view
    private fun getBitmapFromView(view: View): Bitmap? {
        // RGB_565 stores 2 bytes per pixel and has no alpha. A 1080x1920 view therefore takes 1080
        // × 1920 × 2 = 4,147,200 bytes.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        // The white fill comes first because RGB_565 cannot hold transparency, so any part of the
        // view that draws nothing comes out white.
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Replaces both the layout manager and the adapter. Each call drops the previous list's
     * adapter, and the list shows the new stickers from the start.
     */
    fun sendAdapter(stickers: Array<Int>) {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter =
            StickersAdapter(stickers, this)
    }

    /**
     * Each click adds a new sticker, so tapping the same item twice adds two. The drawable at that
     * position is wrapped in a TextSticker with the text "\n" and a maximum size of 14. The
     * position must lie within the array the adapter was given.
     */
    override fun onstickerItemClick(position: Int, stickers: Array<Int>) {
        findViewById<StickerView>(R.id.stickerView).addSticker(
            TextSticker(this)
                .setDrawable(ContextCompat.getDrawable(this, stickers[position])!!)
                .setText("\n")
                .setMaxTextSize(14f).resizeText(), 1
        )
    }

    /**
     * The chosen resource id is stored under "background_image" so normalFunction can put this
     * background back before an effect is applied. The image itself is loaded into imageView1.
     */
    override fun onbgItemClick(position: Int, bgimages: Array<Int>) {
        val bgPreference =
            PreferenceManager.getDefaultSharedPreferences(this)
        val editor = bgPreference.edit()
        // apply() writes asynchronously, but the in-memory value is updated at once, so an effect
        // tapped right after already reads the new id.
        editor.putInt("background_image", bgimages[position])
        editor.apply()
        Glide.with(this).load(bgimages[position])
            .into(findViewById(R.id.imageView1))
    }

    /**
     * Changes the typeface only while a text sticker is selected. The sticker returned by
     * setTypeface is passed to replace, the same pattern as the color and opacity sliders.
     */
    override fun onfontItemClick(position: Int, typeface: Typeface) {
        if (findViewById<StickerView>(R.id.Text_stickerView)
                .currentSticker != null
        ) {
            findViewById<StickerView>(R.id.Text_stickerView).setLocked(
                false
            )
            findViewById<StickerView>(R.id.Text_stickerView).replace(
                (findViewById<StickerView>(R.id.Text_stickerView).currentSticker as TextSticker).setTypeface(
                    typeface
                )
            )
        }
    }

    /**
     * The activity receives only touches that no view consumed, so a tap on an area that doesn't
     * handle touches locks both sticker layers.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        findViewById<StickerView>(R.id.stickerView).setLocked(true)
        findViewById<StickerView>(R.id.Text_stickerView).setLocked(true)
        return super.onTouchEvent(event)
    }
    /**
     * The dialog starts on black with presets and an alpha slider. show(this) makes this activity
     * the receiver, and dialog id 1 is the only one used, so onColorSelected does not check it.
     */
    private fun colorPicker() {
        ColorPickerDialog
            .newBuilder()
            .setDialogType(ColorPickerDialog.TYPE_PRESETS)
            .setAllowPresets(true)
            .setDialogId(1)
            .setColor(Color.BLACK)
            .setShowAlphaSlider(true)
            .show(this);
    }

    /**
     * The chosen color, alpha included, becomes the brush color.
     */
    override fun onColorSelected(dialogId: Int, color: Int) {
        findViewById<DrawView>(R.id.drawingView).setColor(color)

    }

    /**
     * Dismissing without a choice leaves the brush color as it was.
     */
    override fun onDialogDismissed(dialogId: Int) {
    }

    /**
     * Uses requestPermissionCode, so the answer produces a toast in onRequestPermissionsResult.
     */
    private fun requestMultiplePermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
            ), requestPermissionCode
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == requestPermissionCode) {
            if (grantResults.isNotEmpty()) {
                // The message depends only on indexes 0 and 1, write and read storage in the order
                // requested. The camera result at index 2 plays no part.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(
                        this,
                        "Permission was Denied \nSettings > Privacy & security",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }

    /**
     * Only the two storage permissions decide whether the camera button opens the camera.
     */
    private fun checkingPermissionIsEnabledOrNot(): Boolean {
        val firstPermissionResult = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val secondPermissionResult = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        return firstPermissionResult == PackageManager.PERMISSION_GRANTED &&
                secondPermissionResult == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Keeps the pending capture's file name so that a recreated activity can still find the photo
     * in onActivityResult.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("cameraFileName", cameraFileName)
    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?

    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // resultCode is not checked. The presence of the file decides instead, so a capture that
        // wrote no file changes nothing. A null cameraFileName becomes the name "null", which
        // matches no file.
        if (requestCode == imageCode) {
            // Must build the same Pictures/TattooMaker path as the camera button, or the written
            // file will not be found.
            val folder =
                File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    ), "TattooMaker"
                )
            val file = File(folder, cameraFileName.toString())
            // Reading goes through the same provider URI that was given to the camera app.
            val uri = FileProvider.getUriForFile(
                this,
                this.applicationContext.packageName + ".provider", file
            )
            if (uri != null && file.exists()) {
                // photoSource becomes 1 and bitmap is replaced, so from then on Normal and the
                // effects start from this capture instead of any earlier base image.
                val inputStream = contentResolver.openInputStream(uri)
                photoSource = 1
                try {
                    bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                    // As with the camera extra, the capture is shown turned 90 degrees, and bitmap
                    // keeps it as shown.
                    bitmap = rotateImage(bitmap!!, 90f)
                    // A capture that arrives after a template start also keeps resId. While bitmap
                    // is set, the rotate button turns the capture and normalFunction shows it.
                    Glide.with(this).asBitmap().load(bitmap)
                        .into(
                            findViewById(R.id.imageView)
                        )
                } catch (e: Exception) {
                    e.stackTrace
                }
            }
        }
    }
    /**
     * Returns a new bitmap with the rotated bounds; a 90 degree turn swaps width and height. The
     * return type is nullable, so callers unwrap it with !!.
     */
    private fun rotateImage(source: Bitmap, angle: Float): Bitmap? {
        val matrix = Matrix()
        // On Android's screen coordinates, with y pointing down, a positive angle turns the image
        // clockwise.
        matrix.postRotate(angle)
        // The whole source is drawn through the matrix, and filter true smooths the resampled
        // pixels.
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
    }

}
