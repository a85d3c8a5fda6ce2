/*
 * Shows live battery readings on one screen: percentage with a ring view, charging state, charging
 * power, voltage, temperature, remaining charge and an estimated full capacity. Setup styles the
 * bars and toolbar, registers a receiver for battery-changed broadcasts, fills the views once and
 * then starts a one-second loop on the main thread. Both the receiver and the loop call
 * updateBatteryInfo, which rereads the sticky battery intent and BatteryManager properties itself
 * instead of using the broadcast's payload. onDestroy unregisters the receiver and drops the
 * loop's pending callback.
 */
package com.ralverel.simple.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityBatteryStatusBinding

class BatteryStatusActivity : BaseActivity<ActivityBatteryStatusBinding>() {

    private var batteryReceiver: BroadcastReceiver? = null
    /**
     * Bound to the main looper, so the polling runnable and every view write it triggers run on
     * the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var updateRunnable: Runnable? = null

    override fun initActivity(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(resources.configuration.uiMode != 33)
            .init()

        initViews()
        registerBatteryReceiver()
        // Fills the views synchronously during setup, before the loop's first post gets a chance
        // to run.
        updateBatteryInfo()
        startPeriodicUpdate()
    }

    private fun initViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun registerBatteryReceiver() {
        batteryReceiver = object : BroadcastReceiver() {
            // Both arguments are ignored; the update re-queries the sticky intent itself.
            override fun onReceive(context: Context?, intent: Intent?) {
                updateBatteryInfo()
            }
        }
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        registerReceiver(batteryReceiver, filter)
    }

    private fun startPeriodicUpdate() {
        updateRunnable = object : Runnable {
            override fun run() {
                updateBatteryInfo()
                // Reposts itself, so the loop keeps running until onDestroy removes the pending
                // post.
                handler.postDelayed(this, 1000) // 每秒更新一次
            }
        }
        handler.post(updateRunnable!!)
    }

    private fun updateBatteryInfo() {
        val batteryManager = getSystemService(BATTERY_SERVICE) as BatteryManager
        
        // 获取电池状态 Intent
        val batteryIntent = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        
        // These defaults apply only inside the let block below; if the sticky intent is null the
        // block is skipped and the views keep their previous text.
        var level = 0
        var isCharging = false
        var voltage = 0
        var temperature = 0
        var chargingPower = "0.00W"

        batteryIntent?.let { intent ->
            level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            
            // 先计算百分比再进行范围限制
            level = if (level >= 0 && scale > 0) {
                (level * 100 / scale).coerceIn(0, 100)
            } else {
                0
            }

            val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            // Only the CHARGING status counts, so a FULL status is treated as not charging.
            isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING

            val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            // Used only to choose between "0.00W" and "未知" when no power can be computed.
            val isPlugged = plugged == BatteryManager.BATTERY_PLUGGED_AC || 
                           plugged == BatteryManager.BATTERY_PLUGGED_USB || 
                           plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS

            // 获取电压
            voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)
            // The extra is in millivolts: 3850 becomes "3.850V", and 0 or less shows "未知".
            val voltageStr = if (voltage > 0) "${"%.3f".format(voltage / 1000.0)}V" else "未知"

            // 获取温度
            temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)
            // The extra is in tenths of a degree: 315 becomes "31.5°C", and 0 or less shows "未知".
            val tempStr = if (temperature > 0) "${"%.1f".format(temperature / 10.0)}°C" else "未知"

            // 充电功率计算逻辑
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The current is in microamps, so power = volts × amps: 4000 mV with 1,500,000 µA
                // gives 4.0 × 1.5 = "6.00W". Below API 28 the text stays "0.00W".
                val currentNow = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
                if (voltage > 0 && currentNow > 0) {
                    val powerW = (voltage / 1000.0) * (currentNow / 1000000.0)
                    chargingPower = "${"%.2f".format(powerW)}W"
                } else if (isPlugged) {
                    chargingPower = "未知"
                }
            }

            val capacityText = "$level%"

            // 尝试通过电量计数器读取容量（mAh）
            var maxCapacityStr = "未知"
            // Any exception from the property read is swallowed, leaving the capacity text as
            // "未知".
            try {
                val chargeCounter = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
                if (chargeCounter > 0 && level > 0) {
                    // CHARGE_COUNTER is the remaining charge in microamp-hours, so it is scaled by
                    // the level: 1,500,000 at 50% becomes 3000mAh after integer division. Zero or
                    // negative readings, or a zero level, leave the text as "未知".
                    val maxCapacityMAh = chargeCounter.toLong() * 100 / level / 1000
                    maxCapacityStr = "${maxCapacityMAh}mAh"
                }
            } catch (e: Exception) {
                // 忽略异常
            }

            runOnUiThread {
                binding.circularBatteryView.setBatteryLevel(level, isCharging)

                binding.tvBatteryPercent.text = "$level%"
                // Charging takes precedence over level; otherwise 20 or below picks the first
                // warning colour, 21–50 the second, and anything above 50 reuses the charging
                // colour.
                val color = when {
                    isCharging -> android.graphics.Color.parseColor("#FF4CAF50")
                    level <= 20 -> android.graphics.Color.parseColor("#FFF44336")
                    level <= 50 -> android.graphics.Color.parseColor("#FFFF9800")
                    else -> android.graphics.Color.parseColor("#FF4CAF50")
                }
                binding.tvBatteryPercent.setTextColor(color)

                // Because charging is checked first, a battery at 100% shows the full text only
                // when the status is not CHARGING.
                binding.tvChargingStatus.text = when {
                    isCharging -> "充电中"
                    level == 100 -> "已充满"
                    else -> "未充电"
                }

                binding.tvChargingPower.text = chargingPower
                binding.tvVoltage.text = voltageStr
                binding.tvTemperature.text = tempStr
                binding.tvRealTimeCapacity.text = capacityText
                binding.tvMaxCapacity.text = maxCapacityStr
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        batteryReceiver?.let {
            // The unregister call sits in its own try, so a failure there cannot skip the callback
            // removal after it.
            try {
                unregisterReceiver(it)
            } catch (e: Exception) {

            }
        }
        // Removes the pending post so that the loop stops writing to the views after the activity
        // is destroyed.
        updateRunnable?.let { handler.removeCallbacks(it) }
    }

    companion object {
        /**
         * Launches the screen with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, BatteryStatusActivity::class.java))
        }
    }
}
