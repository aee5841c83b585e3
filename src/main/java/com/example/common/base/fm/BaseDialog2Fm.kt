/*
 * Base dialog fragment whose binding is inflated from the subclass's type argument in
 * onCreateView, after which onViewCreated calls initView. In onStart the window is made
 * transparent and sized to the subclass's gravity and height. show adds it with its simple class
 * name as tag.
 */
package com.example.common.base.fm

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/** Full-width dialog on a transparent window, placed by [gravity] and [height]; VB inflated as in ViewBindingFm. */
abstract class BaseDialog2Fm<VB : ViewBinding> : DialogFragment() {
    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var mViewBinding: VB

    abstract val gravity: Int

    abstract val height: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = inflateBinding(javaClass, inflater, container)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; with no dialog nothing is
        // changed.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // height is pixels or a LayoutParams constant such as WRAP_CONTENT.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, this@BaseDialog2Fm.height)
            setGravity(this@BaseDialog2Fm.gravity)
        }
    }

    open fun initView() {}

    fun show(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }
}
