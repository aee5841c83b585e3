/*
 * Starts the post composer with one chosen picture passed in the intent as LocalMedia, types a
 * caption and publishes. It then checks the last post on the backend: its text, its author 10001,
 * and that its image URL serves the picture's exact bytes. The composer finishing marks the end of
 * publishing.
 */
package com.torderia.amor.mvp.ui.activity

import android.content.Intent
import com.luck.picture.lib.entity.LocalMedia
import com.torderia.amor.StandIn
import com.torderia.amor.StandIn.await
import com.torderia.amor.databinding.ActivityRelDynBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertArrayEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class RelDynActivityTest {
    @get:Rule
    val backend = StandIn.Backend()
    private val server get() = backend.server

    @Test
    fun theChosenPicturesAreUploadedAndPostedWithTheText() {
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "beach.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // path and realPath both name the same file, and the mime type marks it as a JPEG picture.
        val media = arrayListOf(LocalMedia().apply { path = picture.path; realPath = picture.path; mimeType = "image/jpeg" })
        val intent = Intent(RuntimeEnvironment.getApplication(), RelDynActivity::class.java).putParcelableArrayListExtra("LocalMediaList", media)
        val activity = Robolectric.buildActivity(RelDynActivity::class.java, intent).setup().get()
        val page = ActivityRelDynBinding.bind(activity.requireViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("1 files chosen", page.tvMedia.text.toString())
        page.etContent.setText("Sunset")
        page.btnPublish.performClick()

        // The posts list is read only after the screen closes, so last() is the new post.
        await { activity.isFinishing.takeIf { it } }
        val post = server.state.getAsJsonArray("posts").last().asJsonObject
        assertEquals("Sunset", post["content"].asString)
        assertEquals(10001, post["userId"].asLong)
        // Downloading the stored URL and comparing bytes shows the picture was uploaded unchanged.
        assertArrayEquals(picture.readBytes(), URL(post.getAsJsonArray("images")[0].asJsonObject["image"].asString).readBytes())
    }
}
