/*
 * Binds a list of images into a RecyclerView. Each row inflates templates_blocks, and Glide loads
 * the element at that position into the row's image. A tap reports only the row's adapter
 * position, so the listener looks the element up in its own copy of the same list.
 */
package com.design.tattoo.maker.tattoodesign.tattoomaker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

/**
 * Rows of templates_blocks. Each element of images is what Glide loads: a drawable resource id (the
 * templates) or a file path (the saved designs).
 */
class ImagesAdapter(private val images: List<Any>, private val listener: OnImageItemClickListener) :
    RecyclerView.Adapter<ImagesAdapter.ViewHolder>() {

    interface OnImageItemClickListener {
        fun onImageItemClick(position: Int)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val image = itemView.findViewById<ImageView>(R.id.template_images)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The position is read when the tap happens, not when the holder was made, because one
            // holder is rebound to many positions as the list scrolls.
            listener.onImageItemClick(adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.templates_blocks, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.image).load(images[position]).into(holder.image)
    }

    override fun getItemCount(): Int {
        return images.size
    }
}
