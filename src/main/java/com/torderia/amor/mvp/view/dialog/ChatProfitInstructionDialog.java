/*
 * Shows an instruction dialog centered on screen and sized to its content. It closes when the
 * confirm button is tapped and then tells an optional listener. A caller sets that listener
 * through setOnDismissListener.
 */
package com.torderia.amor.mvp.view.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.base.common.view.picker.OnDismissListener;
import com.example.common.base.fm.BaseDialog2Fm;
import com.torderia.amor.databinding.DialogChatProfitInstructionsBinding;

public class ChatProfitInstructionDialog extends BaseDialog2Fm<DialogChatProfitInstructionsBinding> {

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private OnDismissListener onDismissListener;

    @Override
    public void initView() {
        super.initView();
        mViewBinding.btnConfirm.setOnClickListener(view -> dismiss());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // This runs however the dialog closes, not only from the confirm button. The listener
        // receives null in place of a dialog, so it must not rely on that argument.
        super.onDismiss(dialog);
        if (onDismissListener != null)
            onDismissListener.onDismiss(null);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
