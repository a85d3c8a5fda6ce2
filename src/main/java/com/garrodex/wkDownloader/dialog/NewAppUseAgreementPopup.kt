/*
 * Shows the use agreement as a centred popup that can't be closed by tapping outside. Either
 * button first stores the answer in the settings, then closes the popup, then runs its callback,
 * so isAgree already reflects the answer inside that callback.
 */
package com.garrodex.wkDownloader.dialog

import android.content.Context
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.databinding.PopupNewAppUseAgreementBinding
import com.garrodex.wkDownloader.utils.SettingUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * The app's use agreement. 同意 stores the agreement (setting app_use_is_agree) and calls agree; 不同意 clears it
 * and calls refuse.
 */
class NewAppUseAgreementPopup(
    context: Context,
    private val agree: () -> Unit,
    private val refuse: () -> Unit
) : CenterPopupView(context) {

    companion object {
        private const val KEY = "app_use_is_agree"

        /**
         * Until either button has been pressed the setting is absent, so this returns false.
         */
        @JvmStatic
        fun isAgree(): Boolean = SettingUtils.getBooleanSetting(KEY, false)
    }

    override fun getImplLayoutId(): Int = R.layout.popup_new_app_use_agreement

    override fun onCreate() {
        super.onCreate()
        val binding = PopupNewAppUseAgreementBinding.bind(popupImplView)
        binding.buttonOk.setOnClickListener {
            SettingUtils.putBooleanSetting(KEY, true)
            dismiss()
            agree()
        }
        binding.button.setOnClickListener {
            SettingUtils.putBooleanSetting(KEY, false)
            dismiss()
            refuse()
        }
    }

    fun showPopup() {
        // Tapping outside is turned off so the user has to pick a button; the popup view is
        // destroyed when it is dismissed.
        XPopup.Builder(context).dismissOnTouchOutside(false).isDestroyOnDismiss(true).asCustom(this).show()
    }
}
