/*
 * Base activity that sets its content from getLayoutView, then runs initView, initObservers and
 * initData in that order. It owns one progress dialog, built on first use and shown or dismissed
 * by any view model registered through addProgressDialogObserver. onDestroy dismisses that dialog,
 * and replaceFm swaps a fragment into a container.
 */
package com.example.common.base.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.example.common.base.mvvm.BaseVM

/** Content from getLayoutView(), then initView, initObservers, initData. */
abstract class BaseUI : AppCompatActivity() {
    private var mProgressDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutView())
        initView()
        initObservers()
        initData()
    }

    abstract fun getLayoutView(): View

    open fun initView() {}

    open fun initObservers() {}

    open fun initData() {}

    fun addProgressDialogObserver(vararg viewModel: BaseVM) {
        // Observers follow this activity's lifecycle, so they stop at destroy.
        viewModel.forEach { vm ->
            vm.mProgressDialogLiveData.observe(this) { if (it) showProgressDialog() else dismissProgressDialog() }
        }
    }

    fun replaceFm(fm: Fragment, @IdRes containerId: Int, tag: String) {
        // commit schedules the transaction rather than running it at once.
        supportFragmentManager.beginTransaction().replace(containerId, fm, tag).commit()
    }

    private fun showProgressDialog() {
        // Built once and reused; back presses and outside touches cannot cancel it.
        val dialog = mProgressDialog ?: Dialog(this).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        mProgressDialog = dialog
        // Skips show when already on screen, so repeated true values open one dialog.
        if (!dialog.isShowing) dialog.show()
    }

    private fun dismissProgressDialog() {
        mProgressDialog?.dismiss()
    }

    override fun onDestroy() {
        dismissProgressDialog()
        super.onDestroy()
    }
}
