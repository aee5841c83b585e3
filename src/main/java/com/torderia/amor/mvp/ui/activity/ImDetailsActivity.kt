/*
 * Shows the profile and chat settings for a one-to-one chat partner, who arrives as a serialized
 * UserBean under "otherUserBean". initView fills the header and reads NIM's stick-top state into
 * the switch. initListener routes taps to onClick, which opens the remark, report and profile
 * screens, shows confirm dialogs for clearing server history or blocking, and picks a rules dialog
 * by the current user's gender. Blocking goes through the presenter, which answers in
 * addBlackListBack. Pin changes are posted to LiveDataBus channels, and remark results come back
 * through onActivityResult. mUserBean is the shared state, and most partner actions skip their
 * work while it is null.
 */
package com.torderia.amor.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.base.common.base.BaseActivity
import com.base.common.base.GlideManager
import com.base.common.util.StringUtils
import com.base.common.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.torderia.amor.R
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.databinding.ActivityImDetailsBinding
import com.torderia.amor.dialog.TipsDialog
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.UserBean
import com.torderia.amor.mvp.contract.ImDetailsContract
import com.torderia.amor.mvp.presenter.ImDetailsPresenter
import com.torderia.amor.mvp.view.SwitchButton
import com.torderia.amor.mvp.view.dialog.ChatPaymentInstructionDialog
import com.torderia.amor.mvp.view.dialog.ChatProfitInstructionDialog
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact

class ImDetailsActivity : BaseActivity<ImDetailsPresenter>(), ImDetailsContract.View,
    View.OnClickListener, SwitchButton.OnCheckedChangeListener {

    private lateinit var mViewBinding: ActivityImDetailsBinding
    private var mUserBean: UserBean? = null

    /**
     * Request code given to startActivityForResult for SetRemarksActivity; onActivityResult
     * matches on it before reading the new remark.
     */
    private val toSetRemarks = 4001

    /**
     * Result code that SetRemarksActivity must return; any other result code leaves the remark
     * label unchanged.
     */
    private val setRemarksBack = 4002

    /**
     * 消息回调
     */
    private val iMDetailsBackClearMessage = 5002

    /**
     * block回调
     */
    private val iMDetailsBackBlock = 5003

    override fun getLayoutView(): View {
        mViewBinding = ActivityImDetailsBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.text_im_detail_title)
        // The extra is optional. Without it mUserBean stays null, the header stays as laid out,
        // and the partner actions in onClick and onCheckedChanged do nothing.
        if (intent.getSerializableExtra("otherUserBean") != null) {
            setOtherUserBean(intent.getSerializableExtra("otherUserBean") as UserBean)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Stores the partner and fills the header. Only gender "F" selects the girl icon; any other
     * value, null included, falls to the man icon.
     */
    private fun setOtherUserBean(userBean: UserBean) {
        mUserBean = userBean
        GlideManager.loader(getContext(), mViewBinding.rivIMDetails, userBean.avatar)
        mViewBinding.tvIMDetailsNickname.text = userBean.nickname
        mViewBinding.tvIMDetailsId.text = StringUtils.format("ID：%s", userBean.cuteId)
        if (userBean.gender == "F") {
            mViewBinding.ivIMDetailsSex.setImageResource(R.mipmap.icon_sex_girl)
        } else {
            mViewBinding.ivIMDetailsSex.setBackgroundResource(R.mipmap.icon_sex_man)
        }
        // 查询之前是否设置过置顶，有的话则显示打开状态
        val isStickTop = NIMClient.getService(MsgService::class.java)
            .isStickTopSession(userBean.imUsername, SessionTypeEnum.P2P)
        // The switch starts from the pin state NIM has stored for this P2P session, keyed by
        // imUsername.
        mViewBinding.sbIMDetails.setChecked(isStickTop)
    }

    override fun initListener() {
        mViewBinding.layoutTitle.flTitleBack.setOnClickListener(this)
        mViewBinding.rlIMDetailsSetNickname.setOnClickListener(this)
        mViewBinding.rlIMDetailsClearMessage.setOnClickListener(this)
        mViewBinding.rlIMDetailsBlock.setOnClickListener(this)
        mViewBinding.rlIMDetailsReport.setOnClickListener(this)
        mViewBinding.llIMDetailsUser.setOnClickListener(this)
        mViewBinding.sbIMDetails.setOnCheckedChangeListener(this)
        mViewBinding.rlIMDetailsChatRule.setOnClickListener(this)
    }

    override fun createPresenter(): ImDetailsPresenter {
        return ImDetailsPresenter(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(getActivity())
            //解决标题栏和状态栏冲突
            .fitsSystemWindows(true)
            .barColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .keyboardEnable(true)
            .init()
    }

    /**
     * Dispatches on the clicked view's id, matching the views registered in initListener.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.flTitleBack -> finish()
            R.id.rlIMDetailsSetNickname -> {
                // With no partner loaded there is no imUsername to edit, so the tap is ignored.
                mUserBean?.let {
                    var intent = Intent(getActivity(), SetRemarksActivity::class.java)
                    intent.putExtra("imUserName", mUserBean?.imUsername)
                    startActivityForResult(intent, toSetRemarks)
                }
            }
            R.id.rlIMDetailsClearMessage -> {
                val title: String = com.blankj.utilcode.util.StringUtils.getString(R.string.text_tip)
                // Uses the bean's nickname if set, else the label text, so the dialog message
                // always has a name to format in.
                val nickname: String?
                if (mUserBean?.nickname == null) {
                    nickname = mViewBinding.tvIMDetailsNickname.text.toString()
                } else {
                    nickname = mUserBean?.nickname
                }
                val content: String = com.blankj.utilcode.util.StringUtils.getString(
                    R.string.text_im_clear_chat_info,
                    nickname
                )
                val no: String = com.blankj.utilcode.util.StringUtils.getString(R.string.text_no)
                val yes: String = com.blankj.utilcode.util.StringUtils.getString(R.string.text_yes)
                TipsDialog()
                    .setTitle(title)
                    .setContent(content)
                    .setLeftBtn(no)
                    .setRightBtn(yes) { dialog ->
                        mUserBean?.let {
                            val service = NIMClient.getService(MsgService::class.java)
                            // Clears only the server-side history of the P2P session named by
                            // imUsername.
                            service.clearServerHistory(mUserBean?.imUsername, SessionTypeEnum.P2P)
                        }
                        ToastUtils.showToast(getContext(), R.string.text_delete_success)
                        // Sets the result code 5002 for the caller to read once this screen
                        // finishes; the activity itself stays open.
                        setResult(iMDetailsBackClearMessage)
                        dialog.dismiss()
                    }
                    .show(this.supportFragmentManager)
            }
            R.id.rlIMDetailsBlock -> {
                val title: String = com.blankj.utilcode.util.StringUtils.getString(R.string.text_tip)
                val nickname: String?
                if (mUserBean?.nickname == null) {
                    nickname = mViewBinding.tvIMDetailsNickname.text.toString()
                } else {
                    nickname = mUserBean?.nickname
                }
                val content: String = com.blankj.utilcode.util.StringUtils.getString(
                    R.string.text_im_add_black_list,
                    nickname
                )
                val no: String = com.blankj.utilcode.util.StringUtils.getString(R.string.text_no)
                val yes: String = com.blankj.utilcode.util.StringUtils.getString(R.string.text_yes)
                TipsDialog()
                    .setTitle(title)
                    .setContent(content)
                    .setLeftBtn(no)
                    .setRightBtn(yes) { dialog ->
                        mUserBean?.let {
                            // The presenter reports the outcome later through addBlackListBack.
                            // The result code is set here at once, before that outcome is known.
                            mPresenter.addBlackList(mUserBean!!.id)
                            setResult(iMDetailsBackBlock)
                        }
                        dialog.dismiss()
                    }
                    .show(this.supportFragmentManager)
            }
            R.id.rlIMDetailsReport -> {
                mUserBean?.let {
                    var bundle = Bundle()
                    bundle.putLong("userId", mUserBean!!.id)
                    // Both the report and profile screens receive the partner's numeric id under
                    // the key "userId".
                    startActivity(AnonReportActivity::class.java, bundle)
                }

            }
            R.id.llIMDetailsUser -> {
                mUserBean?.let {
                    var bundle = Bundle()
                    bundle.putLong("userId", mUserBean!!.id)
                    startActivity(PersonalInfoActivity::class.java, bundle)
                }
            }
            R.id.rlIMDetailsChatRule -> {
                // Reads the gender of the logged-in user, not the partner. "M" gets the payment
                // rules; every other value gets the profit rules.
                if (MyApplication.getUserBean().gender == "M") {
                    ChatPaymentInstructionDialog().show(supportFragmentManager)
                } else {
                    ChatProfitInstructionDialog().show(supportFragmentManager)
                }
            }
        }
    }

    /**
     * Presenter callback for addBlackList. Only success shows a toast; failure is silent and
     * response is not read.
     */
    override fun addBlackListBack(isSuccess: Boolean, response: String) {
        if (isSuccess) {
            ToastUtils.showToast(getContext(), R.string.text_add_black_success)
        }
    }

    /**
     * Pins and unpins are not done here. The imUsername is posted to "recent_top" or
     * "recent_top_cancel", and whatever observes those channels applies the change.
     */
    override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
        // Without a partner there is no session to post, so the switch can move with no effect.
        if (mUserBean == null) {
            return
        }
        if (isChecked) {
            // 打开会话置顶
            LiveDataBus.with("recent_top").postValue(mUserBean?.imUsername)
        } else {
            LiveDataBus.with("recent_top_cancel").postValue(mUserBean?.imUsername)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three checks must pass, so a cancelled edit, another request code or a null intent
        // is ignored.
        if (requestCode == toSetRemarks && resultCode == setRemarksBack && data != null) {
            if (data.hasExtra("iMUserName")) {
                // The new remark comes back under the extra "iMUserName" and replaces the remarks
                // label.
                val name = data.getStringExtra("iMUserName") as String
                mViewBinding.tvIMDetailsRemarks.text = name
                //备注更新成功，更新最近联系人列表
                val service = NIMClient.getService(MsgService::class.java)
                // Returns null when no recent session exists for this partner; the refresh is then
                // skipped.
                val contact: RecentContact? =
                    service.queryRecentContact(mUserBean?.imUsername, SessionTypeEnum.P2P)
                if (contact != null) {
                    // Re-saves the contact and notifies observers of the recent-contact list, so
                    // that list can redraw with the remark change.
                    NIMClient.getService(MsgService::class.java).updateRecentAndNotify(contact)
                }
            }
        }
    }

}
