/*
 * Shows a fixed list of template drawables in a two-column grid through ImagesAdapter. On a tap it
 * starts CreateActivity with the drawable id at that position as "image_from_templates".
 */
package com.design.tattoo.maker.tattoodesign.tattoomaker

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lists the templates; a tap opens the editor on that template ("value" 2). */
class TemplatesActivity : AppCompatActivity(), ImagesAdapter.OnImageItemClickListener {
    /**
     * One list feeds both the adapter and the click handler, so a tapped position always maps to
     * the id shown in that row; it holds 22 ids, in this order.
     */
    private val templates = listOf(
        R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four, R.drawable.five,
        R.drawable.six, R.drawable.seven, R.drawable.eight, R.drawable.nine, R.drawable.ten,
        R.drawable.eleven, R.drawable.twelve, R.drawable.thirteen, R.drawable.fourteen,
        R.drawable.fifteen, R.drawable.sixteen, R.drawable.seventeen, R.drawable.twenty,
        R.drawable.twentyone, R.drawable.twentytwo, R.drawable.twentythree, R.drawable.twentyfour
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_templates)
        val recyclerView = findViewById<RecyclerView>(R.id.template_recyclerView)
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.adapter = ImagesAdapter(templates, this)
    }

    override fun onImageItemClick(position: Int) {
        val intent = Intent(this, CreateActivity::class.java)
        intent.putExtra("value", 2)
        intent.putExtra("image_from_templates", templates[position])
        startActivity(intent)
    }
}
