package com.garrodex.wkDownloader.objectRecognition

import android.content.Context
import android.view.View
import com.garrodex.wkDownloader.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * A popup of the recognition tab on one of its layouts (introduction, a result card, a result list): bind fills
 * it; its "dismiss" button, where it has one, closes it.
 */
class DetectPopup(context: Context, private val layoutId: Int, private val bind: (View, DetectPopup) -> Unit) : CenterPopupView(context) {

    /**
     * The layout is chosen per popup, so one class serves every recognition layout.
     */
    override fun getImplLayoutId() = layoutId

    override fun onCreate() {
        super.onCreate()
        // The dismiss button is wired before bind runs, so bind may replace its listener. Layouts
        // without one are skipped by the null check.
        popupImplView.findViewById<View>(R.id.dismiss)?.setOnClickListener { dismiss() }
        bind(popupImplView, this)
    }
}
