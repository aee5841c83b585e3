/*
 * A process-wide registry of open windows that decides whether calls and notifications are
 * allowed. Any thread can read it, since the list is copy-on-write and appFront is volatile.
 */
package com.torderia.amor.utils

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the open "windows" (call screens, the message page) in the order they came to the front.
 * Calls are refused while a call window is open; in-app notifications are shown only while the app
 * is in front and no open window refuses them.
 */
class WindowStateUtils private constructor() {

    /**
     * Windows default to the Normal type, allowing notifications and named by their class.
     */
    interface WindowState {
        val windowName: String
            get() = javaClass.simpleName

        fun getWindowType(): WindowType = WindowType.Normal

        fun isAllowNotification(): Boolean = true
    }

    /**
     * Any Call1 window blocks new calls.
     */
    enum class WindowType { Normal, Call1 }

    private val windows = CopyOnWriteArrayList<WindowState>()

    @Volatile
    private var appFront = true

    fun setAppFront(front: Boolean) {
        appFront = front
    }

    /** A window added again moves to the top. */
    fun addWindow(window: WindowState) {
        // Removing first relies on equals, so a window that is added again moves to the top and
        // isn't listed twice.
        windows.remove(window)
        windows.add(window)
    }

    fun removeWindow(window: WindowState) {
        windows.remove(window)
    }

    fun getTopWindow(): WindowState? = windows.lastOrNull()

    fun clearAll() {
        windows.clear()
    }

    /**
     * With no windows open, calls are allowed.
     */
    fun isAllowCall(): Boolean = windows.all { it.getWindowType() == WindowType.Normal }

    /**
     * Notifications also need the app in front.
     */
    fun isAllowNotification(): Boolean = appFront && windows.all { it.isAllowNotification() }

    companion object {
        private val instance = WindowStateUtils()

        fun getInstance(): WindowStateUtils = instance
    }
}
