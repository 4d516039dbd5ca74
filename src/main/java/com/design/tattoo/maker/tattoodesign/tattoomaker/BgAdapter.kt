/*
 * Shows an array of drawable resource IDs as image tiles and reports taps to a listener. Each
 * ViewHolder registers itself as its row's click handler, and a tap passes the holder's current
 * position together with the whole ID array, so the listener looks up the chosen resource itself.
 */
package com.design.tattoo.maker.tattoodesign.tattoomaker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

class BgAdapter(private var bgimages:Array<Int>, private val listener:OnbgItemClickListener):
    RecyclerView.Adapter<BgAdapter.ViewHolder>() {

    interface OnbgItemClickListener{
        fun onbgItemClick(position: Int,bgimages:Array<Int>)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener{

        val background = itemView.findViewById<ImageView>(R.id.background_image)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // adapterPosition is read at tap time, so it reflects rows inserted or removed since
            // binding; it is RecyclerView.NO_POSITION (-1) if the row is being removed.
            val position = adapterPosition
            listener.onbgItemClick(position, bgimages)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.bg_icons, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.background.setImageResource(bgimages[position])

    }

    override fun getItemCount(): Int {
       return bgimages.size
    }
}
