/*
 * Tests UpdateModel's check against the backend's appUpdate entry. Raising its version makes
 * checkShowUpdateDialog add a NewUpdateDialog to the host's fragment manager, and the dialog's
 * right button starts a VIEW intent for the download page. The seeded version adds nothing. A
 * plain AppCompatActivity, built fresh before each test, serves as the host.
 */
package com.torderia.amor.mvp.model

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torderia.amor.R
import com.torderia.amor.StandIn
import com.torderia.amor.StandIn.await
import com.torderia.amor.mvp.view.dialog.NewUpdateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateModelTest {
    @get:Rule
    val backend = StandIn.Backend()
    private val server get() = backend.server
    private lateinit var host: AppCompatActivity

    @Before
    fun start() {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun aNewerVersionIsOfferedAndUpdateOpensItsDownloadPage() {
        // Only the version is raised; the content text and the download link checked below come
        // from the seeded appUpdate entry.
        server.state.getAsJsonObject("appUpdate").addProperty("version", "1.2.0")
        UpdateModel.checkShowUpdateDialog(host.supportFragmentManager)
        // The view != null condition waits until the dialog has built its view, not only until it
        // has been added.
        val dialog = await { host.supportFragmentManager.fragments.filterIsInstance<NewUpdateDialog>().firstOrNull { it.view != null } }
        val view = dialog.requireView()
        assertEquals("New version 1.2.0", view.requireViewById<TextView>(R.id.tvTipsTitle).text.toString())
        assertEquals("Faster calls and a new task center.", view.requireViewById<TextView>(R.id.tvTipsContent).text.toString())
        view.requireViewById<TextView>(R.id.btnTipsRight).performClick()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.app.example/download", opened.dataString)
    }

    @Test
    fun theCurrentVersionIsNotOffered() {
        UpdateModel.checkShowUpdateDialog(host.supportFragmentManager)
        // An absent dialog cannot be polled for, so the test waits a fixed 300 ms and then passes
        // once through an await that succeeds at once before reading the fragments.
        Thread.sleep(300)
        StandIn.await { true }
        assertTrue(host.supportFragmentManager.fragments.isEmpty())
    }
}
