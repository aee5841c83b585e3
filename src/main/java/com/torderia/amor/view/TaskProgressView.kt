/*
 * A horizontal progress bar drawn as two stacked drawables, each centred vertically: a background
 * at full width and a foreground whose width grows with progress. XML attributes set the range,
 * the bar heights and both drawables when the view is built. Assigning progress clamps it to the
 * current range, then requests layout and a redraw. Both bars are painted in dispatchDraw, and a
 * bar height of zero or less falls back to the whole view height.
 */
package com.torderia.amor.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.torderia.amor.R

class TaskProgressView(context: Context, attr: AttributeSet?, def: Int)
    : ViewGroup(context, attr, def) {
    constructor(context: Context) :this(context,null)
    constructor(context: Context, attr: AttributeSet?):this(context,attr,0)

    /**
     * Renaming the generated setter keeps it from clashing on the JVM with the explicit
     * setMaxValue(Int) below, and the same applies to minValue and progress.
     */
    @set:JvmName("setMaxValueProperty")
    var maxValue=100
    @set:JvmName("setMinValueProperty")
    var minValue=0

    fun setMaxValue(value: Int) { maxValue = value }
    fun setMinValue(value: Int) { minValue = value }
    fun setProgress(value: Int) { progress = value }

    // Clamped to [minValue, maxValue]
    @set:JvmName("setProgressProperty")
    var progress:Int=0
        set(value) {
            // Clamps using the bounds at the time of assignment, so with min 0 and max 100,
            // setting 150 stores 100; changing the bounds later does not re-clamp.
            field = when {
                value<minValue -> {
                    minValue
                }
                value>maxValue -> {
                    maxValue
                }

                else -> {
                    value
                }
            }
            requestLayout()
            invalidate()
    }

    private var progressHeight=0
    private var bgHeight=0

    private var bg: Drawable?=null
    private var progressDrawable:Drawable?=null

    init {
        // Reads the attributes with def as the default style attribute; each getter falls back to
        // the current field value or to 10dp.
        val typeArray=context.obtainStyledAttributes(attr, R.styleable.TaskProgressView,def,0)
        maxValue=typeArray.getInteger(R.styleable.TaskProgressView_Task_max,this.maxValue)
        minValue=typeArray.getInteger(R.styleable.TaskProgressView_Task_min, this.minValue)
        progressHeight=typeArray.getDimensionPixelOffset(R.styleable.TaskProgressView_Task_progressHeight,SizeUtils.dp2px(10f))
        bgHeight=typeArray.getDimensionPixelOffset(R.styleable.TaskProgressView_Task_bg_height,SizeUtils.dp2px(10f))
        bg=typeArray.getDrawable(R.styleable.TaskProgressView_Task_bg)
        progressDrawable=typeArray.getDrawable(R.styleable.TaskProgressView_Task_drawable)
        typeArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        // The height grows to fit the taller bar, while the width is used exactly as offered by
        // the parent.
        height = height.coerceAtLeast(progressHeight).coerceAtLeast(bgHeight)
        setMeasuredDimension(width,height)
    }

    /**
     * Lays out nothing, since the bars are drawn directly and no children are placed.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }

    private fun drawNormalBg(canvas: Canvas) {
        if (bg!=null){
            // A non-positive height is overwritten with the view height, so the fallback persists
            // after the first draw.
            bgHeight=if (bgHeight<=0) height else bgHeight
            canvas.save()
            // Centres the bar; a view 30px high with a 10px bar shifts down 10px.
            canvas.translate(0f,((height-bgHeight)/2).toFloat())
            bg!!.setBounds(0, 0, width, bgHeight)
            bg!!.draw(canvas)
            canvas.restore()
        }
    }

    private fun drawableProgress(canvas: Canvas,tempProgress: Int,scaleWidth:Float) {
        if (this.progressDrawable!=null){
            canvas.save()
            progressHeight=if (progressHeight<=0) height else progressHeight
            canvas.translate(0f,((height-progressHeight)/2).toFloat())
            // For example, width 200 with range 0..100 gives scaleWidth 2, so progress 40 draws
            // 80px; reaching the full range fills the width.
            progressDrawable!!.setBounds(0,0,if (tempProgress>= maxValue-minValue) width else (scaleWidth*tempProgress).toInt(),progressHeight)
            progressDrawable!!.draw(canvas)
            canvas.restore()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val rang=(maxValue-minValue)
        // When min equals max this is infinite, but tempProgress is then 0, which is at least the
        // range of 0, so the bar is drawn full.
        val scaleWidth=(width*1f)/rang
        // Converts progress to an offset from minValue, so min 20 and progress 50 give 30.
        val tempProgress=if (progress<=maxValue) progress-minValue else maxValue

        drawNormalBg(canvas)
        drawableProgress(canvas,tempProgress,scaleWidth)
    }


}
