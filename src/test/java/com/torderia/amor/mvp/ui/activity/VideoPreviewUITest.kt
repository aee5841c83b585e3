/*
 * Uploads an intro video from the intro screen and opens the preview that screen starts. It checks
 * that playback begins from the backend URL and that the app's caching proxy then serves a local
 * file holding the same bytes. Finally, the close button must finish the preview.
 */
package com.torderia.amor.mvp.ui.activity

import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import androidx.media3.ui.PlayerView
import com.torderia.amor.R
import com.torderia.amor.Shown.until
import com.torderia.amor.StandIn
import com.torderia.amor.mvp.application.MyApplication
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoPreviewUITest {
    @get:Rule
    val backend = StandIn.Backend()

    @Test
    fun anUploadedIntroVideoPlaysFromTheBackendThroughTheCacheAndCloses() {
        val intro = Robolectric.buildActivity(VideoActivity::class.java).setup().get()
        val video = File(intro.cacheDir, "intro.mp4").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        // The play button is waited for until visible; its click starts the preview with the
        // video's URL as the path extra.
        intro.upload(video.path)
        until { intro.requireViewById<View>(R.id.ivVideoPlay).takeIf { it.isVisible } }.performClick()
        val ui = Robolectric.buildActivity(VideoPreviewUI::class.java, shadowOf(intro).nextStartedActivity).setup().get()
        val path = ui.intent.getStringExtra("path")!!
        // Not cached yet: it plays from the backend while the cache fills, and from the cache once it holds the upload.
        assertEquals(path, ui.findViewById<PlayerView>(R.id.playerView)!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // getProxyUrl is asked again until it answers with a file: URL, which marks a finished
        // download.
        val cached = until { MyApplication.getProxy(ui).getProxyUrl(path).takeIf { it.startsWith("file:") } }
        // The cached file must match the uploaded bytes exactly.
        assertArrayEquals(video.readBytes(), File(Uri.parse(cached).path!!).readBytes())
        ui.findViewById<View>(R.id.ivClose)!!.performClick()
        assertTrue(ui.isFinishing)
    }
}
