/*
 * Lets rootView be dragged around the screen and opens the live start screen when it is tapped.
 * onScroll moves the view by the finger's movement, keeping x between 0 and screenWidth minus the
 * view width. It keeps y between barHeight and screenHeight minus the view height. onSingleTapUp
 * shows a toast instead of routing while LiveManager reports a live session.
 */
package com.torderia.amor.ui

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.torderia.amor.R
import com.torderia.amor.live.manager.LiveManager
import com.torderia.amor.log.NSLogUtils
import com.torderia.amor.utils.ActivityRouteUtils

internal class LiveDragGestureListener(
    private val mainUI: MainUI,
    private val rootView: ConstraintLayout,
    private val screenWidth: Int,
    private val barHeight: Int,
    private val screenHeight: Int
) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // 点击事件
        if (LiveManager.getInstance().isLive()) {
            NSLogUtils.i("当前正在直播")
            ToastUtils.showLong(mainUI.getString(R.string.live_text7))
            // While a live session is running, a tap only shows the toast and never opens the live
            // start screen.
            return false
        }
        ActivityRouteUtils.startLiveStart(mainUI)
        return false
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // 拖动事件回调
        if (e2.x > 0) {
            //父布局x轴新坐标（proOffsetX为手指移动距离）
            val proOffsetX: Float = e2.x - e1!!.x
            // The offset is measured from e1, the event where the finger first touched, and e1
            // must be non-null here. Example: rootView.x 100, width 200, screenWidth 1080, e1.x 50
            // and e2.x 80 give an offset of 30 and proX 130; 130 + 200 fits within 1080, so x
            // becomes 130.
            val proX: Float = (rootView.x + proOffsetX)
            if (proX < 0) {
                //临界点左
                rootView.x = 0f
            } else if ((proX + rootView.width) > screenWidth) {
                //临界点右
                rootView.x = (screenWidth - rootView.width).toFloat()
            } else {
                //临界点中间
                rootView.x = (rootView.x + proOffsetX)
            }
        } else { //滑动到左边屏幕之外
            // When e2.x is 0 or below, e2.x itself is added instead of an offset, which moves the
            // view left by that amount. The result is then clamped the same way.
            val proX: Float = (rootView.x + e2.x)
            if (proX < 0) {
                //临界点左
                rootView.x = 0f
            } else if ((proX + rootView.width) > screenWidth) {
                //临界点右
                rootView.x = (screenWidth - rootView.width).toFloat()
            } else {
                //临界点中间
                rootView.x = (rootView.x + e2.x)
            }
        }
        if (e2.y > 0) {
            //父布局y轴新坐标（proOffsetY为手指移动距离）
            val proOffsetY: Float = e2.y - e1!!.y
            val proY: Float = (rootView.y + proOffsetY)

            // The top bound is barHeight rather than 0, so the view cannot move into the band
            // above it. Example: barHeight 60, rootView.y 70 and an offset of -20 give proY 50, so
            // y is set to 60.
            if (proY < barHeight) {
                //临界点上
                rootView.y = barHeight * 1f
            } else if ((proY + rootView.height) > screenHeight) {
                //临界点下
                rootView.y = (screenHeight - rootView.height).toFloat()
            } else {
                //临界点中间
                rootView.y = (rootView.y + proOffsetY)
            }
        } else { //滑动到上方状态栏之外
            // As with x, a y of 0 or below is added directly and then clamped between barHeight
            // and screenHeight minus the view height.
            val proY: Float = (rootView.y + e2.y)
            if (proY < barHeight) {
                //临界点上
                rootView.y = barHeight * 1f
            } else if ((proY + rootView.height) > screenHeight) {
                //临界点下
                rootView.y = (screenHeight - rootView.height).toFloat()
            } else {
                //临界点中间
                rootView.y = (rootView.y + e2.y)
            }
        }
        return false
    }

    /**
     * Returns true to report the down event as handled; GestureDetector returns this value from
     * onTouchEvent.
     */
    override fun onDown(e: MotionEvent): Boolean {
        //按下事件
        return true
    }
}
