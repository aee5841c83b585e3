package com.torderia.amor.mvp.ui.activity

import android.content.Intent
import android.view.View
import androidx.media3.ui.PlayerView
import com.torderia.amor.R
import com.torderia.amor.mvp.application.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VideoPreviewUITest {
    @Test
    fun theVideoPlaysThroughTheCacheAndClosing() {
        val path = "http://127.0.0.1:9/intro.mp4"
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPreviewUI::class.java).putExtra("path", path)
        val ui = Robolectric.buildActivity(VideoPreviewUI::class.java, intent).setup().get()
        val player = ui.findViewById<PlayerView>(R.id.playerView)!!.player!!
        assertEquals(MyApplication.getProxy(ui).getProxyUrl(path), player.currentMediaItem!!.localConfiguration!!.uri.toString())
        ui.findViewById<View>(R.id.ivClose)!!.performClick()
        assertTrue(ui.isFinishing)
    }
}
