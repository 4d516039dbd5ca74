/*
 * Returns the file paths of external images whose DATA path contains "Tattoo Maker", in the order
 * the cursor yields them; the list is empty when nothing matches.
 */
package com.design.tattoo.maker.tattoodesign.tattoomaker

import android.content.Context
import android.provider.MediaStore

object ImagesGallery {

    fun listofImages(context: Context): ArrayList<String> {
        val list = ArrayList<String>()
        val uri = MediaStore.Images.Media.getContentUri("external")

        // The !! makes a null cursor from the resolver throw instead of producing an empty list.
        val cursor = context.contentResolver.query(
            uri,
            null,
            MediaStore.Images.ImageColumns.DATA + " like ? ",
            arrayOf("%Tattoo Maker%"),
            null
        )!!
        val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        while (cursor.moveToNext()) {
            list.add(cursor.getString(columnIndex))
        }
        cursor.close()

        return list
    }
}
