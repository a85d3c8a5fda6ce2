/*
 * A serializable record of one parse result that keeps itself in the list returned by
 * ParserRecords. Each of save, update and delete reads the whole list, changes it and writes it
 * back.
 */
package com.garrodex.wkDownloader.video_analysis

import java.io.Serializable

data class ParserRecordEntity(
    var id: Long = 0L,
    var title: String = "", // 标题

    var originalUrl: String = "", // 原始地址

    var url: String = "", // 解析后的地址

    val images: List<String>? = null,

    var coverUrl: String = "", // 封面地址

    val type: Int = TYPE_VIDEO, // 解析的类型

    val platformsName: String, // 平台名称

    val time: Long // 添加时间
) : Serializable {

    // 保存
    fun save() {
        val records = ParserRecords.all()
        // The new id is the largest existing id plus one, or 1 for an empty list; with ids 3 and 7
        // it gets 8.
        id = (records.maxOfOrNull { it.id } ?: 0L) + 1
        // Inserted at index 0, so the newest record comes first.
        records.add(0, this)
        ParserRecords.write(records)
    }

    // 更新
    fun update() {
        val records = ParserRecords.all()
        // When no record has this id, nothing is written.
        val index = records.indexOfFirst { it.id == id }
        if (index >= 0) {
            records[index] = this
            ParserRecords.write(records)
        }
    }

    // 删除
    fun delete(): Boolean {
        // False when no record has this id.
        val records = ParserRecords.all()
        // Removes every entry sharing this id; the list is written back even when none matched.
        val removed = records.removeAll { it.id == id }
        ParserRecords.write(records)
        return removed
    }
}
