/*
 * Shows a user's profile page and lets the viewer follow, chat, call, block, report or send gifts
 * to that user. The user id comes from the launching intent. onResume asks the view model for page
 * data on every resume, and each emission of its LiveData runs setUser, which fills the views and
 * rebuilds the banner list. Album, gift statistics, follow, blacklist, gift and call-price results
 * come back through the presenter's PersonalInfoContract.View callbacks. Shared state: userId is
 * fixed at start, otherUserBean is replaced by each setUser and read by the click handlers, and
 * bannerList is one list shared by setUser, the banner adapter, onResume, the page listener and
 * startPreview.
 */
package com.torderia.amor.mvp.ui.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import com.base.common.base.BaseActivity
import com.base.common.base.GlideManager
import com.base.common.util.ArmsUtils
import com.base.common.util.GsonUtils
import com.base.common.util.StringUtils
import com.base.common.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.common.base.util.GridDecoration
import com.gyf.immersionbar.ImmersionBar
import com.torderia.amor.R
import com.torderia.amor.adapter.PersonalAvatarFrameAdapter
import com.torderia.amor.adapter.PersonalMountAdapter
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.databinding.ActivityPersonalInfoBinding
import com.torderia.amor.entity.NewUserInfoEntity
import com.torderia.amor.imageviewer.TransitionViewsRef
import com.torderia.amor.imageviewer.ViewerHelper
import com.torderia.amor.live.animPlayer.AnimPlayerDelegate
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.AlbumBean
import com.torderia.amor.mvp.bean.BaseBean
import com.torderia.amor.mvp.bean.GiftListBean
import com.torderia.amor.mvp.bean.GiftSendBackBean
import com.torderia.amor.mvp.bean.ImagesBean
import com.torderia.amor.mvp.bean.MyWalletBean
import com.torderia.amor.mvp.bean.PersonalGiftBean
import com.torderia.amor.mvp.bean.PriceBean
import com.torderia.amor.mvp.bean.UserBean
import com.torderia.amor.mvp.contract.PersonalInfoContract
import com.torderia.amor.mvp.model.OtherModel
import com.torderia.amor.mvp.presenter.PersonalInfoPresenter
import com.torderia.amor.mvp.ui.adapter.PersonMomentAdapter
import com.torderia.amor.mvp.ui.adapter.PersonalGiftAdapter
import com.torderia.amor.mvp.view.SpacesItemDecoration
import com.torderia.amor.mvp.view.banner.BannerVideoAdapter
import com.torderia.amor.mvp.view.dialog.CallPromptDialog
import com.torderia.amor.mvp.view.dialog.GiftNewDialog
import com.torderia.amor.mvp.view.dialog.IMMoreDialog
import com.torderia.amor.mvvm.vm.PersonalInfoVM
import com.torderia.amor.utils.ActivityRouteUtils
import com.torderia.amor.utils.SvgAUtils
import com.torderia.amor.utils.VibrateUtils
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import java.util.WeakHashMap

class PersonalInfoActivity : BaseActivity<PersonalInfoPresenter>(), View.OnClickListener, PersonalInfoContract.View {

    /**
     * Assigned in getLayoutView; being lateinit, any read before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: ActivityPersonalInfoBinding
    /**
     * Built on the first tap of the more button and reused afterwards, so its entries and click
     * behaviour are fixed at creation for this screen's userId.
     */
    private var iMMoreDialog: IMMoreDialog? = null
    private lateinit var personalMountAdapter: PersonalMountAdapter
    private lateinit var personalAvatarFrameAdapter: PersonalAvatarFrameAdapter
    /**
     * Replaced on every setUser call; the chat, avatar and call-fallback actions do nothing while
     * it is null.
     */
    private var otherUserBean: UserBean? = null
    /**
     * Compared with MyApplication.getUserBean().id throughout to tell the viewer's own profile
     * from someone else's.
     */
    private var userId: Long = 0
    /**
     * Recreated by each successful setGiftList; sendGiftSuccess dereferences it with !!, so a
     * send-gift result is expected only after the dialog exists.
     */
    private var giftNewDialog: GiftNewDialog? = null
    /**
     * Activity-scoped through the viewModels delegate, so the instance and its LiveData outlive
     * configuration changes.
     */
    private val mPersonalInfoVM by viewModels<PersonalInfoVM>()
    /**
     * The same instance is handed to the banner adapter, so clearing and refilling it in setUser
     * changes what the adapter holds before the new adapter is set.
     */
    private val bannerList: MutableList<ImagesBean> = ArrayList<ImagesBean>()

    override fun getLayoutView(): View {
        mViewBinding = ActivityPersonalInfoBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to 0 when the extra is missing, and that 0 is then sent to every request.
        userId = intent.getLongExtra("userId", 0L)


        mViewBinding.apply {

            // Plays the mount (vehicle) animation once the user scrolls to the very bottom of the
            // page.
            nestedScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                    // canScrollVertically(1) is false only when no further downward scroll is
                    // possible, that is, at the bottom edge.
                    if (!v.canScrollVertically(1)) {
                        // The view's tag works as a one-shot flag: once set to true, later
                        // bottom-reaching scrolls skip the animation.
                        if (nestedScrollView.tag != true) {
                            mPersonalInfoVM.mPageLiveData.value?.activateCard?.vehicle?.let {
                                // This return leaves onScrollChange itself, before the tag is set,
                                // so an empty vehicle URL lets a later scroll try again after new
                                // data arrives.
                                if (it.isEmpty()) {
                                    return
                                }
                                nestedScrollView.tag = true
                                // The anonymous Entity passes the vehicle URL to the animation
                                // player as animUrl.
                                mountAnim.start(object : AnimPlayerDelegate.Entity {
                                    override val animUrl: String
                                        get() = it
                                })
                            }
                        }
                    }
                }
            })

            personalMountAdapter = PersonalMountAdapter()
            // Both achievement grids use four columns with 17dp spacing set by GridDecoration.
            mountRecyclerView.layoutManager = GridLayoutManager(this@PersonalInfoActivity, 4)
            mountRecyclerView.adapter = personalMountAdapter
            mountRecyclerView.addItemDecoration(GridDecoration().setSizeDp(17f, 17f))

            personalAvatarFrameAdapter = PersonalAvatarFrameAdapter()
            avatarFrameRecyclerView.layoutManager = GridLayoutManager(this@PersonalInfoActivity, 4)
            avatarFrameRecyclerView.adapter = personalAvatarFrameAdapter
            avatarFrameRecyclerView.addItemDecoration(GridDecoration().setSizeDp(17f, 17f))
            initViewPage()
        }
    }

    /**
     * Reloading on every resume means the page is refreshed after returning from editing, chat or
     * a call; the LiveData observer from initData then runs setUser.
     */
    override fun onResume() {
        super.onResume()
        mPersonalInfoVM.getData(userId.toString())
        Jzvd.setVideoImageDisplayType(0)
        // Guards the index: before the first load bannerList is empty, so the size check fails and
        // nothing is resumed.
        if (bannerList.size > mViewBinding.banPersonalInfo.currentItem) {
            // Playback resumes only when the visible banner page is a video item (video == 1).
            if (bannerList[mViewBinding.banPersonalInfo.currentItem].video == 1) {
                Jzvd.goOnPlayOnResume()
            }
        }
    }

    private fun floatAnim(view: View, timeCount: Long) {
        var animator = ObjectAnimator.ofFloat(view, "rotation", 30.0f, -30.0f, 30.0f)
        animator.duration = timeCount
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()
    }

    /**
     * Registers the view model's progress dialog, starts the presenter's album and gift-statistics
     * requests, posts an event with the viewed userId, then wires the two view model observers.
     */
    override fun initData(savedInstanceState: Bundle?) {
        addProgressDialogObserver(mPersonalInfoVM)
        mPresenter.getPostImage(userId)
        mPresenter.getGiftStats(userId)
        val params: MutableMap<String, Any> = WeakHashMap()
        params["userId"] = userId
        OtherModel.postEvent(0, params)
        // Bound to this activity's lifecycle; every emission, including each reload from onResume,
        // re-renders the whole page through setUser.
        mPersonalInfoVM.mPageLiveData.observe(this) {
            setUser(it)
        }
        // Result of the check started by the call button. Success with useNewCall goes through
        // ActivityRouteUtils; every other outcome, including a failed check, falls back to
        // VideoCallActivity, which is skipped when the profile has not loaded.
        mPersonalInfoVM.addCallVersionObserver(this) {
            if (it.isSuccess && it.data?.useNewCall() == true) {
                ActivityRouteUtils.startVideoCall(this, 1, null, userId.toString());
            } else {
                otherUserBean?.let {
                    VideoCallActivity.startVideoCall(getActivity(), otherUserBean?.id ?: 0, it, 1)
                }
            }
        }
    }

    /**
     * Every listener is this activity, so all taps go through the single onClick switch.
     */
    override fun initListener() {
        mViewBinding.apply {
            flTitleBack.setOnClickListener(this@PersonalInfoActivity)
            iBtnPersonMore.setOnClickListener(this@PersonalInfoActivity)
            iBtnPersonalChat.setOnClickListener(this@PersonalInfoActivity)
            btnPersonFollow.setOnClickListener(this@PersonalInfoActivity)
            clPersonCall.setOnClickListener(this@PersonalInfoActivity)
            rlPersonDynamic.setOnClickListener(this@PersonalInfoActivity)
            civAvatar.setOnClickListener(this@PersonalInfoActivity)
        }
    }

    override fun createPresenter(): PersonalInfoPresenter {
        return PersonalInfoPresenter(this)
    }

    /**
     * With fitsSystemWindows(false) the content draws under the status bar, which gets dark icons;
     * keyboardEnable lets the bar setup adjust when the keyboard opens.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).navigationBarColor(R.color.white)
                .statusBarDarkFont(true).navigationBarDarkIcon(true)
                .keyboardEnable(true).init()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.flTitleBack -> {
                finish()
            }
            R.id.iBtnPersonMore -> {
                // On the own profile the dialog's list is replaced by a single edit entry; for
                // other users setList is not called, so the dialog keeps its own entries.
                if (iMMoreDialog == null) {
                    iMMoreDialog = IMMoreDialog(getContext())
                    if (userId == MyApplication.getUserBean().id) {
                        iMMoreDialog?.setList(listOf(ArmsUtils.getString(getContext(), R.string.text_edit_info_title)))
                    }
                    iMMoreDialog!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                            // Position 0 opens the profile editor on the own profile and
                            // blacklists the user otherwise; position 1 opens the report screen
                            // with the userId.
                            when (position) {
                                0 -> if (userId == MyApplication.getUserBean().id) {
                                    startActivity(EditInfoActivity::class.java)
                                } else {
                                    mPresenter.addBlackList(userId)
                                }

                                1 -> {
                                    val bundle = Bundle()
                                    bundle.putLong("userId", userId)
                                    startActivity(AnonReportActivity::class.java, bundle)
                                }
                            }
                        }
                    })
                }
                iMMoreDialog!!.show()
            }
            R.id.iBtnPersonalChat -> {

                // Needs a loaded profile because the chat screen is opened by the user's
                // imUsername, not by userId.
                otherUserBean?. let {
                    val bundle = Bundle().apply {
                        putString("imUsername", otherUserBean?.imUsername)
                    }
                    startActivity(IMActivity::class.java, bundle)
                }

            }
            R.id.clPersonCall -> {
                // Does not start a call here; the outcome arrives through the
                // addCallVersionObserver callback set up in initData.
                mPersonalInfoVM.checkCallVersion(userId.toString())
            }
            R.id.btnPersonFollow -> {
                // Sends the opposite of the button's current state, e.g. selected (following)
                // sends false. The button itself changes only when postLikeFollowUserBack reports
                // back.
                mPresenter.postLikeFollowUser(userId, !mViewBinding.btnPersonFollow.isSelected)
            }
            R.id.rlPersonDynamic -> {
                val bundle = Bundle()
                bundle.putLong("userId", userId)
                startActivity(MyDynamicActivity::class.java, bundle)
            }


            R.id.civAvatar -> {
                // Wraps the avatar as a one-item image list with id 0, and registers civAvatar
                // under that id and the "personal_title" key so the viewer can animate from the
                // avatar view.
                otherUserBean?.let {
                    var ls = ArrayList<ImagesBean>()
                    var imagesBean = ImagesBean()
                    imagesBean.id = 0
                    imagesBean.video = 0;
                    imagesBean.image = otherUserBean?.avatar;
                    imagesBean.largeImage = otherUserBean?.avatar;
                    ls.add(imagesBean)
                    TransitionViewsRef.provideTransitionViewsRef("personal_title").put(ls[0].id(), mViewBinding.civAvatar);
                    ViewerHelper.provideImageViewerBuilder(getContext() as FragmentActivity, ls[0], ls, "personal_title")
                            .show();
                }
            }
        }
    }

    private var giftSvgAUtil: SvgAUtils? = null
    /**
     * Copies one page-data snapshot into the views; called for each LiveData emission, so every
     * branch sets visibility both ways except the language row.
     */
    private fun setUser(user: NewUserInfoEntity?) {
        otherUserBean = user?.user
        // Chat, call and follow appear only when viewing another user whose isMale is true; the
        // own profile, any other gender and a null profile hide all three.
        if (userId != MyApplication.getUserBean().id && otherUserBean?.isMale == true) {
            mViewBinding.iBtnPersonalChat.visibility = View.VISIBLE
            mViewBinding.clPersonCall.visibility = View.VISIBLE
            mViewBinding.btnPersonFollow.visibility = View.VISIBLE
        } else {
            mViewBinding.iBtnPersonalChat.visibility = View.GONE
            mViewBinding.clPersonCall.visibility = View.GONE
            mViewBinding.btnPersonFollow.visibility = View.GONE
        }
        mViewBinding.tvPersonalId.text = StringUtils.format(ArmsUtils.getString(getContext(), R.string.text_id),
                otherUserBean?.id)

        mViewBinding.tvName.setText(otherUserBean?.nickname)
        GlideManager.loader(getContext(), mViewBinding.civAvatar,
                otherUserBean?.avatar)

        otherUserBean?.let {
            mViewBinding.civPersonalRegion.setImageResource(it.getRegionIv(getContext()))
        }


        // VIP takes priority over the paid tag: vipLevel 1 shows the VIP tag whatever the wealth
        // level, vipLevel 0 with wealthLevel 2 shows the paid tag, and vipLevel 0 with wealthLevel
        // 1 hides the tag.
        if (otherUserBean!!.vipLevel > 0) {
            mViewBinding.tvVipTag.setBackgroundResource(R.mipmap.bg_vip_tag_personal_info)
            mViewBinding.tvVipTag.visibility = View.VISIBLE
        } else if (otherUserBean!!.wealthLevel > 1) {
            mViewBinding.tvVipTag.setBackgroundResource(R.mipmap.bg_paid_tag_personal_info)
            mViewBinding.tvVipTag.visibility = View.VISIBLE
        } else {
            mViewBinding.tvVipTag.visibility = View.GONE
        }


        // Gender "F" shows the charm medal; any other value, including null, shows the wealth
        // medal. A missing level picks the level-0 icon.
        if (otherUserBean?.gender == "F") {
            mViewBinding.ivMedal.setImageResource(getCharmIcon(user?.charmLevel ?: 0))
            mViewBinding.tvMedalLevel.text = user?.charmLevel.toString()
            mViewBinding.tvMedalName.text = getString(R.string.personal_info_text2)

        } else {
            mViewBinding.tvMedalLevel.text = user?.wealthLevel.toString()
            mViewBinding.ivMedal.setImageResource(getWealthBg(user?.wealthLevel ?: 0))
            mViewBinding.tvMedalName.text = getString(R.string.personal_info_text3)
        }

        // Each achievement section is hidden when its list is null or empty; otherwise the adapter
        // receives a new mutable copy of the list.
        if (user?.activateCard?.vehicleAchieve?.list == null || user?.activateCard?.vehicleAchieve?.list?.isEmpty() == true) {
            mViewBinding.itemMount.visibility = View.GONE
        } else {
            personalMountAdapter.setData(user?.activateCard?.vehicleAchieve?.list?.toMutableList())
            mViewBinding.itemMount.visibility = View.VISIBLE
        }

        if (user?.activateCard?.headwearAchieve?.list == null || user?.activateCard?.headwearAchieve?.list?.isEmpty() == true) {
            mViewBinding.itemAvatarFrame.visibility = View.GONE
        } else {
            personalAvatarFrameAdapter.setData(user?.activateCard?.headwearAchieve?.list?.toMutableList())
            mViewBinding.itemAvatarFrame.visibility = View.VISIBLE
        }

        mViewBinding.tvPersonFollows.text = otherUserBean?.followingsCount
        mViewBinding.tvPersonFans.text = otherUserBean?.followersCount
        // The follow button is selected only when liked is exactly 1.
        mViewBinding.btnPersonFollow.isSelected = (otherUserBean != null && otherUserBean?.liked == 1)

        // An empty or missing intro shows the placeholder string instead.
        if (StringUtils.isNotEmpty(otherUserBean?.intro)) {
            mViewBinding.tvIntro.text = otherUserBean?.intro
        } else {
            mViewBinding.tvIntro.setText(R.string.text_im_no_edit_info)
        }
        // Selected only for gender "M", so "F" and null both leave it unselected.
        mViewBinding.llPersonSex.isSelected = otherUserBean?.gender == "M"
        mViewBinding.tvUserAge.text = (otherUserBean?.age ?: 0).toString()
        mViewBinding.tvPersonHeight.text = "${otherUserBean?.height?.toString()}" + "cm"
        mViewBinding.tvPersonWeight.text = "${otherUserBean?.weight?.toString()}" + "kg"
        mViewBinding.tvPersonOccupation.text = otherUserBean?.job
        mViewBinding.tvPersonEmoteState.text = otherUserBean?.relationship
        mViewBinding.tvPersonInterest.text = otherUserBean?.tags
        // A null or empty langTags leaves the language row's visibility as it was.
        if (otherUserBean?.langTags?.isEmpty() == false) {
            mViewBinding.tvLanguageTag.text = otherUserBean?.langTags
            (mViewBinding.tvLanguageTag.parent as View).visibility = View.VISIBLE
        }

        mViewBinding.llPersonOnLineStatus.visibility = View.VISIBLE
        // Being in a call outranks being active: inCall == 1 shows busy, otherwise active == 1
        // shows online, and neither hides the badge.
        if (otherUserBean?.inCall == 1) {
            mViewBinding.tvCallStatus.setText(R.string.text_online_status_busy)
            mViewBinding.llPersonOnLineStatus.setBackgroundResource(R.drawable.bg_round_all_ff5353_r14)
        } else if (otherUserBean?.active == 1) {
            mViewBinding.tvCallStatus.setText(R.string.text_online_status_online)
            mViewBinding.llPersonOnLineStatus.setBackgroundResource(R.drawable.bg_round_all_33d699_r14)
        } else {
            mViewBinding.llPersonOnLineStatus.visibility = View.GONE
        }


        // The page data is reloaded on every resume, so rebuild the banner items from scratch
        bannerList.clear()
        // Banner order is the intro video first (video = 1), then one image page per album entry.
        // For example, a video plus 3 album images gives 4 pages, with page 0 the video.
        if (otherUserBean?.videoIntro?.isEmpty() == false) {
            var imagesBean = ImagesBean()
            imagesBean.video = 1;
            imagesBean.largeImage = otherUserBean?.videoIntro;
            imagesBean.resourcePath = otherUserBean?.videoIntro;
            bannerList.add(imagesBean)
        }
        if (user?.albums != null && user?.albums!!.isNotEmpty()) {
            for (item in user?.albums!!) {
                var imagesBean = ImagesBean()
                imagesBean.video = 0
                imagesBean.largeImage = item
                imagesBean.resourcePath = item
                imagesBean.image = item
                bannerList.add(imagesBean)
            }
        }

        // The avatar is used as a single page only when there is neither a video nor any album
        // image, so the banner never gets an empty list.
        if (bannerList.size == 0) {
            var imagesBean = ImagesBean()
            imagesBean.video = 0;
            imagesBean.image = otherUserBean?.avatar;
            imagesBean.largeImage = otherUserBean?.avatar;
            bannerList.add(imagesBean)
        }
        addOBannerList(bannerList, mViewBinding.banPersonalInfo)
    }


    /**
     * Casts the view to Banner and sets a new adapter over the shared list on each call. Pages
     * auto-advance every 2000 ms, and the lifecycle observer ties the banner's looping to this
     * activity.
     */
    private fun addOBannerList(bannerList: List<ImagesBean>, banPersonalInfo: View) {
        (banPersonalInfo as Banner<ImagesBean, BannerVideoAdapter<ImagesBean>>)
                .isAutoLoop(true)
                .setLoopTime(2000)
                .setIndicator(CircleIndicator(getContext()), true)
                .setIndicatorGravity(1)
                .addBannerLifecycleObserver(getActivity() as FragmentActivity)
                .setAdapter(object : BannerVideoAdapter<ImagesBean>(bannerList) {
                    init {
                        // Tapping a page opens the full-screen viewer at that index
                        setOnBannerListener { _, position -> startPreview(position) }
                    }
                })
                .addOnPageChangeListener(object : OnPageChangeListener {

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    // Every page change stops all videos first, then resumes playback only if the
                    // newly selected page is a video item.
                    override fun onPageSelected(position: Int) {
                        Jzvd.releaseAllVideos();
                        if (bannerList.size > position && bannerList[position].video == 1) {
                            Jzvd.goOnPlayOnResume();
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
    }


    private fun initViewPage() {
    }

    /**
     * Called from the banner's click listener with the tapped page index; the size check only
     * rules out an empty list.
     */
    internal fun startPreview(position: Int) {
        if (bannerList.size > 0) {
            ViewerHelper.provideImageViewerBuilder(getContext() as FragmentActivity, bannerList[position], bannerList, "")
                    .show();
        }
    }

    /**
     * Pairs with goOnPlayOnResume in onResume, so a banner video pauses while the screen is in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun setOtherUser(response: String?) {
    }

    /**
     * Code -1 is ignored. Any other code expects message to be JSON for BaseBean, shows its msg in
     * a prompt dialog, and closes the screen when the prompt is confirmed.
     */
    override fun setOtherUserError(code: Int, message: String) {
        if (code != -1) {
            val bean: BaseBean = GsonUtils.parseObject(message, BaseBean::class.java)
            val callPromptDialog = CallPromptDialog(getContext(), -1, bean.msg)
            callPromptDialog.setOnClickCallPromptListener {
                finish()
            }
            callPromptDialog.show()
        }

    }

    /**
     * The nullable contract callback forwards to the non-null overload below.
     */
    override fun postLikeFollowUserBack(boolean: Boolean?) {
        postLikeFollowUserBack(boolean!!)
    }

    /**
     * Sets the follow button from the server's result and vibrates for 100 ms only when the result
     * is a follow.
     */
    fun postLikeFollowUserBack(isFollow: Boolean) {
        mViewBinding.btnPersonFollow.isSelected = isFollow
        if (isFollow) {
            VibrateUtils.vibrate(getActivity(), 100)
        }
    }

    override fun addBlackListBack(response: String) {
        ToastUtils.showToast(getContext(), R.string.text_add_black_success)
    }

    /**
     * The map is keyed by the request URLs of the gift-list and wallet calls. If either JSON
     * string is empty the method returns without a dialog or toast; only a failed request shows
     * the error toast.
     */
    override fun setGiftList(isSuccess: Boolean, map: MutableMap<String, String>) {
        if (isSuccess) {
            val giftListJson = map[ApiConstants.toRequestUrl(AppApi.giftList)]
            val balanceJson = map[ApiConstants.toRequestUrl(AppApi.wallet)]
            if (StringUtils.isEmpty(giftListJson)) {
                return
            }
            if (StringUtils.isEmpty(balanceJson)) {
                return
            }
            val giftListBean = GsonUtils.parseObject(giftListJson, GiftListBean::class.java)
            val myWalletBean = GsonUtils.parseObject(balanceJson, MyWalletBean::class.java)
            // The wallet gold is passed as a string, so a missing value reaches the dialog as
            // "null".
            giftNewDialog = GiftNewDialog(getContext() as FragmentActivity, giftListBean, null, myWalletBean.data?.wallet?.gold.toString(), false)
            giftNewDialog!!.setOnClickListener(object : GiftNewDialog.OnClickListener {
                override fun onClick(position: Int, giftId: Int, type: Int) {
                    // A giftId of -1 means nothing is selected, which shows a prompt instead of
                    // sending.
                    if (giftId != -1) {
                        // 发送礼物到服务器
                        mPresenter.sendGift(getActivity(), giftId, position, userId, type)
                    } else {
                        ToastUtils.showToast(getContext(), R.string.text_select_gift)
                    }
                }
            })
            giftNewDialog!!.show()
        } else {
            ToastUtils.showToast(getContext(), R.string.text_get_gift_error)
        }
    }


    /**
     * Creates the SVGA helper on first use, bound to svgPersonInfo, and calls initAnimator only
     * then; later calls return the same instance.
     */
    private fun getSvgAUtils(): SvgAUtils? {
        if (giftSvgAUtil == null) {
            giftSvgAUtil = SvgAUtils(getContext(), mViewBinding.svgPersonInfo)
            giftSvgAUtil!!.initAnimator(false)
        }
        return giftSvgAUtil
    }

    /**
     * Updates the dialog's gold balance (0 when missing) and shows the success toast. It plays a
     * full-screen animation only when animateType is 1 and animateResource is non-empty.
     */
    override fun sendGiftSuccess(response: String) {
        val gift = GsonUtils.parseObject(response, GiftSendBackBean::class.java)
        giftNewDialog!!.updateGold(gift.data?.gold ?: 0)
        ToastUtils.showToast(getContext(), R.string.text_send_gift_success)

        var isSvgAGift = false
        if (gift.data?.gift?.animateType == 1) {
            isSvgAGift = true
        }

        if (isSvgAGift && StringUtils.isNotEmpty(gift.data?.gift?.animateResource) == true) {
            getSvgAUtils()!!.startAnimator(gift.data?.gift?.animateResource)
        }


    }

    /**
     * The call button is enabled only when price data is present and videoCall.allowed is true. A
     * failed request leaves the button's enabled state unchanged.
     */
    override fun setCallPrice(isSuccess: Boolean, response: String, isShowCallPriceDialog: Boolean) {
        if (isSuccess) {
            val price = GsonUtils.parseObject(response, PriceBean::class.java)
            mViewBinding.clPersonCall.isEnabled = price.data != null && price.data?.videoCall?.allowed == true
        }

    }


    /**
     * Each successful response installs a fresh layout manager and adapter. Tapping a moment opens
     * the viewer on a copy of the adapter's current data, starting at the tapped item.
     */
    override fun setPostImage(isSueecss: Boolean, response: String) {
        if (isSueecss) {
            val albumBean = GsonUtils.parseObject(response, AlbumBean::class.java)
            // The list sits inside the NestedScrollView, so it must not scroll by itself
            val layoutManager = object : LinearLayoutManager(getContext()) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            mViewBinding.rvPersonMoment.layoutManager = layoutManager
            val personMomentAdapter = PersonMomentAdapter()
            mViewBinding.rvPersonMoment.adapter = personMomentAdapter
            personMomentAdapter.setOnItemClickListener { adapter, view, position ->
                var ls = ArrayList<ImagesBean>()
                ls.addAll(personMomentAdapter.data)
                ViewerHelper.provideImageViewerBuilder(getContext() as FragmentActivity, ls[position], ls, "album")
                        .show();
            }
            personMomentAdapter.setNewData(albumBean.data?.images)
        }
    }

    /**
     * Rebuilds the four-column gift grid with nested scrolling off, so the outer NestedScrollView
     * handles scrolling, then shows the summed count.
     */
    override fun setGiftStats(isSuccess: Boolean, response: String) {
        if (isSuccess) {
            val personalGiftBean = GsonUtils.parseObject(response, PersonalGiftBean::class.java)
            mViewBinding.rvPersonGift.isNestedScrollingEnabled = false
            mViewBinding.rvPersonGift.layoutManager = GridLayoutManager(getActivity(), 4)
            mViewBinding.rvPersonGift.addItemDecoration(SpacesItemDecoration(ArmsUtils.dip2px(getContext(), 6f), 4))
            val personalGiftAdapter = PersonalGiftAdapter()
            mViewBinding.rvPersonGift.adapter = personalGiftAdapter
            personalGiftAdapter.setNewData(personalGiftBean.data?.list)
            if (personalGiftBean?.data?.list?.size == 0) {
                mViewBinding.tvGiftCount.text = StringUtils.format(ArmsUtils.getString(getContext(), R.string.text_person_gift_count), 0)
            } else {
                // The count is the sum of item.total, e.g. entries with totals 3 and 5 show 8. A
                // null list also lands here and shows 0.
                var giftCount = 0
                personalGiftBean?.data?.list?.let {
                    for (item in it) {
                        giftCount += item.total
                    }
                }
                mViewBinding.tvGiftCount.text = StringUtils.format(ArmsUtils.getString(getContext(), R.string.text_person_gift_count),
                        giftCount)
            }
        }
    }


    /**
     * Charm levels map to four icons in steps of 5: below 5 gives icon 1, 5–9 icon 2, 10–14 icon
     * 3, and 15 or more icon 4. For example, level 12 gives icon 3, and negative levels give icon
     * 1.
     */
    private fun getCharmIcon(userCharmLevel: Int): Int {
        var level = R.mipmap.icon_charm_level_1
        if (userCharmLevel < 5) {
            level = R.mipmap.icon_charm_level_1
        } else if (userCharmLevel < 10) {
            level = R.mipmap.icon_charm_level_2
        } else if (userCharmLevel < 15) {
            level = R.mipmap.icon_charm_level_3
        } else {
            level = R.mipmap.icon_charm_level_4
        }
        return level
    }

    /**
     * Wealth levels map to thirteen icons in steps of 5: for a level n from 0 to 59 the icon
     * number is n / 5 + 1, and 60 or more gives icon 13. For example, 23 falls below 25 and gives
     * icon 5. The initial -1 is overwritten on every path.
     */
    private fun getWealthBg(userWealthLevel: Int): Int {
        var level = -1
        if (userWealthLevel < 5) {
            level = R.mipmap.icon_wealth_level_1
        } else if (userWealthLevel < 10) {
            level = R.mipmap.icon_wealth_level_2
        } else if (userWealthLevel < 15) {
            level = R.mipmap.icon_wealth_level_3
        } else if (userWealthLevel < 20) {
            level = R.mipmap.icon_wealth_level_4
        } else if (userWealthLevel < 25) {
            level = R.mipmap.icon_wealth_level_5
        } else if (userWealthLevel < 30) {
            level = R.mipmap.icon_wealth_level_6
        } else if (userWealthLevel < 35) {
            level = R.mipmap.icon_wealth_level_7
        } else if (userWealthLevel < 40) {
            level = R.mipmap.icon_wealth_level_8
        } else if (userWealthLevel < 45) {
            level = R.mipmap.icon_wealth_level_9
        } else if (userWealthLevel < 50) {
            level = R.mipmap.icon_wealth_level_10
        } else if (userWealthLevel < 55) {
            level = R.mipmap.icon_wealth_level_11
        } else if (userWealthLevel < 60) {
            level = R.mipmap.icon_wealth_level_12
        } else {
            level = R.mipmap.icon_wealth_level_13
        }
        return level
    }
}
