/*
 * Base plain dialog that, on create, drops the title bar, inflates its binding by reflection, sets
 * it as content and calls initView.
 */
package com.torderia.amor.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** Dialog whose content is the ViewBinding named as the subclass's type argument; initView runs once it is set. */
open class BaseDialog<VB : ViewBinding>(context: Context) : Dialog(context) {
    lateinit var mViewBinding: VB

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, or the feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The subclass must extend BaseDialog directly with a concrete binding class that has a
        // one-argument static inflate.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        mViewBinding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(mViewBinding.root)
        initView()
    }

    open fun initView() {}
}
