/*
 * Checks the private album screen against a backend where account 10001 is seeded before each test
 * with one picture of id 7. In these tests the grid holds one item more than the account has
 * pictures: 2 items for the seed, 3 after an upload. One test uploads a small file, checks it is
 * stored with status 0, then deletes the newest picture through its button and a confirm dialog.
 * The other test checks that a large JPEG reaches the backend in fewer bytes than the file holds.
 */
package com.torderia.amor.mvp.ui.activity

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.torderia.amor.R
import com.torderia.amor.Shown.until
import com.torderia.amor.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PrivatePictureActivityTest {
    @get:Rule
    val backend = StandIn.Backend()
    private val server get() = backend.server

    @Before
    fun start() {
        // The picture is added before any activity is built, so the first load already sees it.
        server.account(10001).add("privatePictures", JsonParser.parseString("""[{"id": 7, "path": "p/7", "status": 1}]"""))
    }

    private fun pictures() = server.account(10001).getAsJsonArray("privatePictures")

    @Test
    fun aPictureIsUploadedIntoTheAlbumAndOneIsDeletedById() {
        val ui = Robolectric.buildActivity(PrivatePictureActivity::class.java).setup().get()
        val grid = ui.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView
        until { grid.adapter!!.itemCount.takeIf { it == 2 } }

        // The file is written directly and passed to upload by path, without going through any
        // picker.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "selfie.jpg").apply { writeBytes(ByteArray(1000) { it.toByte() }) }
        ui.upload(listOf(file.path))
        until { pictures().takeIf { it.size() == 2 } }
        // The upload is appended after the seed, with status 0 where the seeded picture has status
        // 1.
        assertEquals(0, pictures()[1].asJsonObject["status"].asInt)
        until { grid.adapter!!.itemCount.takeIf { it == 3 } }

        // the delete button of the first picture (the newest, the upload), then the confirm
        until { grid.getChildAt(0) }.findViewById<View>(R.id.rrlRelDynAlbum)!!.performClick()
        until { ui.supportFragmentManager.fragments.lastOrNull()?.view }.findViewById<View>(R.id.btnTipsRight)!!.performClick()
        until { pictures().takeIf { it.size() == 1 } }
        // Only id 7 remains, which shows that the delete removed the upload and not the seed.
        assertEquals(7, pictures()[0].asJsonObject["id"].asInt)
    }

    @Test
    fun aLargePictureIsUploadedCompressed() {
        val ui = Robolectric.buildActivity(PrivatePictureActivity::class.java).setup().get()
        until { (ui.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView).adapter!!.itemCount.takeIf { it == 2 } }
        // Setting the top byte makes each pixel opaque while the low bytes keep varying, so a 2100
        // by 2100 JPEG at quality 100 comes out large.
        val pixels = IntArray(2100 * 2100) { it or 0xFF000000.toInt() }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "large.jpg")
        file.outputStream().use { Bitmap.createBitmap(pixels, 2100, 2100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it) }
        ui.upload(listOf(file.path))
        until { pictures().takeIf { it.size() == 2 } }
        // single() also requires that exactly one file reached the backend's files map; its
        // recorded size is what was actually sent.
        val sent = server.state.getAsJsonObject("files").entrySet().single().value.asJsonObject["size"].asLong
        assertTrue("$sent of ${file.length()} bytes sent", sent < file.length())
    }
}
