/*
 * Shows the saved designs in a two-column grid. The layout manager is set once in onCreate, while
 * onResume reads the list again and puts a new adapter over it. A tap sends the path at that
 * position with "value" 1.
 */
package com.design.tattoo.maker.tattoodesign.tattoomaker

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lists the saved designs, read anew each time the screen comes to the front so that one deleted
 * in DeleteAndShareActivity is gone on return; a tap opens the design there.
 */
class MyCreationActivity : AppCompatActivity(), ImagesAdapter.OnImageItemClickListener {
    /**
     * Replaced on every onResume, so the click handler always indexes the same list that the
     * current adapter shows.
     */
    private var images = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_creation)
        findViewById<RecyclerView>(R.id.myCreationrecyclerView).layoutManager = GridLayoutManager(this, 2)
    }

    override fun onResume() {
        super.onResume()
        images = ImagesGallery.listofImages(this)
        findViewById<RecyclerView>(R.id.myCreationrecyclerView).adapter = ImagesAdapter(images, this)
    }

    override fun onImageItemClick(position: Int) {
        val intent = Intent(this, DeleteAndShareActivity::class.java)
        intent.putExtra("value", 1)
        intent.putExtra("created_image", images[position])
        startActivity(intent)
    }
}
