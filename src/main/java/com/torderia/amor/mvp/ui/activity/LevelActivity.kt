/*
 * Shows a host's level page: daily activity and live-stream task progress, milestones for active
 * days, the level benefits list, and the quality and call-income grades. initData asks the
 * presenter for the grade detail, and onSuccess routes each reply by its request-URL tag. The
 * detail reply is parsed with Gson into levelDetailBean and bound to every section, while each
 * claim reply shows a bonus dialog and changes the affected buttons locally without fetching
 * again. levelDetailBean and claimStatus are the state shared between the reply handlers and the
 * click listeners. On first use a chain of GuideDialog steps runs through getLightView and
 * nextStep.
 */
package com.torderia.amor.mvp.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.common.base.BaseActivity
import com.base.common.util.DataHelper
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.common.base.util.LinearDecoration
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.torderia.amor.R
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.databinding.ActivityLevelBinding
import com.torderia.amor.ext.onSingleClick
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.bean.LevelDetailBean
import com.torderia.amor.mvp.contract.LevelContract
import com.torderia.amor.mvp.model.OtherModel
import com.torderia.amor.mvp.presenter.LevelPresenter
import com.torderia.amor.mvp.ui.adapter.LevelBenefitsAdapter
import com.torderia.amor.mvp.view.LevelProgressView
import com.torderia.amor.mvp.view.dialog.ClaimBonusDialog
import com.torderia.amor.mvp.view.dialog.GuideDialog
import com.torderia.amor.mvp.view.dialog.CallIncomeExplainDialog
import com.torderia.amor.mvp.view.dialog.LevelExplainDialog
import com.torderia.amor.utils.NumberUtils
import com.torderia.amor.utils.VerticalCenterImageSpan
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Acts as the presenter's view: replies come back through onSuccess or onError with the request
 * URL as the tag. It also receives guide callbacks through getLightView and nextStep, and handles
 * the title back tap through onClick.
 */
class LevelActivity : BaseActivity<LevelPresenter>(), LevelContract.View, View.OnClickListener,
    GuideDialog.GuideListener {

    /**
     * Assigned only in getLayoutView, so every method that touches a view needs that method to
     * have run first.
     */
    private lateinit var mViewBinding: ActivityLevelBinding
    private lateinit var levelBenefitsAdapter: LevelBenefitsAdapter
    /**
     * Stays null until the first successful gradeDetail reply. Most reads below use !!, so they
     * rely on that reply having arrived; only the call-income explain tap checks for null.
     */
    private var levelDetailBean: LevelDetailBean.Data? = null
    /**
     * Set when the scroll enters the fade band and the title switches to black text and a black
     * back icon, so that swap happens once rather than on every scroll event; cleared when the
     * page scrolls back above the band.
     */
    private var isUpdateTitleColor = false
    /**
     * Alpha of the white title-bar background: 0 is fully transparent, 255 is opaque. The scroll
     * listener also uses it to tell which of its three states is showing, so each reset runs only
     * once.
     */
    private var titleColorAlpha = 0 //0~255

    /**
     * 领取状态: 1-可领取，2-已领取
     */
    private var claimStatus: Int = 0

    /**
     * Points at view1.tip1 once initView runs; onSuccess writes the highlighted daily-bonus text
     * into it.
     */
    private lateinit var incomeDayTipTextView: TextView

    /**
     * Inflates the view binding and hands its root to the base class as the content view.
     */
    override fun getLayoutView(): View {
        mViewBinding = ActivityLevelBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    /**
     * Starts the title bar with white text and a white back icon over the page header. It then
     * sets up the benefits list, a tip view on each of the six progress bars, the right-to-left
     * task-line backgrounds, the scroll-driven title fade and the first-run guide. No data is
     * bound here; the values arrive later in onSuccess.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.viewTitleBar.tvTitle.setTextColor(Color.WHITE)
        mViewBinding.viewTitleBar.ivTitleBack.setImageResource(R.mipmap.icon_title_white_back)
        mViewBinding.viewTitleBar.tvTitle.text = getString(R.string.ui_level_title)
        mViewBinding.view3.levelBenefitsRecyclerView.layoutManager = LinearLayoutManager(this)
        levelBenefitsAdapter = LevelBenefitsAdapter()
        mViewBinding.view3.levelBenefitsRecyclerView.adapter = levelBenefitsAdapter
        mViewBinding.view3.levelBenefitsRecyclerView.addItemDecoration(LinearDecoration().setSize(1))

        // Each progress bar gets a listener that builds its tip view once through createTipView
        // and relabels it in onProgress. The tip is hidden while the progress equals the bar's
        // minimum value; otherwise it shows the number with a unit, for example progress 3 here
        // reads "3times".
        LevelProgressView.Builder(mViewBinding.liveStreamTask.incomeDiamondsProgress)
            .setProgressChangListener(object : LevelProgressView.OnProgressListener {
                override fun createTipView(): View {
                    return TextView(this@LevelActivity).apply {
                        setTextColor(Color.parseColor("#666666"))
                        textSize = 14f
                    }
                }

                // tipView is nullable, so the update is skipped when no tip view is present; the
                // cast to TextView matches the view built just above.
                override fun onProgress(progress: Int, tipView: View?) {
                    tipView?.apply {
                        visibility =
                            if (progress == mViewBinding.liveStreamTask.incomeDiamondsProgress.getMinValue()) View.GONE else View.VISIBLE
                        (this as TextView).text = "${progress}times"
                    }
                }
            }).build()
        // Same pattern as the call-count bar, with a minute suffix: progress 45 reads "45min".
        LevelProgressView.Builder(mViewBinding.liveStreamTask.onlineTimeProgress)
            .setProgressChangListener(object : LevelProgressView.OnProgressListener {
                override fun createTipView(): View {
                    return TextView(this@LevelActivity).apply {
                        setTextColor(Color.parseColor("#666666"))
                        textSize = 14f
                    }
                }

                override fun onProgress(progress: Int, tipView: View?) {
                    tipView?.apply {
                        visibility =
                            if (progress == mViewBinding.liveStreamTask.onlineTimeProgress.getMinValue()) View.GONE else View.VISIBLE
                        (this as TextView).text = "${progress}min"
                    }
                }
            }).build()
        // Tip for the live task's required online minutes, labelled the same way as the other
        // minute bars.
        LevelProgressView.Builder(mViewBinding.liveStreamTask.specifyOnlineTimeProgress)
            .setProgressChangListener(object : LevelProgressView.OnProgressListener {
                override fun createTipView(): View {
                    return TextView(this@LevelActivity).apply {
                        setTextColor(Color.parseColor("#666666"))
                        textSize = 14f
                    }
                }

                override fun onProgress(progress: Int, tipView: View?) {
                    tipView?.apply {
                        visibility =
                            if (progress == mViewBinding.liveStreamTask.specifyOnlineTimeProgress.getMinValue()) View.GONE else View.VISIBLE
                        (this as TextView).text = "${progress}min"
                    }
                }
            }).build()
        // Tip for the activity task's peak-window minutes.
        LevelProgressView.Builder(mViewBinding.view1.specifyOnlineTimeProgress)
            .setProgressChangListener(object : LevelProgressView.OnProgressListener {
                override fun createTipView(): View {
                    return TextView(this@LevelActivity).apply {
                        setTextColor(Color.parseColor("#666666"))
                        textSize = 14f
                    }
                }

                override fun onProgress(progress: Int, tipView: View?) {
                    tipView?.apply {
                        visibility =
                            if (progress == mViewBinding.view1.specifyOnlineTimeProgress.getMinValue()) View.GONE else View.VISIBLE
                        (this as TextView).text = "${progress}min"
                    }
                }
            }).build()
        // Tip for the activity task's total online minutes.
        LevelProgressView.Builder(mViewBinding.view1.onlineTimeProgress)
            .setProgressChangListener(object : LevelProgressView.OnProgressListener {
                override fun createTipView(): View {
                    return TextView(this@LevelActivity).apply {
                        setTextColor(Color.parseColor("#666666"))
                        textSize = 14f
                    }
                }

                override fun onProgress(progress: Int, tipView: View?) {
                    tipView?.apply {
                        visibility =
                            if (progress == mViewBinding.view1.onlineTimeProgress.getMinValue()) View.GONE else View.VISIBLE
                        (this as TextView).text = "${progress}min"
                    }
                }
            }).build()

        // The income-diamonds tip is a horizontal row of a diamond icon, a "+", a gem icon and a
        // count text, in that order. onProgress finds the count by child index 3, so adding,
        // removing or reordering the addView calls below breaks that cast.
        LevelProgressView.Builder(mViewBinding.view1.incomeDiamondsProgress)
            .setProgressChangListener(object : LevelProgressView.OnProgressListener {
                override fun createTipView(): View {
                    val size13 = SizeUtils.dp2px(13f)
                    val size11 = SizeUtils.dp2px(11f)
                    return LinearLayout(this@LevelActivity).apply {
                        gravity = Gravity.CENTER_VERTICAL
                        orientation = LinearLayout.HORIZONTAL

                        val ivDiamond = ImageView(this@LevelActivity)
                        ivDiamond.layoutParams = ViewGroup.LayoutParams(size13, size11)
                        ivDiamond.setImageResource(R.mipmap.icon_level_diamond)
                        addView(ivDiamond)

                        val tvPlus = TextView(this@LevelActivity)
                        tvPlus.setTextColor(Color.parseColor("#111111"))
                        tvPlus.textSize = 16f
                        tvPlus.text = "+"
                        addView(tvPlus)

                        val ivGem = ImageView(this@LevelActivity)
                        ivGem.layoutParams = ViewGroup.LayoutParams(size13, size11)
                        ivGem.setImageResource(R.mipmap.icon_level_gem)
                        addView(ivGem)

                        val tvCount = TextView(this@LevelActivity)
                        tvCount.setTextColor(Color.parseColor("#666666"))
                        tvCount.textSize = 14f
                        addView(tvCount)
                    }
                }

                // Only the count text (child 3) changes; for example progress 1200 shows "1200"
                // after the two icons. The tip is hidden at the bar's minimum value, like the
                // other bars.
                override fun onProgress(progress: Int, tipView: View?) {
                    tipView?.apply {
                        visibility =
                            if (progress == mViewBinding.view1.incomeDiamondsProgress.getMinValue()) View.GONE else View.VISIBLE
                        ((this as ViewGroup).getChildAt(3) as TextView).text = progress.toString()
                    }
                }
            }).build()

        // In right-to-left locales the backgrounds of the first and third task-line segments are
        // swapped, because the row of segments is laid out mirrored.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            mViewBinding.view2.taskProgress1.setBackgroundResource(R.drawable.bg_level_task_line2)
            mViewBinding.view2.taskProgress3.setBackgroundResource(R.drawable.bg_level_task_line1)
        } else {
            mViewBinding.view2.taskProgress1.setBackgroundResource(R.drawable.bg_level_task_line1)
            mViewBinding.view2.taskProgress3.setBackgroundResource(R.drawable.bg_level_task_line2)
        }
        // Cached so onSuccess can set the spannable daily-bonus text without going through the
        // binding path again.
        incomeDayTipTextView = mViewBinding.view1.tip1

        // The title bar sits under a transparent status bar (see initImmersionBar), so its full
        // height is the status-bar height plus 44dp; for example 72px plus 132px at density 3
        // gives 204px.
        val statusBarHeight = BarUtils.getStatusBarHeight()
        val titleBarHeight = statusBarHeight + SizeUtils.dp2px(44f)
        // title1 marks where the fade ends: once it scrolls up to the top of the screen, the title
        // bar is fully opaque.
        val title1 = mViewBinding.view1.title1
        // Three bands are driven by scrollY. Above barrierTopY - titleBarHeight the title bar is
        // transparent with white text. From there up to barrierTopY it fades in. At barrierTopY
        // and beyond it is opaque white with black text. barrierTopY adds title1's top inside
        // view1 to view1's top, and is read on each event so layout changes are picked up.
        mViewBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val barrierTopY = title1.top + mViewBinding.view1.root.top
            //未滑动超过页面标题
            if (scrollY < barrierTopY) {
                //滑动超过标题时判断是否正在渐变颜色
                if (scrollY + titleBarHeight >= barrierTopY) {
                    //更新标题栏字体颜色
                    if (!isUpdateTitleColor) {
                        // Runs on the first event inside the fade band; later events in the band
                        // only update the alpha.
                        isUpdateTitleColor = true
                        mViewBinding.viewTitleBar.tvTitle.setTextColor(Color.BLACK)
                        mViewBinding.viewTitleBar.ivTitleBack.setImageResource(R.mipmap.icon_title_black_back)
                    }
                    // The alpha grows linearly across the band. With barrierTopY 600 and
                    // titleBarHeight 204, scrollY 396 gives 255 - 204×1.25 = 0, scrollY 500 gives
                    // 255 - 100×1.25 = 130, and scrollY 599 gives 254.
                    titleColorAlpha =
                        255 - ((barrierTopY - scrollY) * (255.0 / titleBarHeight.toDouble())).toInt()
                    val argb = Color.argb(titleColorAlpha, 255, 255, 255)
                    mViewBinding.viewTitleBar.root.setBackgroundColor(argb)
                    // The status bar gets the same colour so it matches the title bar behind it.
                    BarUtils.setStatusBarColor(this, argb)
                } else if (titleColorAlpha != 0) {
                    // Back above the fade band: restore the transparent bar with white text and
                    // icon. The titleColorAlpha != 0 guard makes this reset run only once, not on
                    // every scroll event up there.
                    isUpdateTitleColor = false
                    titleColorAlpha = 0
                    mViewBinding.viewTitleBar.tvTitle.setTextColor(Color.WHITE)
                    mViewBinding.viewTitleBar.ivTitleBack.setImageResource(R.mipmap.icon_title_white_back)
                    mViewBinding.viewTitleBar.root.setBackgroundColor(Color.TRANSPARENT)
                    BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
                }
            } else if (titleColorAlpha < 255) {
                // Past the barrier the bar is pinned fully opaque. The < 255 guard applies this
                // once until the page scrolls back into the fade band.
                titleColorAlpha = 255
                mViewBinding.viewTitleBar.tvTitle.setTextColor(Color.BLACK)
                mViewBinding.viewTitleBar.ivTitleBack.setImageResource(R.mipmap.icon_title_black_back)
                mViewBinding.viewTitleBar.root.setBackgroundColor(
                    Color.argb(
                        titleColorAlpha,
                        255,
                        255,
                        255
                    )
                )
                BarUtils.setStatusBarColor(
                    this,
                    Color.argb(titleColorAlpha, 255, 255, 255)
                )
            }
        })

        //新手引导
        if (!DataHelper.getBooleanSF("app_guide")) {
            // Runs only while the "app_guide" preference is false. The step-4 dialog waits for
            // view1's first global layout so the view has its size and position. The listener
            // removes itself first, so the dialog is shown once per activity start.
            getLightView(4).apply {
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        GuideDialog(this@LevelActivity).apply {
                            setStep(4)
                            setGuideListener(this@LevelActivity)
                        }.show()
                    }
                })
            }
        }
    }

    /**
     * Connects the back button, the explain icons that open fixed title and content dialogs, and
     * the three claim buttons that call the presenter.
     */
    override fun initListener() {
        mViewBinding.viewTitleBar.flTitleBack.setOnClickListener(this)
        // Each explain icon opens a LevelExplainDialog with its own pair of string resources; the
        // pattern repeats below for the other sections, including the current-level icon.
        mViewBinding.view4.ivOverallLevelExplain.onSingleClick {
            LevelExplainDialog(this).setTitle(getString(R.string.ui_level_title16))
                .setContent(getString(R.string.ui_level_content1)).show()
        }
        mViewBinding.view5.ivVideoContentExplain.onSingleClick {
            LevelExplainDialog(this).setTitle(getString(R.string.ui_level_title17))
                .setContent(getString(R.string.ui_level_content2)).show()
        }
        mViewBinding.view6.ivEffectiveCallExplain.onSingleClick {
            LevelExplainDialog(this).setTitle(getString(R.string.ui_level_title18))
                .setContent(getString(R.string.ui_level_content3)).show()
        }
        mViewBinding.view7.ivTimelyReplyExplain.onSingleClick {
            LevelExplainDialog(this).setTitle(getString(R.string.ui_level_title19))
                .setContent(getString(R.string.ui_level_content4)).show()
        }
        // The tap depends on claimStatus from the last detail or claim reply. 1 shows loading and
        // asks the presenter to claim, and the reply comes back to onSuccess under the claimBonus
        // tag. 2 opens IncomeActivity. 0 does nothing.
        mViewBinding.view1.btnBonusTaskClaim.onSingleClick {
            when (claimStatus) {
                1 -> {
                    showLoading()
                    mPresenter.claimBonus()
                }

                2 -> startActivity(IncomeActivity::class.java)
                else -> {}
            }
        }
        // Needs the detail reply, because the dialog is filled from levelDetailBean; before it
        // arrives the tap does nothing.
        mViewBinding.view9.ivCallIncomeExplain.onSingleClick {
            levelDetailBean?.let {
                CallIncomeExplainDialog(this).setData(it).show()
            }
        }
        // Explains the current level using two string resources, the same pattern as the other
        // explain icons.
        mViewBinding.view3.ivCurrentLevelExplain.onSingleClick {
            LevelExplainDialog(this).setTitle(getString(R.string.ui_level_title34))
                .setContent(getString(R.string.ui_level_title35)).show()
        }
        // The lambda checks no state before claiming. Whether a tap gets here depends on the
        // isClickable value set by setCumulativeTaskBonusView and by the cumulative claim reply.
        mViewBinding.view2.btnCumulativeBonusTaskClaim.onSingleClick {
            showLoading()
            mPresenter.cumulativeClaimBonus()
        }
        // Like the cumulative button, this one is gated only by the isClickable value set in
        // onSuccess; the reply arrives under the claimLiveStreamBonus tag.
        mViewBinding.liveStreamTask.btnBonusTaskClaim.onSingleClick {
            showLoading()
            mPresenter.claimLveStreamBonus()
        }
    }

    /**
     * A single detail request fills the whole page; nothing in this class asks for it again,
     * claims included.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mPresenter.getDetail()
    }

    /**
     * The presenter is given this activity as its view, so its replies come back to onSuccess and
     * onError.
     */
    override fun createPresenter(): LevelPresenter {
        return LevelPresenter(this)
    }

    /**
     * Status and navigation bars are transparent and the window does not fit system windows, so
     * the content runs under the status bar; this is why the title-bar height above includes the
     * status-bar height.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(getActivity()).fitsSystemWindows(false).transparentBar()
            .navigationBarDarkIcon(false)
            .init()
    }

    /**
     * The title back button is the only view registered with this listener; it closes the page.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.flTitleBack -> finish()
        }
    }

    /**
     * Loading is hidden for every tag before routing. A tag matching neither branch has no other
     * effect.
     */
    override fun onSuccess(tag: String, response: String?) {
        hideLoading()
        when (tag) {
            ApiConstants.toRequestUrl(AppApi.gradeDetail) -> {
                // The page is bound only when isSuccess is true and data is non-null; otherwise it
                // keeps its layout defaults.
                val bean = Gson().fromJson(response, LevelDetailBean::class.java)
                if (bean.isSuccess) {
                    bean.data?.let { data ->
                        levelDetailBean = data
                        //直播任务
                        if (data.canLive) {
                            // The peak window is shown as local times, for example "20:00~23:00"
                            // for peak hours 20 and 23 on a device in GMT+8, together with the
                            // minutes already spent in it.
                            mViewBinding.liveStreamTask.tip3.text = getString(
                                R.string.ui_level_title37,
                                getLocalHour(levelDetailBean!!.peakStartHour) + "~" + getLocalHour(
                                    levelDetailBean!!.peakEndHour
                                ),
                                levelDetailBean!!.peakOnDutyMin
                            )
                            // Hosts who can go live see the task panel; the others get the
                            // not-reached panel in the else branch.
                            mViewBinding.liveStreamTask.clStyleReachLevel.visibility = View.VISIBLE
                            mViewBinding.liveStreamTask.clUnReachLevel.visibility = View.GONE
                            // Each bar in this panel is given its target as the maximum value and
                            // the current count as its progress, and its label shows the target.
                            mViewBinding.liveStreamTask.tvSpecifyOnlineTime.text =
                                levelDetailBean?.anchorDailyLiveTarget?.toString() ?: "null"
                            mViewBinding.liveStreamTask.specifyOnlineTimeProgress.setMaxValue(
                                levelDetailBean!!.anchorDailyLiveTarget
                            )
                            mViewBinding.liveStreamTask.specifyOnlineTimeProgress.setProgress(
                                levelDetailBean!!.anchorDailyLive
                            )
                            // The live bonus amount is formatted through
                            // NumberUtils.tranDiamondNum like the other diamond figures on this
                            // page.
                            mViewBinding.liveStreamTask.tvDiamondsCount.text =
                                NumberUtils.tranDiamondNum(levelDetailBean!!.dailyLiveDiamondBonus.toDouble())
                                    .toString()
                            mViewBinding.liveStreamTask.tvOnlineTime.text =
                                levelDetailBean?.anchorDailyLivePeakTarget?.toString() ?: "null"
                            mViewBinding.liveStreamTask.onlineTimeProgress.setMaxValue(
                                levelDetailBean!!.anchorDailyLivePeakTarget
                            )
                            mViewBinding.liveStreamTask.onlineTimeProgress.setProgress(
                                levelDetailBean!!.anchorDailyLivePeak
                            )
                            mViewBinding.liveStreamTask.incomeDiamondsProgress.setMaxValue(
                                levelDetailBean!!.anchorDailyLiveCallCountTarget
                            )
                            mViewBinding.liveStreamTask.incomeDiamondsProgress.setProgress(
                                levelDetailBean!!.anchorDailyLiveCallCount
                            )
                            mViewBinding.liveStreamTask.tvIncomeDiamonds.text =
                                levelDetailBean?.anchorDailyLiveCallCountTarget?.toString()
                                    ?: "null"

                            //領取狀態
                            if (levelDetailBean!!.liveCanClaim) {
                                // The server marks the live bonus as claimable: show an active
                                // "Claim" button that can be tapped.
                                mViewBinding.liveStreamTask.btnBonusTaskClaim.text =
                                    getString(R.string.Claim)
                                mViewBinding.liveStreamTask.btnBonusTaskClaim.isClickable = true
                                mViewBinding.liveStreamTask.btnBonusTaskClaim.setBackgroundResource(
                                    R.drawable.bg_rectangle_ffac0b_dp30
                                )
                            } else {
                                // Not claimable. If all three live targets are met, the bonus has
                                // already been taken and the button shows "Claimed". Otherwise it
                                // stays a grey "Claim". For example call count 5/5, live 60/60 and
                                // peak 30/30 give "Claimed", while peak 20/30 gives grey "Claim".
                                // The button can be tapped in neither case.
                                mViewBinding.liveStreamTask.btnBonusTaskClaim.isClickable = false
                                if (levelDetailBean!!.anchorDailyLiveCallCount >= levelDetailBean!!.anchorDailyLiveCallCountTarget
                                    && levelDetailBean!!.anchorDailyLive >= levelDetailBean!!.anchorDailyLiveTarget
                                    && levelDetailBean!!.anchorDailyLivePeak >= levelDetailBean!!.anchorDailyLivePeakTarget
                                ) {
                                    mViewBinding.liveStreamTask.btnBonusTaskClaim.text =
                                        getString(R.string.Claimed)
                                    mViewBinding.liveStreamTask.btnBonusTaskClaim.setBackgroundResource(
                                        R.drawable.bg_rectangle_48de69_dp30
                                    )
                                } else {
                                    mViewBinding.liveStreamTask.btnBonusTaskClaim.text =
                                        getString(R.string.Claim)
                                    mViewBinding.liveStreamTask.btnBonusTaskClaim.setBackgroundResource(
                                        R.drawable.bg_rectangle_d9d9d9_dp30
                                    )
                                }
                            }
                        } else {
                            // The not-reached panel prefers the server's onDutyLivePrompt from the
                            // user config. If that is null or empty, it formats the local string
                            // with dailyLiveDiamondBonus, or with 0 when the detail has no value.
                            mViewBinding.liveStreamTask.clStyleReachLevel.visibility = View.GONE
                            mViewBinding.liveStreamTask.clUnReachLevel.visibility = View.VISIBLE
                            var liveText =
                                OtherModel.userConfigBean?.data?.onDutyLivePrompt
                            if (TextUtils.isEmpty(liveText)) {
                                liveText = String.format(
                                    getString(R.string.ui_real_stream_task_unreach_level),
                                    levelDetailBean?.dailyLiveDiamondBonus ?: 0
                                )
                            }
                            mViewBinding.liveStreamTask.tvUnReachTips.text = liveText
                        }


                        //活跃
                        mViewBinding.view1.tvSpecifyOnlineTime.text =
                            levelDetailBean?.peakOnDutyMinTarget?.toString() ?: "null"
                        // Activity section: peak-window minutes, total online minutes and income
                        // diamonds, each bar capped at its target.
                        mViewBinding.view1.specifyOnlineTimeProgress.setMaxValue(levelDetailBean!!.peakOnDutyMinTarget)
                        mViewBinding.view1.specifyOnlineTimeProgress.setProgress(levelDetailBean!!.peakOnDutyMin)
                        // Only this tip's formatting is wrapped; if it throws, tip3 keeps its
                        // previous text and the rest of the binding goes on.
                        try {
                            mViewBinding.view1.tip3.text = getString(
                                R.string.ui_level_title37,
                                getLocalHour(levelDetailBean!!.peakStartHour) + "~" + getLocalHour(
                                    levelDetailBean!!.peakEndHour
                                ),
                                levelDetailBean!!.peakOnDutyMin
                            )
                        } catch (ignored: Exception) {

                        }
                        mViewBinding.view1.tvOnlineTime.text =
                            levelDetailBean?.onDutyMinTarget?.toString() ?: "null"
                        mViewBinding.view1.onlineTimeProgress.setMaxValue(levelDetailBean!!.onDutyMinTarget)
                        mViewBinding.view1.onlineTimeProgress.setProgress(levelDetailBean!!.onDutyMin)
                        // The label shows the formatted target, and both bar values are converted
                        // with toInt because the bar API takes Int.
                        mViewBinding.view1.tvIncomeDiamonds.text =
                            NumberUtils.tranDiamondNum(levelDetailBean!!.incomeDiamondTarget.toDouble())
                                .toString()
                        mViewBinding.view1.incomeDiamondsProgress.setMaxValue(levelDetailBean!!.incomeDiamondTarget.toInt())
                        mViewBinding.view1.incomeDiamondsProgress.setProgress(levelDetailBean!!.incomeDiamond.toInt())

                        //收益钻石高亮处理
                        val str =
                            " " + NumberUtils.tranDiamondNum(levelDetailBean!!.dailyDiamondBonus)
                        // The formatted string must contain str for the spans to land. The leading
                        // space in str is a slot for the diamond icon: the image span covers that
                        // one character and the red span covers the digits after it. For example
                        // str " 500" found at index 10 gives an icon at 10..11 and red text at
                        // 11..14.
                        val stringBuilder =
                            SpannableString(getString(R.string.ui_level_tip1, str))
                        val indexOf = stringBuilder.indexOf(str)
                        stringBuilder.setSpan(
                            ForegroundColorSpan(Color.RED),
                            indexOf + 1, indexOf + str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // An ImageSpan needs a drawable with bounds, so the icon is sized to a
                        // 28dp square before it is attached.
                        val iconSize28 = SizeUtils.dp2px(28f)
                        val incomeIcon = getDrawable(R.mipmap.icon_income_diamonds)!!
                        incomeIcon.setBounds(0, 0, iconSize28, iconSize28)
                        stringBuilder.setSpan(
                            VerticalCenterImageSpan(incomeIcon),
                            indexOf, indexOf + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        incomeDayTipTextView.text = stringBuilder
                        // Sets claimStatus for the button's tap handler. canClaim gives 1 (active
                        // "Claim"). Otherwise, if all three daily targets are met, the day's bonus
                        // has been taken: 2 ("Claimed", a tap opens income). If any target is
                        // short: 0 (grey "Claim", a tap does nothing).
                        if (levelDetailBean!!.canClaim) {
                            claimStatus = 1
                            mViewBinding.view1.btnBonusTaskClaim.text = getString(R.string.Claim)
                            mViewBinding.view1.btnBonusTaskClaim.setBackgroundResource(R.drawable.bg_rectangle_ffac0b_dp30)
                        } else {
                            if (levelDetailBean!!.onDutyMin >= levelDetailBean!!.onDutyMinTarget
                                && levelDetailBean!!.incomeDiamond >= levelDetailBean!!.incomeDiamondTarget
                                && levelDetailBean!!.peakOnDutyMin >= levelDetailBean!!.peakOnDutyMinTarget
                            ) {
                                claimStatus = 2
                                mViewBinding.view1.btnBonusTaskClaim.text = getString(R.string.Claimed)
                                mViewBinding.view1.btnBonusTaskClaim.setBackgroundResource(R.drawable.bg_rectangle_48de69_dp30)
                            } else {
                                claimStatus = 0
                                mViewBinding.view1.btnBonusTaskClaim.text = getString(R.string.Claim)
                                mViewBinding.view1.btnBonusTaskClaim.setBackgroundResource(R.drawable.bg_rectangle_d9d9d9_dp30)
                            }
                        }
                        //累计活跃奖励
                        setCumulativeTaskBonusView()

                        //等级权益列表
                        levelBenefitsAdapter.setCurrentLevel(4 - levelDetailBean!!.grade)
                        // The line above passed the adapter 4 - grade, so grade 0 (C, per the icon
                        // mapping below) becomes 4 and grade 4 (SS) becomes 0; the server's level
                        // list is then handed over as is.
                        levelBenefitsAdapter.setNewData(levelDetailBean!!.levelList)

                        // qualityGrade 0 to 4 lights C, B, A, S or SS in three places: the level
                        // row, the overall icon and the service icon. Any other value changes
                        // nothing and leaves the layout's default images.
                        when (levelDetailBean!!.qualityGrade) {
                            0 -> {//C
                                mViewBinding.view4.ivLevelC.setImageResource(R.mipmap.icon_level_c1_light)
                                mViewBinding.view4.ivOverallLevel.setImageResource(R.mipmap.icon_level_c1_light)
                                mViewBinding.view3.ivServiceLevel.setImageResource(R.mipmap.icon_level_c1_light)
                            }

                            1 -> {//B
                                mViewBinding.view4.ivLevelB.setImageResource(R.mipmap.icon_level_b1_light)
                                mViewBinding.view4.ivOverallLevel.setImageResource(R.mipmap.icon_level_b1_light)
                                mViewBinding.view3.ivServiceLevel.setImageResource(R.mipmap.icon_level_b1_light)
                            }

                            2 -> {//A
                                mViewBinding.view4.ivLevelA.setImageResource(R.mipmap.icon_level_a1_light)
                                mViewBinding.view4.ivOverallLevel.setImageResource(R.mipmap.icon_level_a1_light)
                                mViewBinding.view3.ivServiceLevel.setImageResource(R.mipmap.icon_level_a1_light)
                            }

                            3 -> {//S
                                mViewBinding.view4.ivLevelS.setImageResource(R.mipmap.icon_level_s1_light)
                                mViewBinding.view4.ivOverallLevel.setImageResource(R.mipmap.icon_level_s1_light)
                                mViewBinding.view3.ivServiceLevel.setImageResource(R.mipmap.icon_level_s1_light)
                            }

                            4 -> {//SS
                                mViewBinding.view4.ivLevelSS.setImageResource(R.mipmap.icon_level_ss1_light)
                                mViewBinding.view4.ivOverallLevel.setImageResource(R.mipmap.icon_level_ss1_light)
                                mViewBinding.view3.ivServiceLevel.setImageResource(R.mipmap.icon_level_ss1_light)
                            }
                        }
                        // Unlike the two grade switches around it, this one has an else branch, so
                        // an out-of-range grade shows the C icon.
                        mViewBinding.view3.ivCurrentLevel.setImageResource(
                            when (levelDetailBean!!.grade) {
                                0 -> R.mipmap.icon_level_c3_light//c
                                1 -> R.mipmap.icon_level_b3_light//b
                                2 -> R.mipmap.icon_level_a3_light//a
                                3 -> R.mipmap.icon_level_s3_light//s
                                4 -> R.mipmap.icon_level_ss3_light//ss
                                else -> R.mipmap.icon_level_c3_light//c
                            }
                        )
                        // callDiamondGrade uses the same 0 to 4 scale with the second icon set.
                        // Out-of-range values leave the images unchanged.
                        when (levelDetailBean!!.callDiamondGrade) {
                            0 -> {
                                mViewBinding.view9.ivCallLevel.setImageResource(R.mipmap.icon_level_c2_light)
                                mViewBinding.view9.ivLevelC.setImageResource(R.mipmap.icon_level_c2_light)
                                mViewBinding.view3.ivCallIncomeLevel.setImageResource(R.mipmap.icon_level_c2_light)
                            }

                            1 -> {
                                mViewBinding.view9.ivCallLevel.setImageResource(R.mipmap.icon_level_b2_light)
                                mViewBinding.view9.ivLevelB.setImageResource(R.mipmap.icon_level_b2_light)
                                mViewBinding.view3.ivCallIncomeLevel.setImageResource(R.mipmap.icon_level_b2_light)
                            }

                            2 -> {
                                mViewBinding.view9.ivCallLevel.setImageResource(R.mipmap.icon_level_a2_light)
                                mViewBinding.view9.ivLevelA.setImageResource(R.mipmap.icon_level_a2_light)
                                mViewBinding.view3.ivCallIncomeLevel.setImageResource(R.mipmap.icon_level_a2_light)
                            }

                            3 -> {
                                mViewBinding.view9.ivCallLevel.setImageResource(R.mipmap.icon_level_s2_light)
                                mViewBinding.view9.ivLevelS.setImageResource(R.mipmap.icon_level_s2_light)
                                mViewBinding.view3.ivCallIncomeLevel.setImageResource(R.mipmap.icon_level_s2_light)
                            }

                            4 -> {
                                mViewBinding.view9.ivCallLevel.setImageResource(R.mipmap.icon_level_ss2_light)
                                mViewBinding.view9.ivLevelSS.setImageResource(R.mipmap.icon_level_ss2_light)
                                mViewBinding.view3.ivCallIncomeLevel.setImageResource(R.mipmap.icon_level_ss2_light)
                            }
                        }
                        // Only a non-empty requirement map is shown, read by the keys "SS", "S",
                        // "A", "B" and "C". A missing key gives null, which leaves that TextView
                        // empty.
                        levelDetailBean!!.callDiamondGradeRequirement?.takeIf { it.isNotEmpty() }
                            ?.let {
                                mViewBinding.view9.tvSSValue.text =
                                    levelDetailBean!!.callDiamondGradeRequirement!!["SS"]
                                mViewBinding.view9.tvSValue.text =
                                    levelDetailBean!!.callDiamondGradeRequirement!!["S"]
                                mViewBinding.view9.tvAValue.text =
                                    levelDetailBean!!.callDiamondGradeRequirement!!["A"]
                                mViewBinding.view9.tvBValue.text =
                                    levelDetailBean!!.callDiamondGradeRequirement!!["B"]
                                mViewBinding.view9.tvCValue.text =
                                    levelDetailBean!!.callDiamondGradeRequirement!!["C"]
                            }
                        // Bar position is grade × 25, so grade 2 gives 50 and grade 4 gives 100.
                        // Grade 0 would give 0, so it is shown as 10 to keep a visible sliver.
                        levelDetailBean!!.callDiamondGrade.times(25).let {
                            mViewBinding.view9.callIncomeLevelProgress.setProgress(if (it > 0) it else 10)
                        }
                        // Today's call income is formatted with tranDiamondNum into a string
                        // resource.
                        mViewBinding.view9.tvCallIncome.text =
                            getString(R.string.ui_level_title36,
                                NumberUtils.tranDiamondNum(levelDetailBean!!.callDiamondToday)
                            )
                        // Same grade-to-position rule as the call-income bar: qualityGrade 3 gives
                        // 75, and 0 gives 10.
                        levelDetailBean!!.qualityGrade.times(25).let {
                            mViewBinding.view4.overallLevelProgress.setProgress(if (it > 0) it else 10)
                        }
                        // The three quality metrics are shown as raw numbers and used directly as
                        // progress values, without scaling.
                        mViewBinding.view5.tvVideoContent.text =
                            levelDetailBean!!.appearanceValue.toString()
                        mViewBinding.view5.videoContentProgress.setProgress(levelDetailBean!!.appearanceValue)
                        mViewBinding.view6.tvEffectiveCall.text =
                            levelDetailBean!!.callEffectiveRate.toString()
                        mViewBinding.view6.effectiveCallProgress.setProgress(levelDetailBean!!.callEffectiveRate)
                        mViewBinding.view7.tvTimelyReply.text =
                            levelDetailBean!!.imReplyRate.toString()
                        mViewBinding.view7.timelyReplyProgress.setProgress(levelDetailBean!!.imReplyRate)
                    }
                }
            }

            // The claim endpoints share this handler and read data.diamondBonus for the dialog.
            // Any parse or state error, including a null levelDetailBean, is swallowed, and the
            // button updates below are then skipped.
            ApiConstants.toRequestUrl(AppApi.claimBonus), ApiConstants.toRequestUrl(AppApi.cumulativeClaimBonus),
            ApiConstants.toRequestUrl(AppApi.claimLiveStreamBonus) -> {
                try {
                    // The bonus dialog is shown before any local state changes, so it appears even
                    // if a later step throws and is swallowed.
                    val jsonObject = JSONObject(response)
                    val diamondNum =
                        jsonObject.getJSONObject("data").getInt("diamondBonus")
                    ClaimBonusDialog()
                        .setContent(String.format(getString(R.string.ui_level_content5), diamondNum))
                        .show(supportFragmentManager)
                    // Each claim changes only its own section locally; the detail is not fetched
                    // again.
                    when (tag) {
                        ApiConstants.toRequestUrl(AppApi.claimBonus) -> {//点击领取奖励
                            // claimStatus 2 makes the next tap on this button open IncomeActivity
                            // instead of claiming again.
                            claimStatus = 2
                            mViewBinding.view1.btnBonusTaskClaim.text = getString(R.string.Claimed)
                            mViewBinding.view1.btnBonusTaskClaim.setBackgroundResource(R.drawable.bg_rectangle_48de69_dp30)
                            // A claimed day counts as one more cumulative active day. cCanClaim
                            // becomes true if it already was, or if the new cDay equals any
                            // milestone day. For example, with milestones 3, 7 and 15, cDay going
                            // from 6 to 7 enables the cumulative claim. This reads
                            // cTaskList[0..2], so a list shorter than three throws into the catch
                            // below.
                            levelDetailBean!!.cDay++
                            levelDetailBean!!.cCanClaim =
                                if (levelDetailBean!!.cCanClaim || levelDetailBean!!.cDay == levelDetailBean!!.cTaskList!![0].day ||
                                    levelDetailBean!!.cDay == levelDetailBean!!.cTaskList!![1].day ||
                                    levelDetailBean!!.cDay == levelDetailBean!!.cTaskList!![2].day
                                )
                                    true
                                else
                                    false
                            // Redraws the milestone marks and the cumulative button from the
                            // updated cDay and cCanClaim.
                            setCumulativeTaskBonusView()
                        }

                        ApiConstants.toRequestUrl(AppApi.cumulativeClaimBonus) -> {//点击累计活跃奖励按钮
                            // After a cumulative claim the button turns grey and can no longer be
                            // tapped; cDay and the milestone marks are left as they are.
                            mViewBinding.view2.btnCumulativeBonusTaskClaim.setBackgroundResource(R.drawable.bg_rectangle_d9d9d9_dp30)
                            mViewBinding.view2.btnCumulativeBonusTaskClaim.isClickable = false
                        }

                        ApiConstants.toRequestUrl(AppApi.claimLiveStreamBonus) -> {
                            // Matches the already-claimed state that onSuccess gives the live task
                            // when all targets are met.
                            mViewBinding.liveStreamTask.btnBonusTaskClaim.text = getString(R.string.Claimed)
                            mViewBinding.liveStreamTask.btnBonusTaskClaim.setBackgroundResource(R.drawable.bg_rectangle_48de69_dp30)
                            mViewBinding.liveStreamTask.btnBonusTaskClaim.isClickable = false
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * Treats hour as that hour, minute 0, on today's date in GMT+8 and shows the same instant in
     * the device's default time zone as zero-padded "HH:mm". For example, hour 20 becomes "12:00"
     * in UTC and "17:30" in GMT+5:30. Seconds and milliseconds keep the current time's values, but
     * they are not part of the result.
     */
    private fun getLocalHour(hour: Int): String {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = 0
        // 转换为本地时区
        val localCalendar = Calendar.getInstance()
        localCalendar.time = calendar.time
        // Hours and minutes are padded to two digits, so 9 becomes "09".
        val currentHour = localCalendar[Calendar.HOUR_OF_DAY].let { if (it < 10) "0$it" else "$it" }
        val currentMinute = localCalendar[Calendar.MINUTE].let { if (it < 10) "0$it" else "$it" }
        return "$currentHour:$currentMinute"
    }

    /**
     * Requires levelDetailBean to be set. The three milestone labels and marks are drawn only when
     * cTaskList has exactly three entries; the claim button is updated in every case. Marks are
     * only switched on here, never off. For example, milestones 3, 7 and 15 with cDay 8 mark the
     * first two segments: the first through isSelected, the second with a solid colour.
     */
    private fun setCumulativeTaskBonusView() {
        if (!(levelDetailBean!!.cTaskList.isNullOrEmpty()) && levelDetailBean!!.cTaskList!!.size == 3) {
            val cTaskList1 = levelDetailBean!!.cTaskList!![0]
            val cTaskList2 = levelDetailBean!!.cTaskList!![1]
            val cTaskList3 = levelDetailBean!!.cTaskList!![2]
            // The unit string is a format that takes the milestone's day count.
            val unitStr = getString(R.string.ui_level_unit)
            mViewBinding.view2.tvTaskBonus1.text =
                NumberUtils.tranDiamondNum(cTaskList1.diamondBonus.toDouble()).toString()
            mViewBinding.view2.tvTaskDay1.text = String.format(unitStr, cTaskList1.day)
            mViewBinding.view2.tvTaskBonus2.text =
                NumberUtils.tranDiamondNum(cTaskList2.diamondBonus.toDouble()).toString()
            mViewBinding.view2.tvTaskDay2.text = String.format(unitStr, cTaskList2.day)
            mViewBinding.view2.tvTaskBonus3.text =
                NumberUtils.tranDiamondNum(cTaskList3.diamondBonus.toDouble()).toString()
            mViewBinding.view2.tvTaskDay3.text = String.format(unitStr, cTaskList3.day)
            if (levelDetailBean!!.cDay >= cTaskList1.day) {
                mViewBinding.view2.taskProgress1.isSelected = true
            }
            if (levelDetailBean!!.cDay >= cTaskList2.day) {
                mViewBinding.view2.taskProgress2.setBackgroundColor(Color.parseColor("#FF4C52"))
            }
            if (levelDetailBean!!.cDay >= cTaskList3.day) {
                mViewBinding.view2.taskProgress3.isSelected = true
            }
        }
        // The button's look and clickability both follow cCanClaim: active and tappable when true,
        // grey and untappable when false.
        if (levelDetailBean!!.cCanClaim) {
            mViewBinding.view2.btnCumulativeBonusTaskClaim.setBackgroundResource(R.drawable.bg_rectangle_ffac0b_dp30)
        } else {
            mViewBinding.view2.btnCumulativeBonusTaskClaim.setBackgroundResource(R.drawable.bg_rectangle_d9d9d9_dp30)
        }
        mViewBinding.view2.btnCumulativeBonusTaskClaim.isClickable = levelDetailBean!!.cCanClaim
    }

    /**
     * Hides loading and shows the server message as a toast for any failed request; the page keeps
     * its current state and nothing is retried.
     */
    override fun onError(tag: String, code: Int, message: String?) {
        hideLoading()
        ToastUtils.showLong(message)
    }

    /**
     * Maps a guide step to the view the GuideDialog points at. Steps 4 to 7 use a section
     * binding's root, while step 8 uses view8 directly. Any other step falls back to view1's root.
     */
    override fun getLightView(step: Int): View {
        return when (step) {
            4 -> mViewBinding.view1.root//活跃
            5 -> mViewBinding.view2.root//累计奖励
            6 -> mViewBinding.view3.root//等级权益
            7 -> mViewBinding.view4.root//等级说明
            8 -> mViewBinding.view8//其他等级说明
            else -> mViewBinding.view1.root
        }
    }

    /**
     * Called by GuideDialog when a step ends. -1 closes the page, while 5, 6 and 8 scroll the page
     * and show the next dialog. Other values do nothing.
     */
    override fun nextStep(step: Int) {
        when (step) {
            -1 -> {
                finish()
            }

            8 -> {
                // Scrolling by the whole content height takes the page to its bottom before step 8
                // is shown.
                mViewBinding.scrollView.smoothScrollBy(0, mViewBinding.viewContent.height)
                GuideDialog(this).apply {
                    setStep(8)
                    setGuideListener(this@LevelActivity)
                }.show()
            }

            6 -> {
                // This is the scroll position that centres the benefits section on screen: the
                // section's y, minus half the screen, plus half the section. For example y 1500,
                // screen 2000 and height 400 give 700.
                val scrollY =
                    (mViewBinding.view3.root.y.toInt() - ScreenUtils.getScreenHeight() / 2
                            + mViewBinding.view3.root.height / 2)
                // Subtracting the current scroll makes this land on that absolute position; from
                // 300 it scrolls 400 more.
                mViewBinding.scrollView.smoothScrollBy(0, scrollY - mViewBinding.scrollView.scrollY)
                GuideDialog(this).apply {
                    setStep(6)
                    setScrollY(scrollY)
                    setGuideListener(this@LevelActivity)
                }.show()
            }

            5 -> {
                // Same centring formula for the cumulative section.
                val scrollY =
                    (mViewBinding.view2.root.y.toInt() - ScreenUtils.getScreenHeight() / 2
                            + mViewBinding.view2.root.height / 2)
                // Unlike step 6, this scrolls by the computed value from wherever the page is,
                // without subtracting the current scrollY.
                mViewBinding.scrollView.smoothScrollBy(0, scrollY)
                GuideDialog(this).apply {
                    setStep(5)
                    setScrollY(scrollY)
                    setGuideListener(this@LevelActivity)
                }.show()
            }
        }
    }
}
