/*
 * Saves a picture and the visible texts of an activity so they can be inspected after a run. save
 * draws the window's decor view into a bitmap, writes it as PNG, and writes the lines that texts()
 * collects. The paths are relative to the working directory.
 */
package ch.tus.ain

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File

/** Writes what an activity shows to target/screens/<name>.png and the texts on it to <name>.txt. */
object Screen {
    fun save(activity: Activity, name: String): File {
        val root = activity.window.decorView
        // Both sides are raised to at least 1 because createBitmap throws on a zero width or
        // height, which a view that was never laid out has.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "$name.txt").writeText(texts(root).joinToString("\n"))
        println("Screen '$name': ${File(dir, "$name.png").absolutePath} and $name.txt")
        return dir
    }

    /**
     * Walks the tree depth-first in child order, so the lines follow the layout. A view that is
     * not VISIBLE drops its whole subtree. Every TextView, buttons and edit texts included, gives
     * its text unless that text is blank.
     */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
