/*
 * Binds an array of drawable ids into tattoo_cat_img rows, setting each row's image straight from
 * its resource. On a tap it hands the listener both the position and the array itself, so the
 * listener needs no copy of its own to find the tapped sticker.
 */
package com.design.tattoo.maker.tattoodesign.tattoomaker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

/**
 * The stickers of one tattoo category. Each element of stickers is a drawable resource id; the row
 * count always equals the array length.
 */
class StickersAdapter(private var stickers: Array<Int>, private val listener: OnstickerItemClickListener) :
    RecyclerView.Adapter<StickersAdapter.ViewHolder>() {

    interface OnstickerItemClickListener {
        fun onstickerItemClick(position: Int, stickers: Array<Int>)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val sticker = itemView.findViewById<ImageView>(R.id.tattoo_cat_img)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The array is passed as it stands at click time, so the listener gets the same array
            // the rows were bound from.
            listener.onstickerItemClick(adapterPosition, stickers)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.tattoo_cat_img, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.sticker.setImageResource(stickers[position])
    }

    override fun getItemCount(): Int {
        return stickers.size
    }
}
