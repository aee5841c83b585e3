/*
 * Shows a seven-day sign-in grid with its rules and sends the sign-in request. getLayoutView
 * inflates the binding, and setListener then wires both buttons and builds the grid. The grid's
 * items are the gold amounts, while the check-in flags and today's index go to the adapter's
 * constructor. On sign-in the button is locked until OtherModel.toSignIn answers. Success opens
 * SignSuccessDialog with today's gold and closes this dialog; an error unlocks the button.
 */
package com.torderia.amor.mvp.view.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.base.common.base.BaseDialog
import com.base.common.util.ArmsUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torderia.amor.R
import com.torderia.amor.databinding.DialogSignInBinding
import com.torderia.amor.mvp.bean.SignInBean
import com.torderia.amor.mvp.interfaces.OnNetRequestListener
import com.torderia.amor.mvp.model.OtherModel

class SignDialog(context: Context, val signInBean: SignInBean.DataBean) : BaseDialog(context), View.OnClickListener {

    /**
     * Assigned only in getLayoutView; any use before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: DialogSignInBinding

    override fun initView() {

    }

    override fun setListener() {
        mViewBinding.btnSignIn.setOnClickListener(this)
        mViewBinding.iBtnSignIn.setOnClickListener(this)
        // Item i of goldList is day i+1, and checkInList and todayIndex are indexed by that same
        // position.
        val adapter = SignInAdapter(signInBean.checkInList, signInBean.todayIndex)

        mViewBinding.rvSignInDay.adapter = adapter
        adapter.setNewData(signInBean.goldList)
        // Four columns: positions 0–3 fill row one, and positions 4 and 5 plus the two-span
        // position 6 make 1+1+2 = 4 for row two.
        val manager = GridLayoutManager(context, 4)
        // The last day takes the remaining two columns of the second row
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 6) 2 else 1
            }
        }
        mViewBinding.rvSignInDay.layoutManager = manager
        // A heading line followed by three rule lines, joined by newlines into one text.
        val rules = ArmsUtils.getString(mContext, R.string.text_rules) + "\n" +
                ArmsUtils.getString(mContext, R.string.text_sign_in_rules1) + "\n" +
                ArmsUtils.getString(mContext, R.string.text_sign_in_rules2) + "\n" + ArmsUtils.getString(mContext, R.string.text_sign_in_rules3)
        mViewBinding.tvSignInRules.text = rules
    }

    override fun getLayoutView(): View {
        mViewBinding = DialogSignInBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSignIn -> {
                // Locking the button stops repeated requests while one is pending. Only onError
                // unlocks it, because success dismisses the dialog.
                mViewBinding.btnSignIn.isClickable = false
                OtherModel.toSignIn(false, object : OnNetRequestListener {
                    override fun onSuccess(content: String) {
                        // Shows the amount stored at today's position, or null when goldList is
                        // null.
                        SignSuccessDialog(mContext, signInBean.goldList?.get(signInBean.todayIndex)).show()
                        this@SignDialog.dismiss()
                    }

                    override fun onError(type: Int, body: String) {
                        mViewBinding.btnSignIn.isClickable = true
                    }
                })
            }

            R.id.iBtnSignIn -> {
                dismiss()
            }

        }
    }

    /*签到日期适配器*/
    private class SignInAdapter(val checkInList: MutableList<Int>?, val todayIndex: Int) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_sign_in) {

        /**
         * Every branch sets the background, icon, bottom image and text color, so a recycled view
         * keeps nothing from its earlier day.
         */
        override fun convert(helper: BaseViewHolder, item: Int) {
            val tvSignInDay = helper.getView<TextView>(R.id.tvSignInDay)
            val ivSignInProfit = helper.getView<ImageView>(R.id.ivSignInProfit)
            val tvSignIn = helper.getView<TextView>(R.id.tvSignIn)

            val vSignInState = helper.getView<View>(R.id.vSignInState)
            val ivSignInState = helper.getView<ImageView>(R.id.ivSignInState)

            val clSignBg = helper.getView<ConstraintLayout>(R.id.clSignBg)
            val imgBottom = helper.getView<ImageView>(R.id.imgBottom)
            val position = helper.layoutPosition
            // Positions 3 and 6 (Day4 and Day7) are gift days, labeled "+1" instead of their gold
            // amount.
            val isGiftDay = position == 3 || position == 6
            if (isGiftDay) {
                tvSignIn.text = "+1"
            } else {
                tvSignIn.text = "+$item"
            }
            // A flag of 1 means signed. A null checkInList makes the comparison false, so every
            // cell then falls through to the unsigned styling.
            if (checkInList?.get(position) == 1) {
                tvSignInDay.setTextColor(Color.parseColor("#756FD7"))
                clSignBg.setBackgroundResource(R.drawable.bg_gradient_bbf1f1_8e94dd_r6)
                imgBottom.setImageResource(R.mipmap.icon_sign_in_bottom_756fd7)
                if (isGiftDay) {
                    ivSignInProfit.setImageResource(R.mipmap.icon_sign_in_gift)
                } else {
                    ivSignInProfit.setImageResource(R.mipmap.icon_sign_in_gold)
                }
                ivSignInState.visibility = View.VISIBLE
                vSignInState.visibility = View.VISIBLE
            } else {
                // Unsigned cells split three ways: today gets the orange gradient, earlier days
                // are grey with the "no" icons, and later days use the purple style of signed
                // days.
                if (position == todayIndex) {
                    tvSignInDay.setTextColor(Color.parseColor("#FFFFFF"))
                    if (isGiftDay) {
                        ivSignInProfit.setImageResource(R.mipmap.icon_sign_in_gift)
                    } else {
                        ivSignInProfit.setImageResource(R.mipmap.icon_sign_in_gold)
                    }
                    clSignBg.setBackgroundResource(R.drawable.bg_gradient_ff6161_ffa331_r6)
                    imgBottom.setImageResource(R.mipmap.icon_sign_in_bottom_ec5820)
                } else if (position < todayIndex) {
                    clSignBg.setBackgroundResource(R.drawable.bg_round_d8d8d8_6)
                    if (isGiftDay) {
                        ivSignInProfit.setImageResource(R.mipmap.icon_sign_in_no_gift)
                    } else {
                        ivSignInProfit.setImageResource(R.mipmap.icon_sign_in_no_gold)
                    }
                    imgBottom.setImageResource(R.mipmap.icon_sign_in_bottom_d8d8d8)
                    tvSignInDay.setTextColor(Color.parseColor("#8D8D8D"))
                } else {
                    if (isGiftDay) {
                        ivSignInProfit.setImageResource(R.mipmap.icon_sign_in_gift)
                    } else {
                        ivSignInProfit.setImageResource(R.mipmap.icon_sign_in_gold)
                    }
                    tvSignInDay.setTextColor(Color.parseColor("#756FD7"))
                    clSignBg.setBackgroundResource(R.drawable.bg_gradient_bbf1f1_8e94dd_r6)
                    imgBottom.setImageResource(R.mipmap.icon_sign_in_bottom_756fd7)
                }
                // The check mark is hidden for every unsigned cell because a recycled view may
                // still show it.
                ivSignInState.visibility = View.GONE
                vSignInState.visibility = View.GONE
            }
            // The label is 1-based, so position 0 reads "Day1".
            tvSignInDay.text = "Day" + (helper.layoutPosition + 1)
            // The wide last cell gets a 49×49 dp icon and the others 35×33 dp. Both sizes are set
            // every time because views are recycled.
            if (position == 6) {
                ivSignInProfit.layoutParams.width = ArmsUtils.dip2px(mContext, 49f)
                ivSignInProfit.layoutParams.height = ArmsUtils.dip2px(mContext, 49f)
            } else {
                ivSignInProfit.layoutParams.width = ArmsUtils.dip2px(mContext, 35f)
                ivSignInProfit.layoutParams.height = ArmsUtils.dip2px(mContext, 33f)
            }
        }
    }
}
