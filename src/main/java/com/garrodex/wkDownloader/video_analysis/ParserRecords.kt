package com.garrodex.wkDownloader.video_analysis

import android.content.Context
import com.garrodex.wkDownloader.app.App
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The parse records (解析记录) that ParserRecordEntity.save keeps: newest first, as JSON in the app's preferences. */
object ParserRecords {
    private fun prefs() = App.getAppContext().getSharedPreferences("parser_records", Context.MODE_PRIVATE)

    /**
     * Each call parses a new mutable list, and changes to it reach storage only through write.
     */
    fun all(): MutableList<ParserRecordEntity> =
        Gson().fromJson(prefs().getString("records", "[]"), object : TypeToken<MutableList<ParserRecordEntity>>() {}.type)

    internal fun write(records: List<ParserRecordEntity>) {
        // The whole list is stored as one JSON string, replacing the previous one.
        prefs().edit().putString("records", Gson().toJson(records)).apply()
    }
}
