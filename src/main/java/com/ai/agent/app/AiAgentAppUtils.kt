package com.ai.agent.app

import android.app.Application
import com.garrodex.magertdownload.app.BaseApp

/**
 * The agent module's access to the running Application (its files, database and settings).
 */
object AiAgentAppUtils {
    @JvmStatic
    fun getApplication(): Application = BaseApp.getApp()
}
