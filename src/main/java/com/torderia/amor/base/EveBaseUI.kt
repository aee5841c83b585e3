/*
 * Base activity for pages with a view binding: it creates the binding by reflection from the
 * subclass's type argument, applies a saved language before creation, and sets FLAG_SECURE unless
 * isAllowSnapshot allows captures. View models passed to addPageEventObserver drive one shared
 * observer that finishes the page or shows and hides a single full-screen loading overlay, and
 * every touch records its time on the application instance.
 */
package com.torderia.amor.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.base.common.base.BaseApplication
import com.base.common.util.DataHelper
import com.example.common.base.mvvm.BaseVM
import com.example.common.base.ui.BaseUI
import com.example.common.databinding.UiBaseLoadingBinding
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.ruyue.language.LanguageConfig
import com.ruyue.language.PictureLanguageUtils
import java.lang.reflect.ParameterizedType

open class EveBaseUI<T : ViewBinding> : BaseUI() {
    lateinit var mViewBinding: T
    private var mBaseLoadingBinding: UiBaseLoadingBinding? = null
    override fun getLayoutView(): View {
        // Only works when the direct superclass is EveBaseUI with a concrete binding type; a
        // further subclass that names no type argument makes this cast throw.
        val superClass = javaClass.genericSuperclass
        val aClass = (superClass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // Calls the binding class's static inflate(LayoutInflater), hence the null receiver;
        // mViewBinding is unset until this runs.
        val inflate = aClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        mViewBinding = inflate.invoke(null, layoutInflater) as T
        return mViewBinding.root
    }

    //统一设置页面语言
    protected var languageType = LanguageConfig.languageType
    protected var UNKNOWN_LANGUAGE = LanguageConfig.UNKNOWN_LANGUAGE

    override fun onCreate(savedInstanceState: Bundle?) {
        // A saved value equal to UNKNOWN_LANGUAGE leaves the locale alone; otherwise it is applied
        // ahead of super.onCreate.
        val type = DataHelper.getIntergerSF(languageType, UNKNOWN_LANGUAGE)
        if (type != UNKNOWN_LANGUAGE) PictureLanguageUtils.setAppLanguage(this, type)
        super.onCreate(savedInstanceState)
        if (!isAllowSnapshot()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    //页面事件公用处理：6 显示加载，7 关闭页面，8 隐藏加载
    private val mPageEventObserver = Observer { event: Int ->
        when (event) {
            7 -> finish()
            6 -> addPageLoadingView()
            8 -> removePageLoadingView()
            else -> {}
        }
    }

    fun addPageEventObserver(vararg viewModel: BaseVM) {
        viewModel.forEach {
            // Observation is bound to this page's lifecycle, and all view models share one
            // observer.
            it.mPageEventLiveData.observe(this, mPageEventObserver)
        }
    }

    open fun isAllowSnapshot(): Boolean {
        return BaseApplication.isAllowSnapshot()
    }

    private fun addPageLoadingView() {
        // An overlay already on screen stays the one overlay, so the next hide event removes it.
        if (mBaseLoadingBinding?.root?.parent != null) return
        // A fresh binding per overlay; the animation starts only once the asset decodes, and a
        // decode error leaves the overlay in place without animation.
        mBaseLoadingBinding = UiBaseLoadingBinding.inflate(layoutInflater)
        val svgaParser = SVGAParser(this)
        svgaParser.decodeFromAssets("page_loading.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                mBaseLoadingBinding?.apply {
                    svgaImageView?.setImageDrawable(drawable)
                    svgaImageView?.startAnimation()
                }

            }

            override fun onError() {}
        })
        addContentView(
            mBaseLoadingBinding!!.root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        //拦截加载层下方的点击
        mBaseLoadingBinding?.root?.setOnClickListener { _ ->

        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Stamped for every touch before dispatch, whether or not a view consumes it.
        BaseApplication.getInstance().lastTouchTs = System.currentTimeMillis()
        return super.dispatchTouchEvent(ev)
    }

    private fun removePageLoadingView() {
        // Calling this with no overlay shown does nothing; the binding is kept, and its null
        // parent lets the next show event inflate a new one.
        mBaseLoadingBinding?.apply {
            svgaImageView?.stopAnimation()
            val parent = root.parent
            if (parent is ViewGroup) {
                parent.removeView(root)
            }
        }
    }
}
