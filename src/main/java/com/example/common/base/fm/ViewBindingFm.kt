/*
 * Base fragment plus a shared helper that builds a view binding from the type argument a subclass
 * gives its generic base. The binding is stored before the root is returned, so every hook can
 * read mViewBinding. The hooks run in a fixed order, so observers and data loading can rely on
 * views set up in initView.
 */
package com.example.common.base.fm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** Inflates VB (the subclass's type argument), then initView, initObservers, initData. */
abstract class ViewBindingFm<VB : ViewBinding> : Fragment() {
    lateinit var mViewBinding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = inflateBinding(javaClass, inflater, container)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initObservers(view)
        initData(view)
    }

    open fun initView(view: View) {}

    open fun initObservers(view: View) {}

    open fun initData(view: View) {}
}

/** Calls the generated static inflate of the first type argument of [cls]'s superclass. */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(cls: Class<*>, inflater: LayoutInflater, parent: ViewGroup?): VB {
    // cls must extend the generic base directly with a concrete binding class; any other shape
    // fails a cast.
    val type = (cls.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
    val inflate = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
    // attachToParent is false: the parent only supplies layout params, and the fragment manager
    // adds the view.
    return inflate.invoke(null, inflater, parent, false) as VB
}
