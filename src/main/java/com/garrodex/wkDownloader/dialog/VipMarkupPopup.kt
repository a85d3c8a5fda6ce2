/*
 * Shows a centered VIP price-increase dialog and tracks how many times it was shown in shared
 * preferences. Callers check isMarkupCountdownShow first, then call show. Passing true to show
 * raises the stored count, so the check returns false from then on. Both buttons only close the
 * dialog.
 */
package com.garrodex.wkDownloader.dialog

import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.databinding.PopupVipMarkupBinding
import com.garrodex.wkDownloader.vip.helper.UserHelper
import java.util.Calendar

class VipMarkupPopup(context: Context) : CenterPopupView(context) {
    private lateinit var binding: PopupVipMarkupBinding

    override fun getImplLayoutId(): Int = R.layout.popup_vip_markup

    override fun onCreate() {
        super.onCreate()
        // popupImplView is inflated from getImplLayoutId during super.onCreate, so binding must
        // come after it.
        binding = PopupVipMarkupBinding.bind(popupImplView)
        // White background with all four corners rounded by the radius that show sets (10f).
        binding.root.background = XPopupUtils.createDrawable(
            Color.WHITE,
            popupInfo.borderRadius, popupInfo.borderRadius,
            popupInfo.borderRadius, popupInfo.borderRadius
        )
        binding.cancel.setOnClickListener { dismiss() }
        binding.ok.setOnClickListener { dismiss() }

        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, 1)
        // Calendar.MONTH is zero-based, hence the +1; if today is Jan 31, add(DATE, 1) rolls over
        // to Feb 1, giving "2.1日".
        val tomorrow = (calendar[Calendar.MONTH] + 1).toString() + "." + calendar[Calendar.DATE] + "日"
        binding.info.text =
            "最后1天！" + tomorrow + "会员开通将涨价!\n" +
                    "最后1天！" + tomorrow + "会员开通将涨价!\n\n" +
                    "永久会员35元涨到68元!~\n" +
                    "年费会员25元涨到58元!~\n" +
                    "由于当前会员价格太过便宜，长此以往团队无法能够继续正向运营 orz\n" +
                    "因此" + tomorrow + "将会迎来涨价，如需开通会员请尽快开通，避免涨价带来损失!\n\n" +
                    "感谢各位小伙伴们的理解!谢谢!\n\n" +
                    tomorrow + "会员价格调整如下:" +
                    "【永久】===>35元调整到【68元】" +
                    "年费===>25元调整到58元\n"
    }

    companion object {
        private const val key = "MarkupCountdownShowCount"
        @JvmStatic
        val isMarkupCountdownShow: Boolean
            get() {
                // After one counted showing, the dialog is no longer offered, whatever the VIP
                // status.
                if (markupCountdownShowCount >= 1) {
                    return false
                }
                // 判断是否是会员
                return !UserHelper.isVip()
            }

        private val markupCountdownShowCount: Int
            get() = SPUtils.getInstance().getInt(key, 0)

        private fun addMarkupCountdownShowCount() {
            // Missing key reads as 0, so the first call stores 1.
            val i = SPUtils.getInstance().getInt(key, 0)
            SPUtils.getInstance().put(key, i + 1)
        }

        // 显示弹窗 传入上下文和是否添加计数
        @JvmStatic
        fun show(context: Context, isAddCount: Boolean) {
            XPopup.Builder(context)
                .borderRadius(10f)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(VipMarkupPopup(context))
                .show()
            // The count only grows when asked; show(context, false) leaves isMarkupCountdownShow
            // unchanged.
            if (isAddCount) {
                addMarkupCountdownShowCount()
            }
        }
    }
}
