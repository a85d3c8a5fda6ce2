/*
 * Ends a failed refresh, clears isLoading and shows an error tip.
 */
package com.ai.agent.fragment

import com.kongzue.dialogx.dialogs.PopTip

internal suspend fun ChatMsgFragment.showLoadError(): PopTip {
    binding.refreshLayout.finishRefresh(false)
    isLoading = false
    return PopTip.show("加载失败").iconError()
}
