/*
 * Picks a greeting text and icon from the hour on the device's clock.
 */
package com.garrodex.wkDownloader.helper

import androidx.annotation.DrawableRes
import com.garrodex.wkDownloader.R
import java.util.Calendar

/** The 我的 tab's greeting for the time of day. */
object GreetingsHelper {
    class Greetings(val text: String, @DrawableRes val icon: Int)

    @JvmStatic
    fun getGreetings(): Greetings {
        val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        /**
         * Hours 5–10 are morning, 11–13 noon, 14–18 afternoon and 19–22 evening. Hour 23 and hours
         * 0–4 fall to the night greeting; for example, 2 a.m. gives the night text.
         */
        return when (hour) {
            in 5..10 -> Greetings("早上好，新的一天元气满满", R.drawable.ic_greetings_morning)
            in 11..13 -> Greetings("中午好，记得休息一下", R.drawable.ic_greetings_noon)
            in 14..18 -> Greetings("下午好，喝杯茶提提神", R.drawable.ic_greetings_afternoon)
            in 19..22 -> Greetings("晚上好，今天辛苦了", R.drawable.ic_greetings_evening)
            else -> Greetings("夜深了，早点休息吧", R.drawable.ic_greetings_night)
        }
    }
}
