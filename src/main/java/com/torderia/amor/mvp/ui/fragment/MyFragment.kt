/*
 * Shows the signed-in user's profile page: avatar, cover, counts, wallet balances, public and
 * private photo rows, and review states for the video intro and cover. refreshData asks
 * MyPresenter and privatePictureVM for every section. Results come back through the
 * MyContract.View callbacks and a LiveData observer, and each one writes straight into the view
 * binding. Most rows go through the debounced onSingleClick to the single onClick switch, which
 * opens the matching screen. initData, onResume and onHiddenChanged decide when the page
 * refreshes, with isInitEd preventing a duplicate refresh right after setup.
 */
package com.torderia.amor.mvp.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.BaseFragment
import com.base.common.base.GlideManager
import com.base.common.util.ArmsUtils
import com.base.common.util.DataHelper
import com.base.common.util.GsonUtils
import com.base.common.util.StringUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.common.base.glide.GlideUtils
import com.example.common.base.util.LinearDecoration
import com.torderia.amor.R
import com.torderia.amor.databinding.FragmentMyBinding
import com.torderia.amor.live.manager.LiveManager
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.AlbumBean
import com.torderia.amor.mvp.bean.AnchorLevelPriceBean
import com.torderia.amor.mvp.bean.BannerBean
import com.torderia.amor.mvp.bean.CustomServiceBean
import com.torderia.amor.mvp.bean.ImagesBean
import com.torderia.amor.mvp.bean.InfoReviewStatusBean
import com.torderia.amor.mvp.bean.InviteLinkBean
import com.torderia.amor.mvp.bean.MyUserBean
import com.torderia.amor.mvp.bean.MyWalletBean
import com.torderia.amor.mvp.bean.VideoIntroStatusBean
import com.torderia.amor.mvp.contract.MyContract
import com.torderia.amor.mvp.presenter.MyPresenter
import com.torderia.amor.mvp.ui.activity.AlbumActivity
import com.torderia.amor.mvp.ui.activity.BeautyPresetActivity
import com.torderia.amor.mvp.ui.activity.EditInfoActivity
import com.torderia.amor.mvp.ui.activity.IncomeActivity
import com.torderia.amor.mvp.ui.activity.LevelActivity
import com.torderia.amor.mvp.ui.activity.LikeActivity
import com.torderia.amor.mvp.ui.activity.LikeMeActivity
import com.torderia.amor.mvp.ui.activity.MyDynamicActivity
import com.torderia.amor.mvp.ui.activity.PersonalInfoActivity
import com.torderia.amor.mvp.ui.activity.PrivatePictureActivity
import com.torderia.amor.mvp.ui.activity.SbLookMeActivity
import com.torderia.amor.mvp.ui.activity.SettingActivity
import com.torderia.amor.mvp.ui.activity.UploadCoverUI
import com.torderia.amor.mvp.ui.activity.VideoActivity
import com.torderia.amor.mvp.ui.activity.WebActivity
import com.torderia.amor.mvp.ui.adapter.AlbumAdapter
import com.torderia.amor.mvp.ui.adapter.PrivatePictureAdapter
import com.torderia.amor.mvp.view.SwitchButton
import com.torderia.amor.mvp.view.dialog.VideoCallPriceDialog
import com.torderia.amor.mvvm.vm.MainVM
import com.torderia.amor.mvvm.vm.PrivatePictureVM
import com.torderia.amor.utils.ActivityRouteUtils
import com.torderia.amor.utils.NumberUtils

/**
 * Ignores clicks that come within [interval] ms of the last accepted one;
 * the time of the last accepted click is kept in the view's tag under its id.
 */
private fun View.onSingleClick(interval: Long = 2000L, onClickListener: View.OnClickListener?) {
    setOnClickListener { view ->
        val lastClickTime = getTag(id)?.let { it.toString().toLong() } ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        // Example with the default 2000 ms: a click accepted at 10,000 ms makes a tap at 11,500 ms
        // do nothing, and a tap at 12,000 ms is accepted and becomes the new reference time.
        if (currentTimeMillis - lastClickTime >= interval) {
            setTag(id, currentTimeMillis)
            onClickListener?.onClick(view)
        }
    }
}

/**
 * Acts as the MVP view for MyPresenter, so every network result arrives as a raw JSON string that
 * each callback parses with GsonUtils itself. It also handles its own clicks, and onCheckedChanged
 * is empty.
 */
class MyFragment : BaseFragment<MyPresenter>(), MyContract.View, View.OnClickListener,
    SwitchButton.OnCheckedChangeListener {
    /**
     * Holds the last parsed profile. The edit screen and the call price dialog read it, so both
     * see whatever setUser stored most recently.
     */
    private var myUserBean: MyUserBean? = null

    private var myWalletBean: MyWalletBean? = null

    private var inviteLinkBean: InviteLinkBean? = null

    /**
     * 客服链接
     */
    private var customServiceLink: String? = null

    /**
     * Set to true by initData so the next onResume skips a second refresh. onResume always clears
     * it afterwards.
     */
    private var isInitEd = false

    private lateinit var mViewBinding: FragmentMyBinding

    private lateinit var albumAdapter: AlbumAdapter
    private lateinit var privatePictureAdapter: PrivatePictureAdapter

    /**
     * Scoped to the host activity, so the punishment rules URL and the private picture list are
     * shared with that activity rather than owned by this fragment.
     */
    private val mMainVM by activityViewModels<MainVM>()
    private val privatePictureVM by activityViewModels<PrivatePictureVM>()


    companion object {
        // Lives in the companion, so it is shared by every instance and can be set without a
        // reference to the fragment. onResume reads it and clears it.
        var isNeedRefreshWallet = false
    }

    override fun updateUserInfoBack(isUpdate: Boolean) {
    }

    /**
     * Opens the customer service page only when the request succeeded and the parsed link is
     * non-empty. Otherwise nothing happens and the stored link keeps its old value.
     */
    override fun setCustomService(isSuccess: Boolean, response: String) {
        if (isSuccess) {
            val bean = GsonUtils.parseObject(response, CustomServiceBean::class.java)
            if (StringUtils.isNotEmpty(bean.data?.link)) {
                customServiceLink = bean.data?.link
                val bundle = Bundle()
                bundle.putString("url", customServiceLink)
                bundle.putString("title", "客服")
                startActivity(WebActivity::class.java, bundle)
            }
        }
    }

    override fun setAnchorAuthStatus(response: String) {
    }

    override fun setAuthStatus(isSuccess: Boolean, response: String?) {
    }

    override fun getLayoutView(): View {
        mViewBinding = FragmentMyBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initView(rootView: View) {
        // The first tap with no cached URL only starts a fetch. The observer registered in
        // initKotlinView opens the page once the LiveData receives a non-empty URL, so one tap is
        // enough either way.
        mViewBinding.ivPunishment.onSingleClick {
            val s = mMainVM.mPunishmentRulesLiveData.value
            if (s.isNullOrEmpty()) {
                mMainVM.getPunishmentRulesUrl()
            } else {
                val bundle = Bundle()
                bundle.putString("url", s)
                startActivity(WebActivity::class.java, bundle)
            }
        }
    }

    /**
     * The cached "user_info" JSON is shown first so the profile is not blank. refreshData then
     * requests fresh data, and setUser overwrites the cached values when it arrives.
     */
    override fun initData() {
        val stringSF: String? = DataHelper.getStringSF("user_info")
        if (StringUtils.isNotEmpty(stringSF)) {
            setUser(stringSF!!)
        }
        refreshData()
        isInitEd = true
    }

    /**
     * Starts every section's request at once. The responses may arrive in any order because each
     * one updates only its own views.
     */
    private fun refreshData() {
        mPresenter.getUser()
        mPresenter.getAlbumList()
        mPresenter.getWallet()
        mPresenter.getVideoIntroStatus()
        mPresenter.getInfoReviewStatus()
        mPresenter.getPrivatePicture()
        // This second private picture request goes through the view model. Its LiveData, not the
        // setPrivatePicture callback, fills the private album row.
        privatePictureVM.getPrivatePicture()
    }

    override fun setCameraPrice(response: String) {
    }

    override fun initKotlinView(rootView: View) {
        val listener: View.OnClickListener = this
        mViewBinding.apply {
            // Every row goes through the same onClick and gets its own 2-second debounce, because
            // the last click time is stored per view in that view's tag.
            ivAvatar.onSingleClick(onClickListener = listener)
            ivEdit.onSingleClick(onClickListener = listener)

            btnFollowing.onSingleClick(onClickListener = listener)
            btnFollowers.onSingleClick(onClickListener = listener)
            btnVisitor.onSingleClick(onClickListener = listener)

            itemIncome.onSingleClick(onClickListener = listener)
            tvIncomeNum.onSingleClick(onClickListener = listener)
            tvGemsBalance.onSingleClick(onClickListener = listener)
            tvIncome.onSingleClick(onClickListener = listener)

            itemAlbum.onSingleClick(onClickListener = listener)
            itemSetting.onSingleClick(onClickListener = listener)
            itemVideo.onSingleClick(onClickListener = listener)
            itemBeauty.onSingleClick(onClickListener = listener)
            btnIdCopy.onSingleClick(onClickListener = listener)
            btnMoments.onSingleClick(onClickListener = listener)
            itemBlackList.onSingleClick(onClickListener = listener)

            itemCharmLevel.onSingleClick(onClickListener = listener)
            itemLevel.onSingleClick(onClickListener = listener)
            itemCover.onSingleClick(onClickListener = listener)

            clInviteFriends.onSingleClick(onClickListener = listener)

            // setOnClickListener makes a view clickable, so this has to come after the
            // onSingleClick calls above. It keeps the cover row inert until setInfoReviewStatus
            // decides whether a new cover may be uploaded.
            mViewBinding.itemCover.setClickable(false);

            albumAdapter = AlbumAdapter()
            albumAdapter.isGoneDelBtn = true
            // The adapter shows at most 8 images without delete buttons. Tapping any item opens
            // the full album, whatever the item or position.
            albumAdapter.maxNum = 8
            albumAdapter.textSize = 14f
            albumAdapter.onItemClickCListener = { view: View, bean: ImagesBean?, i: Int ->
                startActivity(
                    AlbumActivity::class.java
                )
            }
            albumRecyclerView.setLayoutManager(
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            )
            albumRecyclerView.adapter = albumAdapter
            albumRecyclerView.addItemDecoration(LinearDecoration().setSizeDp(4f))

            // Second half of the punishment rules flow: any non-empty URL posted to the shared
            // LiveData opens it in WebActivity, and empty or null values are ignored.
            mMainVM.mPunishmentRulesLiveData.observe(this@MyFragment, {
                if (!it.isNullOrEmpty()) {
                    val bundle = Bundle()
                    bundle.putString("url", it)
                    startActivity(WebActivity::class.java, bundle)
                }
            })

            // 私密照片
            clPrivateAlbum.onSingleClick(onClickListener = listener)
            privatePictureAdapter = PrivatePictureAdapter()
            privatePictureAdapter.setGoneDelBtn(true)
            privatePictureAdapter.setMaxNum(8)
            privatePictureAdapter.textSize = 8f
            // Converts 52 dp to pixels, and the height is set to the same value so each private
            // thumbnail is square.
            privatePictureAdapter.itemWidth = ArmsUtils.dip2px(requireContext(), 52f)
            privatePictureAdapter.itemHeight = privatePictureAdapter.itemWidth
            privatePictureAdapter.setOnItemClickCListener { view: View, bean: ImagesBean?, i: Int ->
                startActivity(
                    PrivatePictureActivity::class.java
                )
            }
            rvPrivateAlbum.setLayoutManager(
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            )
            rvPrivateAlbum.adapter = privatePictureAdapter
            rvPrivateAlbum.addItemDecoration(LinearDecoration().setSizeDp(4f))

            privatePictureVM.mGetPrivatePictureLiveData.observe(this@MyFragment, {
                // A null list and an empty list both hide the row instead of showing an empty
                // strip.
                if (it?.list.isNullOrEmpty()) {
                    mViewBinding.rvPrivateAlbum.visibility = View.GONE
                } else {
                    // Converts each private picture into the ImagesBean the adapter expects. The
                    // same path is used for both the thumbnail and the large image, and the review
                    // status is carried over.
                    val list = arrayListOf<ImagesBean>()
                    it?.list?.forEach { data ->
                        val bean = ImagesBean()
                        bean.largeImage = data.path
                        bean.image = data.path
                        bean.status = data.status
                        list.add(bean)
                    }
                    privatePictureAdapter.setDatas(list)
                    privatePictureAdapter.notifyDataSetChanged()
                    mViewBinding.rvPrivateAlbum.visibility = View.VISIBLE
                }
            })
        }

    }

    override fun setPrivatePicture(isSuccess: Boolean, response: String?) {
    }

    override fun createPresenter(): MyPresenter {
        return MyPresenter(this)
    }

    /**
     * Refreshes every time the fragment is shown again after being hidden, for example when tabs
     * swap fragments. The view check skips this when there is no view for the callbacks to write
     * into.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && view != null) {
            refreshData()
        }
    }

    override fun onResume() {
        super.onResume()
        // A call's income changed the wallet while this page was away.
        if (isNeedRefreshWallet && view != null) {
            // Cleared before the request, so one change to the flag triggers one wallet fetch even
            // if onResume runs again before the response arrives.
            isNeedRefreshWallet = false
            mPresenter.getWallet()
        }
        // Refreshes on resume only if the fragment is attached and visible and initData has not
        // just started a refresh. Clearing isInitEd below means every later resume refreshes
        // again.
        if (view != null && isAdded && isVisible && !isInitEd) {
            refreshData()
        }
        isInitEd = false
    }

    /**
     * A failed request leaves the album row as it is. A success with no images hides it, so the
     * row's visibility always follows the last successful response.
     */
    override fun setAlbumList(isSuccess: Boolean, response: String) {
        if (isSuccess) {
            val bean = GsonUtils.parseObject(response, AlbumBean::class.java)
            if (bean.data?.images.isNullOrEmpty()) {
                mViewBinding.albumRecyclerView.visibility = View.GONE
            } else {
                albumAdapter.datas = bean.data?.images
                albumAdapter.notifyDataSetChanged()
                mViewBinding.albumRecyclerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Maps the server status to a label and color. For example, status 2 shows the success text
     * with the highlight color, and status 0, 1 or -1 uses the grey color with its own text.
     */
    override fun setVideoIntroStatus(isSuccess: Boolean, response: String) {
        if (isSuccess) {
            val bean = GsonUtils.parseObject(response, VideoIntroStatusBean::class.java)
            // A null bean or any status other than 0, 1, 2 or -1 falls through to the empty
            // branch, which keeps the previous text but still makes the label visible below.
            when (bean?.data?.status) {
                0 -> {
                    mViewBinding.tvVideoUploadStatus.setText(R.string.text_video_upload_status_no)
                    mViewBinding.tvVideoUploadStatus.setTextColor(Color.parseColor("#BCBCBC"))
                }

                1 -> {
                    mViewBinding.tvVideoUploadStatus.setText(R.string.text_video_upload_status_ing)
                    mViewBinding.tvVideoUploadStatus.setTextColor(Color.parseColor("#BCBCBC"))
                }

                2 -> {
                    mViewBinding.tvVideoUploadStatus.setText(R.string.text_video_upload_status_success)
                    mViewBinding.tvVideoUploadStatus.setTextColor(Color.parseColor("#FD7EA9"))
                }

                -1 -> {
                    mViewBinding.tvVideoUploadStatus.setText(R.string.text_video_upload_status_fail)
                    mViewBinding.tvVideoUploadStatus.setTextColor(Color.parseColor("#BCBCBC"))
                }

                else -> {}
            }
        } else {
            // A failed request is shown the same way as status 0, the not-uploaded state.
            mViewBinding.tvVideoUploadStatus.setText(R.string.text_video_upload_status_no)
            mViewBinding.tvVideoUploadStatus.setTextColor(Color.parseColor("#BCBCBC"))
        }
        mViewBinding.tvVideoUploadStatus.visibility = View.VISIBLE
    }

    /**
     * Each row's view id selects a destination screen. Most cases only start an activity, and some
     * first put a user id, the profile or a list type into the extras.
     */
    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            R.id.itemLevel -> {
                startActivity(LevelActivity::class.java)
            }

            R.id.itemCharmLevel -> {
                ActivityRouteUtils.startChartRoomWeb(
                    requireContext(),
                    getString(R.string.Level),
                    "https://webapp.example/pages/wealthLevelF/index"
                )
            }

            // This only runs while the cover row is clickable, which setInfoReviewStatus turns off
            // while a cover is under review.
            R.id.itemCover -> {
                startActivity(UploadCoverUI::class.java)
            }

            R.id.clInviteFriends -> {
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    "https://h5.example/dist/#/inviteFriendsVc"
                )
                bundle.putString("title", requireContext().getString(R.string.fm_my_invite_friends2))
                startActivity(WebActivity::class.java, bundle)
            }

            // Copies whatever tvUserId currently shows, which is the cuteId written by setUser,
            // not the numeric id used for the moments and profile screens.
            R.id.btnIdCopy -> {
                ClipboardUtils.copyText(
                    "UserId",
                    mViewBinding.tvUserId.text.toString()
                )

                val context = requireContext()
                val text = requireContext().getString(R.string.Copied)
                // No toast is shown if the string resource is empty.
                if (text.isNotEmpty()) {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).apply {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) setGravity(
                            Gravity.CENTER,
                            0,
                            0
                        ) // 在这里Android 11或以上不支持这个
                    }.show()
                }
            }

            R.id.btnMoments -> {
                val bundle = Bundle()
                bundle.putLong("userId", MyApplication.getUserBean().id)
                startActivity(
                    MyDynamicActivity::class.java,
                    bundle
                )
            }

            R.id.itemBlackList -> {
                val bundle = Bundle()
                bundle.putString("type_like_me", "1")
                startActivity(LikeMeActivity::class.java, bundle)
            }

            // If LiveManager reports an active live session, it is logged out before the beauty
            // preset screen opens.
            R.id.itemBeauty -> {
                if (LiveManager.getInstance().isLive()) {
                    LiveManager.getInstance().logout()
                }
                startActivity(BeautyPresetActivity::class.java)
            }

            // Four separate views, the income row, both balance numbers and the income label, all
            // lead to the same income screen.
            R.id.itemIncome, R.id.tvIncomeNum, R.id.tvGemsBalance, R.id.tvIncome -> {
                startActivity(IncomeActivity::class.java)
            }

            R.id.itemSetting -> startActivity(SettingActivity::class.java)

            R.id.itemAlbum -> startActivity(Intent(context, AlbumActivity::class.java))

            R.id.itemVideo -> startActivity(VideoActivity::class.java)

            R.id.ivAvatar -> {
                val bundle = Bundle()
                bundle.putLong("userId", MyApplication.getUserBean().id)
                startActivity(
                    PersonalInfoActivity::class.java,
                    bundle
                )
            }

            R.id.ivEdit -> {
                val bundle = Bundle()
                // The profile is passed only after setUser has parsed one. Otherwise
                // EditInfoActivity gets an empty bundle.
                myUserBean?.let {
                    bundle.putSerializable("myUserBean", it)
                }
                startActivity(EditInfoActivity::class.java, bundle)
            }

            R.id.btnFollowing -> startActivity(LikeActivity::class.java)

            R.id.btnFollowers -> {
                val bundle = Bundle()
                bundle.putString("type_like_me", "0")
                startActivity(LikeMeActivity::class.java, bundle)
            }

            R.id.btnVisitor -> startActivity(SbLookMeActivity::class.java)

            R.id.clPrivateAlbum -> {
                startActivity(PrivatePictureActivity::class.java)
            }
        }
    }

    /**
     * Used both for the cached JSON in initData and, as its name matches the presenter's getUser
     * request, for the fresh response. Every field is read through safe calls, so missing nested
     * data leaves values null rather than throwing, and the charm level falls back to 0.
     */
    override fun setUser(response: String) {
        myUserBean = GsonUtils.parseObject(response, MyUserBean::class.java)
        if (myUserBean != null) {
            GlideUtils.loadCircleImage(
                requireContext(),
                myUserBean?.data?.user?.avatar,
                mViewBinding.ivAvatar
            )
            mViewBinding.tvNickName.text = myUserBean?.data?.user?.nickname
            GlideManager.loader(
                context, mViewBinding.ivCover, myUserBean?.data?.user?.portrait
            )
            mViewBinding.charmTagView.setData(myUserBean?.data?.user?.charmLevel ?: 0)

            // The region icon loads only when a user object exists. getRegionIv needs the host
            // activity, which is cast to FragmentActivity here.
            myUserBean?.data?.user?.let { user ->
                val regionIv = user.getRegionIv(activity as FragmentActivity)
                GlideUtils.loadCircleImage(
                    requireContext(),
                    regionIv,
                    mViewBinding.ivRegion
                )
            }

            mViewBinding.tvFollowingNum.text = myUserBean?.data?.user?.followingsCount
            mViewBinding.tvFollowersNum.text = myUserBean?.data?.user?.followersCount
            mViewBinding.tvVisitorNum.text = myUserBean?.data?.user?.visitorCount
            mViewBinding.tvMoments.text = myUserBean?.data?.user?.getPostCountText()

            // The displayed ID is the cuteId turned into text, and btnIdCopy copies exactly this
            // text.
            mViewBinding.tvUserId.text = myUserBean?.data?.user?.cuteId.toString()
        }
    }

    override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
    }

    /**
     * Both balances are formatted by NumberUtils.tranDiamondNum. availableDiamond is shown on the
     * income number and gem on the gems balance, and nulls are passed through to the formatter
     * unchanged.
     */
    override fun setWallet(response: String) {
        myWalletBean = GsonUtils.parseObject(response, MyWalletBean::class.java)
        mViewBinding.tvIncomeNum.text =
            NumberUtils.tranDiamondNum(myWalletBean?.data?.wallet?.availableDiamond)
        mViewBinding.tvGemsBalance.text =
            NumberUtils.tranDiamondNum(myWalletBean?.data?.wallet?.gem)
    }

    override fun setInviteUrl(response: String) {
        inviteLinkBean = GsonUtils.parseObject(response, InviteLinkBean::class.java)
    }

    override fun setBannerList(response: String) {
        GsonUtils.parseObject(response, BannerBean::class.java)
    }

    override fun setTaskCenter(isSuccess: Boolean, response: String) {
    }

    /**
     * Sets the cover row's status text and whether it can be tapped. A failed request changes
     * nothing, so the row stays non-clickable if no status has ever arrived.
     */
    override fun setInfoReviewStatus(isSuccess: Boolean, response: String?) {
        if (isSuccess) {
            val bean = GsonUtils.parseObject(response, InfoReviewStatusBean::class.java)
            // No portrait record means no cover has been submitted, so there is no status text and
            // uploading is allowed.
            if (bean.data?.portrait == null) {
                mViewBinding.tvCoverStatus.text = ""
                mViewBinding.itemCover.setClickable(true);
            } else {
                when (bean.data?.portrait?.authStatus) {
                    // Status 0 is the only case that blocks the cover row, showing the in-review
                    // text until a later refresh reports another status.
                    0 -> {
                        mViewBinding.itemCover.setClickable(false);
                        mViewBinding.tvCoverStatus.setTextColor(Color.parseColor("#8E8F92"))
                        mViewBinding.tvCoverStatus.text =
                            getString(R.string.text_video_upload_status_ing)
                    }

                    -1 -> {
                        // Status -1 shows the failed text in the error color and lets the user
                        // upload again.
                        mViewBinding.tvCoverStatus.setTextColor(Color.parseColor("#DF2B2B"))
                        mViewBinding.tvCoverStatus.text =
                            getString(R.string.text_video_upload_status_fail)
                        mViewBinding.itemCover.setClickable(true);
                    }

                    else -> {
                        // Any other status clears the text and allows a new upload.
                        mViewBinding.tvCoverStatus.text = ""
                        mViewBinding.itemCover.setClickable(true);
                    }
                }
            }


        }
    }

    override fun setCallPriceList(isSuccess: Boolean, response: String?) {
        if (isSuccess) {
            val bean = GsonUtils.parseObject(response, AnchorLevelPriceBean::class.java)
            // The dialog gets the price levels and the user's anchorGrade, which defaults to 0
            // when the profile is missing, to mark the current level.
            VideoCallPriceDialog(requireContext())
                .setData(bean?.data?.levelList)
                .setCurrentLevel(myUserBean?.data?.anchorGrade ?: 0)
                .show()
        } else {
            // On failure the raw response string is shown to the user as the error message.
            ToastUtils.showLong(response)
        }
    }
}
