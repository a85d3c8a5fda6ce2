package com.garrodex.wkDownloader.vip2

import com.garrodex.magertdownload.util.RxPlugin
import com.garrodex.wkDownloader.vip.http.HttpClient

/**
 * The VIP state of the signed-in account in the old form: type 0 (none), 1 (until an end date) or 2 (permanent),
 * with the VIP's name and end date.
 */
class VipHttpHelper {
    companion object {
        interface VipCall {
            fun success(vipType: Int?, vipName: String?, vipEndDate: String?)
            fun failed(msg: String?)
        }

        @JvmStatic
        fun isVip(call: VipCall) {
            HttpClient.getApi().info()
                .compose(RxPlugin.fromNewToMainThread())
                .subscribe({ resp ->
                    val user = resp.data
                    // No data means failure, reported with the service message.
                    if (user == null) call.failed(resp.msg)
                    else call.success(when (user.vip) { 42 -> 1; 43 -> 2; else -> 0 }, user.vipName, user.vipTime)
                }, { call.failed(it.message) })
        }
    }
}
