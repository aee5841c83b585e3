/*
 * Builds the home screen: a two-page ViewPager2 (online list and moments) with a tab strip on top,
 * and buttons that appear or hide depending on the page. Clicks go through a debounce extension.
 * The post button opens a popup with three media-picking paths, and each of them ends in
 * sendImageMessage, which opens RelDynActivity. initData follows the anchor's online LiveData to
 * update the online button, start check-in, and show a tip once per day.
 */
package com.torderia.amor.fm

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.PopupWindowCompat
import androidx.viewpager2.widget.ViewPager2
import com.base.common.base.BaseFragment
import com.base.common.view.magicindicator.buildins.commonnavigator.CommonNavigator
import com.base.common.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.base.common.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.base.common.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.example.common.base.BaseFragmentStateAdapter
import com.example.common.base.fm.ViewBindingFm
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torderia.amor.R
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.databinding.FmFateBinding
import com.torderia.amor.databinding.PopupDynamicPostBinding
import com.torderia.amor.dialog.Tips1Dialog
import com.example.common.base.engine.GlideEngine
import com.torderia.amor.mvp.bean.WelcomeSplashBean
import com.torderia.amor.mvp.model.AnchorCheckInModel
import com.torderia.amor.mvp.model.AnchorOnlineModel
import com.torderia.amor.mvp.ui.activity.RelDynActivity
import com.torderia.amor.mvp.ui.fragment.HomeDynamicFragment
import com.torderia.amor.mvp.ui.fragment.OlineFateFragment
import com.torderia.amor.mvp.view.SimplePagerTitleView
import com.torderia.amor.utils.ActivityRouteUtils
import com.torderia.amor.utils.PictureSelectorUtils

//防止快速重复点击，interval 毫秒内只响应第一次点击，上次点击时间存在以 view id 为 key 的 tag 中
private fun View.onSingleClick(interval: Long = 2000L, onClickListener: View.OnClickListener?) {
    setOnClickListener { view ->
        val lastClickTime = getTag(id)?.toString()?.toLong() ?: 0L
        // The first click always passes because the stored time defaults to 0. With the default
        // 2000 ms, clicks at t=1000 and t=2500 are 1500 ms apart, so the second is ignored; a
        // click at 3100 is accepted and becomes the new reference time.
        val currentTime = System.currentTimeMillis()
        // The stored time is updated only when a click is accepted, so ignored clicks do not
        // extend the blocked window.
        if (currentTime - lastClickTime >= interval) {
            setTag(id, currentTime)
            onClickListener?.onClick(view)
        }
    }
}

//首页
class HomeFragment : ViewBindingFm<FmFateBinding>(){
    override fun initView(view: View) {
        super.initView(view)
        // The list order fixes the page indexes: 0 is the online page and 1 is the moments page.
        // mDataList and the onPageSelected visibility rules depend on this order.
        val fragmentList: ArrayList<BaseFragment<*>> = arrayListOf(OlineFateFragment(), HomeDynamicFragment())
        val adapter = BaseFragmentStateAdapter(this, fragmentList)
        mViewBinding.vpFate.setAdapter(adapter)
        // Setting the limit to the item count (2) keeps both pages alive, so swiping between them
        // does not recreate either fragment.
        mViewBinding.vpFate.offscreenPageLimit = adapter.getItemCount()
        //magicIndicator
        initMagicIndicator()
        //点击上线按钮
        mViewBinding.btnOnline.onSingleClick{
            AnchorOnlineModel.anchorOnlineChange()
        }
        //排行榜
        mViewBinding.ivRank.onSingleClick{
            ActivityRouteUtils.startChartRoomWeb(requireContext(), getString(R.string.Rankings),
                "https://webapp.example/pages/wealthList/index")
        }
        //点击发动态按钮
        mViewBinding.btnDynamic.onSingleClick{
           // A click while the popup is showing dismisses it. Otherwise showDynamicPopup inflates
           // and shows a brand-new PopupWindow, which replaces the reference held in the field.
           if(mDynamicPopupWindow == null || mDynamicPopupWindow?.isShowing == false){
               showDynamicPopup()
           }else{
               mDynamicPopupWindow?.dismiss()
           }
        }
    }

    //发动态弹窗
    private var mDynamicPopupWindow:PopupWindow? = null
    private fun showDynamicPopup(){
        val popupDynamicPostBinding: PopupDynamicPostBinding = PopupDynamicPostBinding.inflate(layoutInflater)
        // Both dimensions use WRAP_CONTENT, so the popup takes the size of its inflated layout.
        mDynamicPopupWindow = PopupWindow(popupDynamicPostBinding.root, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

        popupDynamicPostBinding.item1.onSingleClick {
            startCamera()
        }
        popupDynamicPostBinding.item2.onSingleClick {
            startVideo()
        }
        popupDynamicPostBinding.item3.onSingleClick {
            startPicture()
        }
        // Measures the popup content with unspecified constraints before it is shown.
        popupDynamicPostBinding.root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.UNSPECIFIED)
        mDynamicPopupWindow?.setOutsideTouchable(true);
        // Being focusable and touchable outside lets a tap outside the popup, or the back key,
        // dismiss it without the toggle button.
        mDynamicPopupWindow?.setFocusable(true);
        // With Gravity.END, the popup's end edge lines up with the button's end edge, and the x
        // offset of -300 px then moves it further toward the start.
        PopupWindowCompat.showAsDropDown(mDynamicPopupWindow!!, mViewBinding.btnDynamic,-300,0, Gravity.END)
    }

    /**
     * Tab titles are listed in the same order as the pages in fragmentList, and getTitleView looks
     * them up by page index.
     */
    private val mDataList: List<Int> = listOf(
            R.string.fate_title_online,
            R.string.Moment)

    private fun initMagicIndicator(){
        val commonNavigator = CommonNavigator(context)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The count is fixed at 2, so it has to be kept equal to the size of mDataList and
                // the number of fragments. A larger count would index past mDataList.
                return 2
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: SimplePagerTitleView = SimplePagerTitleView(context)
                // Selected titles grow from 16 to 24 and switch to the selected colour. Clicking a
                // title jumps the pager to that index.
                simplePagerTitleView.setText(mDataList[index])
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"))
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF4165"))
                simplePagerTitleView.setTextSize(16f)
                simplePagerTitleView.setNormalSize(16f)
                simplePagerTitleView.setSelectedSize(24f)
                simplePagerTitleView.setOnClickListener {
                    mViewBinding.vpFate.setCurrentItem(index)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // Returning null means no indicator bar is drawn under the titles; only title
                // colour and size show the selection.
                return null
            }
        })
        mViewBinding.mIFate.setNavigator(commonNavigator)
        // The pager's scroll, select and state events are forwarded to the MagicIndicator so the
        // title strip follows both swipes and taps.
        mViewBinding.vpFate.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                mViewBinding.mIFate.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mViewBinding.mIFate.onPageSelected(position)
                // Page 1 shows only the post button. Page 0 shows the online and ranking buttons.
                mViewBinding.btnDynamic.visibility = if(position == 1) View.VISIBLE else View.GONE
                mViewBinding.btnOnline.visibility = if(position == 0) View.VISIBLE else View.GONE
                mViewBinding.ivRank.visibility = if(position == 0) View.VISIBLE else View.GONE
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                mViewBinding.mIFate.onPageScrollStateChanged(state)
            }
        })
    }

    override fun initData(view: View) {
        super.initData(view)
        // Applies the current value right away, treating null as offline, before the observer
        // delivers any updates.
        setOnlineBtn(AnchorOnlineModel.isOnlineLive().value ?: false)
        AnchorOnlineModel.isOnlineLive().observe(this) {
            setOnlineBtn(it)
            if(it){
                // Check-in starts every time the online value becomes true, not only on the first
                // time each day.
                AnchorCheckInModel.getInstance().start()
                //每天第一次上线弹窗提示
                if(!TimeUtils.isToday(SPUtils.getInstance().getLong("anchor_online_tip_time"))){
                    // The timestamp is saved before the dialog is built, so going online again on
                    // the same day skips the tip even if building it failed.
                    SPUtils.getInstance().put("anchor_online_tip_time", System.currentTimeMillis())
                    try {
                        val value =
                            LiveDataBus.with("system_config", WelcomeSplashBean::class.java).value
                        // Falls back to 12 seconds when the system config, its data, or the field
                        // is missing.
                        val pickTime = value?.data?.callPickupSeconds ?: 12
                        val tip = getString(R.string.anchor_online_tip, pickTime)
                        val dialog = Tips1Dialog()
                        // The dialog cannot be cancelled, so it closes only through its OK button.
                        dialog.isCancelable = false
                        dialog.setContent(tip).setBtnClick(getString(R.string.OK)){
                            it.dismiss()
                        }.show(childFragmentManager)
                    }catch (e:Exception){}
                }
            }
        }
    }

    //开启相机
    private fun startCamera() {
        // Opens the camera for images only. The captured result goes to sendImageMessage like the
        // gallery paths.
        PictureSelector.create(requireContext())
            .openCamera(SelectMimeType.ofImage())
            .setLanguage(2)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    sendImageMessage(result)
                }
                override fun onCancel() {}
            })
    }

    private fun startPicture() {
        // Opens the image gallery through PictureSelectorUtils with the arguments 9, false and 2,
        // and sends the selection to sendImageMessage.
        PictureSelectorUtils.openGallery(requireContext(),9,false,2)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    sendImageMessage(result)
                }
                override fun onCancel() {

                }
            })
    }

    private fun startVideo() {
        // Opens a gallery limited to video, with Glide loading the thumbnails. The chosen videos
        // take the same route as images.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofVideo())//视频
            .setImageEngine(GlideEngine.createGlideEngine())
            .setLanguage(2)
            .forResult(object : OnResultCallbackListener<LocalMedia>{
                override fun onResult(result: ArrayList<LocalMedia>) {
                    sendImageMessage(result)
                }

                override fun onCancel() {}
            })
    }

    //带着所选媒体打开发布动态页面
    private fun sendImageMessage(result: ArrayList<LocalMedia>?) {
        // Stops on a null or empty selection, so cancelling or choosing nothing opens no page.
        val selectList = result ?: return
        if (selectList.size <= 0) return
        val extras = Bundle()
        // The selection is passed as a parcelable list under the key "LocalMediaList".
        extras.putParcelableArrayList("LocalMediaList",selectList);
        val intent = Intent(requireContext(), RelDynActivity::class.java)
        intent.putExtras(extras)
        startActivity(intent)
    }

    private fun setOnlineBtn(isOnline:Boolean){
        // Sets the selected state from the online flag, then swaps the top drawable, text colour
        // and label between the online and offline versions.
        mViewBinding.btnOnline.isSelected = isOnline
        if(isOnline){
            mViewBinding.btnOnline.setCompoundDrawablesRelativeWithIntrinsicBounds(null,AppCompatResources.getDrawable(requireContext(),R.mipmap.icon_home_online),null,null)
            mViewBinding.btnOnline.setTextColor(Color.parseColor("#A54BFF"))
            mViewBinding.btnOnline.text = StringUtils.getString(R.string.online)
        }else{
            mViewBinding.btnOnline.setCompoundDrawablesRelativeWithIntrinsicBounds(null,AppCompatResources.getDrawable(requireContext(),R.mipmap.icon_home_offline),null,null)
            mViewBinding.btnOnline.setTextColor(Color.parseColor("#ADB5BD"))
            mViewBinding.btnOnline.text = StringUtils.getString(R.string.offline)
        }
    }

}
