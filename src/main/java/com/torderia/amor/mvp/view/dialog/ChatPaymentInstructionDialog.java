/*
 * Shows an instruction dialog centered on screen and sized to its content, built from its
 * generated view binding; the base dialog fragment reads getGravity and getHeight for the window,
 * and initView makes the confirm button close it.
 */
package com.torderia.amor.mvp.view.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.example.common.base.fm.BaseDialog2Fm;
import com.torderia.amor.databinding.DialogChatPaymentInstructionsBinding;

public class ChatPaymentInstructionDialog extends BaseDialog2Fm<DialogChatPaymentInstructionsBinding> {

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void initView() {
        super.initView();
        mViewBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
