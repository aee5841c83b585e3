/*
 * Drives a chat screen's input area: the text field, voice/text toggle, record button, send bar,
 * gift button, and a bottom panel holding the gift view. with creates an instance tied to an
 * Activity, and the chained bind methods attach views and install listeners. Those listeners move
 * the screen between three states: keyboard shown, bottom panel shown, or neither. The listeners
 * use fields set by other bind calls, so every view must be bound before the user can tap. The
 * measured keyboard height is cached in preferences under share_preference_tag, and a positive
 * cached value sends hides through the lock/unlock content-height path.
 */
package com.torderia.amor.im;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.util.DataHelper;
import com.torderia.amor.bus.LiveDataBus;
import com.torderia.amor.im.widget.RecordButton;

public class ChatUiHelper {

    private RelativeLayout mBottomLayout;
    /**
     * Visible in voice mode and invisible in text mode, toggled by the switch listener.
     */
    private RecordButton mRrBtnIMInput;
    private RelativeLayout mContentLayout;
    private EditText mEditText;
    private InputMethodManager mInputManager;
    private Activity mActivity;
    private ImageView iBtnSwitchInputType;
    /**
     * Send bar, always set to the opposite visibility of the record button.
     */
    private ConstraintLayout mLlIMSend;
    private View mGiftLayout;
    /**
     * Pixel height given to the bottom panel every time it opens.
     */
    private int mGiftHeight;
    private ImageView giftButton;
    /**
     * Chooses which bus event showGiftLayout posts: false asks for the gift list, true asks for
     * the wallet.
     */
    public boolean isCanShowGiftLayout = false;

    /**
     * The system InputMethodManager is fetched once here; all view fields stay null until their
     * bind methods run.
     */
    public static ChatUiHelper with(Activity activity) {
        ChatUiHelper mChatUiHelper = new ChatUiHelper();
        mChatUiHelper.mActivity = activity;
        mChatUiHelper.mInputManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        return mChatUiHelper;
    }

    public ChatUiHelper bindContentLayout(RelativeLayout contentLayout) {
        mContentLayout = contentLayout;
        return this;
    }

    public ChatUiHelper bindEditText(EditText editText) {
        mEditText = editText;
        // Takes focus as soon as it is bound.
        mEditText.requestFocus();
        mEditText.setOnTouchListener((v, event) -> {
            // Runs on every touch event, not only ACTION_UP, so any touch on the field clears the
            // gift button's selected state.
            setAllButtonToNormed();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Tapping the field while the panel is open closes the panel and reopens the
                // keyboard.
                if (mBottomLayout.isShown()) {
                    int tag =
                            DataHelper.getIntergerSF("share_preference_tag",
                                    0);
                    // A positive cached height means the keyboard was measured before; in that
                    // case the content height is locked, and the unlock is posted on the field 200
                    // ms later.
                    if (tag > 0) {
                        lockContentHeight();
                        hideBottomLayout(true);
                        mEditText.postDelayed(this::unlockContentHeightDelayed, 200L);
                    } else {
                        hideBottomLayout(true);
                    }
                }
            }
            // Returning false lets the EditText still handle the touch itself, so cursor placement
            // and focus work as usual.
            return false;
        });
        return this;
    }

    public ChatUiHelper bindFlInputType(ImageView btnSwitchInputType) {
        this.iBtnSwitchInputType = btnSwitchInputType;
        iBtnSwitchInputType.setOnClickListener(v -> {
            // The selected state is the mode flag: selected means voice input, unselected means
            // text input.
            iBtnSwitchInputType.setSelected(!iBtnSwitchInputType.isSelected());
            if (iBtnSwitchInputType.isSelected()) {
                mRrBtnIMInput.setVisibility(View.VISIBLE);
                mLlIMSend.setVisibility(View.INVISIBLE);
                // Voice mode limits the field to one line; text mode removes the limit.
                mEditText.setMaxLines(1);
            } else {
                mRrBtnIMInput.setVisibility(View.INVISIBLE);
                mLlIMSend.setVisibility(View.VISIBLE);
                mEditText.setMaxLines(Integer.MAX_VALUE);
            }
        });
        return this;
    }

    public ChatUiHelper bindRrBtnIMInput(RecordButton recordVoiceButton) {
        this.mRrBtnIMInput = recordVoiceButton;
        return this;
    }

    public ChatUiHelper bindIMInput(ConstraintLayout llIMSend) {
        this.mLlIMSend = llIMSend;
        return this;
    }

    public ChatUiHelper bindBottomLayout(RelativeLayout bottomLayout) {
        mBottomLayout = bottomLayout;
        return this;
    }

    public ChatUiHelper bindAGiftLayout(View layout, int height) {
        mGiftLayout = layout;
        mGiftHeight = height;
        return this;
    }

    /**
     * Installs a listener whose result depends on two things: whether the bottom panel is shown,
     * and whether the keyboard is up.
     */
    public ChatUiHelper bindToGiftButton(ImageView giftButton) {
        this.giftButton = giftButton;
        giftButton.setOnClickListener(v -> {
            // Takes focus off the text field before choosing which panel state to move to.
            mEditText.clearFocus();
            setAllButtonToNormed();
            if (mBottomLayout.isShown()) {
                // Panel open with gifts showing: the tap works as a close and brings the keyboard
                // back.
                if (mGiftLayout.isShown()) {
                    setAllButtonToNormed();
                    int tag =
                            DataHelper.getIntergerSF("share_preference_tag",
                                    0);
                    if (tag > 0) {
                        lockContentHeight();
                        hideBottomLayout(true);
                        unlockContentHeightDelayed();
                    } else {
                        hideBottomLayout(true);
                    }
                } else {
                    // Panel open without the gift view: switches the content to gifts without
                    // closing the panel.
                    giftButton.setSelected(true);
                    showGiftLayout();
                    showBottomLayout();
                    // performClick runs the toggle's own listener, which flips it back to text
                    // mode and restores the send bar.
                    if (iBtnSwitchInputType.isSelected()) {
                        iBtnSwitchInputType.performClick();
                    }
                }
            } else {
                // The keyboard is visible, so the content height is held while the keyboard gives
                // way to the panel.
                if (isSoftInputShown()) {
                    giftButton.setSelected(true);
                    showGiftLayout();
                    lockContentHeight();
                    showBottomLayout();
                    unlockContentHeightDelayed();
                } else {
                    giftButton.setSelected(true);
                    showGiftLayout();
                    showBottomLayout();
                }
                if (iBtnSwitchInputType.isSelected()) {
                    iBtnSwitchInputType.performClick();
                }
            }
        });
        return this;
    }

    /**
     * 隐藏底部布局
     *
     * @param showSoftInput
     *            是否显示软件盘
     */
    public void hideBottomLayout(boolean showSoftInput) {
        // Does nothing when the panel is not shown, so the keyboard is not reopened either;
        // isShown is also false when an ancestor view is hidden.
        if (mBottomLayout.isShown()) {
            mBottomLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    private void showBottomLayout() {

        // The panel always takes the gift height, whatever the keyboard height was.
        int bottomLayoutHeight = mGiftHeight;
        // Hides the keyboard first, so the keyboard and the panel are not on screen together.
        hideSoftInput();


        ViewGroup.LayoutParams params = mBottomLayout.getLayoutParams();
        params.height = bottomLayoutHeight;

        mBottomLayout.setVisibility(View.VISIBLE);

    }

    private void showGiftLayout() {
        if (!isCanShowGiftLayout) {
            // Every opening posts true on one of two bus channels, chosen by isCanShowGiftLayout.
            LiveDataBus.INSTANCE.with("get_gift_list").postValue(true);

        } else {
            LiveDataBus.INSTANCE.with("get_im_wallet").postValue(true);
        }
        mGiftLayout.setVisibility(View.VISIBLE);
    }

    private boolean isSoftInputShown() {
        // Also stores a positive keyboard height in preferences as a side effect.
        return getSupportSoftInputHeight() > 0;
    }

    public void hideSoftInput() {
        // Uses the text field's window token, so mEditText must already be bound.
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 获取软件盘的高度
     *
     * @return 软键盘高度（像素），大于 0 时会被保存
     */
    private int getSupportSoftInputHeight() {
        Rect r = new Rect();
        // The bottom of the visible frame moves up when the keyboard covers the window, and the
        // gap down to the root view's height is taken as the keyboard height.
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = mActivity.getWindow().getDecorView().getRootView().getHeight();

        int softInputHeight = screenHeight - r.bottom;

        if (isNavigationBarExist(mActivity)) {
            // Without this, a navigation bar alone would read as a keyboard of its height;
            // example: root 2400, visible bottom 2274, bar 126 gives 0, while visible bottom 1500
            // gives 774.
            softInputHeight = softInputHeight - getNavigationHeight(mActivity);
        }

        if (softInputHeight > 0) {
            // Only positive heights are saved, so a closed keyboard never overwrites the last
            // measurement; a negative result is returned but not stored.
            DataHelper.setIntergerSF("share_preference_tag",
                    softInputHeight);
        }
        return softInputHeight;
    }

    private void showSoftInput() {
        mEditText.requestFocus();
        // Posted to the field's message queue, so the show request runs after the focus request
        // above.
        mEditText.post(() -> mInputManager.showSoftInput(mEditText, 0));
    }

    private boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        // Looks for a decor child whose resource entry name is navigationBarBackground; children
        // with id -1 are skipped before the lookup.
        for (int i = 0; i < vp.getChildCount(); i++) {
            vp.getChildAt(i).getContext().getPackageName();
            if (vp.getChildAt(i).getId() != -1) {
                String id = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                if ("navigationBarBackground".equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    private int getNavigationHeight(Context context) {
        if (null == context) {
            return 0;
        }
        int result = 0;
        Resources res = context.getResources();
        // Looks up the platform dimension by name at run time; an identifier of 0 means not found,
        // and the result stays 0.
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Does nothing until the gift button is bound.
     */
    public void setAllButtonToNormed() {
        if (giftButton != null) {
            giftButton.setSelected(false);
        }
    }

    private void lockContentHeight() {
    }

    private void unlockContentHeightDelayed() {
    }
}
