/*
 * Gives Html.fromHtml a drawable for each image tag at once, then fills it in when Glide delivers
 * the bitmap.
 */
package vn.elvivik.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Html.ImageGetter that loads each remote `<img>` into the TextView once it arrives.
 */
class LBHtmlImageGetterUtil(private val resources: Resources, private val textView: TextView) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        // Returned empty, with zero bounds, so the text first lays out without the image.
        val holder = LevelListDrawable()
        Glide.with(textView).asBitmap().load(source).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                // Scaled to the TextView's width, keeping the aspect ratio.
                val width = if (textView.width > 0) textView.width else bitmap.width
                // Integer scaling keeps the aspect ratio: an 800×600 bitmap in a 400-pixel-wide
                // view gets bounds of 400×300.
                val height = bitmap.height * width / bitmap.width
                holder.addLevel(1, 1, BitmapDrawable(resources, bitmap))
                holder.setBounds(0, 0, width, height)
                holder.level = 1
                // Setting the same text again makes the TextView lay out anew, so the span picks
                // up the new bounds.
                textView.text = textView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
        return holder
    }
}
