/*
 * Exercises the WindowStateUtils singleton with two small WindowState classes: one whose window
 * type can be switched, and one that refuses notifications. isAllowCall reads the open windows'
 * types each time it is asked. isAllowNotification needs the app in front and no open window that
 * refuses.
 */
package com.torderia.amor.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class WindowStateUtilsTest {
    private val windows = WindowStateUtils.getInstance()

    class CallScreen : WindowStateUtils.WindowState {
        var type = WindowStateUtils.WindowType.Call1
        override fun getWindowType() = type
    }

    class MessagePage : WindowStateUtils.WindowState {
        override fun isAllowNotification() = false
    }

    @Before
    fun reset() {
        // The instance is shared across tests, so before each test its windows are cleared and the
        // app is set in front.
        windows.clearAll()
        windows.setAppFront(true)
    }

    @Test
    fun callsAreRefusedWhileACallWindowIsOpen() {
        assertTrue(windows.isAllowCall())
        val call = CallScreen()
        windows.addWindow(call)
        assertFalse(windows.isAllowCall())
        assertEquals("CallScreen", windows.getTopWindow()?.windowName)
        // The call's end screen turns the window back to Normal while it is still open.
        call.type = WindowStateUtils.WindowType.Normal
        // The type is read when asked, not stored at addWindow.
        assertTrue(windows.isAllowCall())
        call.type = WindowStateUtils.WindowType.Call1
        // The type is set back to Call1 first, so the last check shows that removal alone allows
        // calls again.
        windows.removeWindow(call)
        assertTrue(windows.isAllowCall())
    }

    @Test
    fun notificationsNeedTheAppInFrontAndNoWindowRefusingThem() {
        assertTrue(windows.isAllowNotification())
        windows.setAppFront(false)
        assertFalse(windows.isAllowNotification())
        windows.setAppFront(true)
        val page = MessagePage()
        windows.addWindow(page)
        assertFalse(windows.isAllowNotification())
        // A window added twice is kept once, so one removal lets notifications through again.
        windows.addWindow(page)
        windows.removeWindow(page)
        assertTrue(windows.isAllowNotification())
    }
}
