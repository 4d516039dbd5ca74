/*
 * Lists font files from the assets "font" folder, drawing each row's label in its own typeface,
 * and passes the tapped font to a listener. Binding and clicking both load the typeface from
 * "font/" plus the array entry, so "a.ttf" becomes "font/a.ttf". On a click it builds a new
 * Typeface instead of reusing the one made during binding.
 */
package com.design.tattoo.maker.tattoodesign.tattoomaker

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class FontsAdapter(private val fontStyle: Array<String>?, private val listener: OnFontItemClickListener, private val context: Context):
    RecyclerView.Adapter<FontsAdapter.ViewHolder>() {

    /**
     * Every bind overwrites this, so it holds only the typeface of the row bound most recently,
     * not the typeface of any given position.
     */
    lateinit var typeface:Typeface
    interface OnFontItemClickListener{
        fun onfontItemClick(position: Int,typeface:Typeface)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.fonts_section, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        typeface = Typeface.createFromAsset(context.assets, "font/" + fontStyle?.get(position))
        holder.fonts.typeface = typeface
    }

    override fun getItemCount(): Int {
        // A null array throws here, so the adapter needs a non-null fontStyle even though the type
        // allows null.
        return fontStyle!!.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener{

        val fonts = itemView.findViewById<TextView>(R.id.fonts)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val position = adapterPosition
            val typeface = Typeface.createFromAsset(context.assets, "font/" + fontStyle?.get(position))
            listener.onfontItemClick(position,typeface)
        }
    }
}
