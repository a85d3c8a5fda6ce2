/*
 * Lists the stored parse records and lets the user reopen or delete them. onResume reloads the
 * whole list from ParserRecords each time the screen comes back, so records saved elsewhere show
 * up. The tap and long-press handlers then work on the adapter's copy. showEmpty switches the
 * empty hint after every load and every deletion.
 */
package com.garrodex.wkDownloader.video_analysis

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.dialog.MyDialog
import com.google.android.material.appbar.MaterialToolbar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** 解析记录: the saved parses, newest first; a tap opens the result again, a long press offers to delete the record. */
class ParserRecordActivity : AppCompatActivity() {
    private val adapter = object : BaseQuickAdapter<ParserRecordEntity, BaseViewHolder>(R.layout.item_parser_record) {
        override fun convert(holder: BaseViewHolder, item: ParserRecordEntity) {
            // A record with an empty title shows its original link instead.
            holder.setText(R.id.tvTitle, item.title.ifEmpty { item.originalUrl })
            // The line reads platform · kind · time. For example, a picture set shows its platform
            // name, then 图集, then its save time as year-month-day hour:minute. A new formatter is
            // made for each row.
            holder.setText(R.id.tvInfo, item.platformsName + " · " + (if (item.type == TYPE_IMAGES) "图集" else "视频") + " · " +
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(item.time)))
            // A picture set uses its first picture as the cover. A set with no pictures, or a null
            // list, gives null.
            val cover = if (item.type == TYPE_IMAGES) item.images?.firstOrNull() else item.coverUrl
            Glide.with(holder.itemView).load(cover).into(holder.getView<ImageView>(R.id.ivCover))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parser_record)
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@ParserRecordActivity)
            adapter = this@ParserRecordActivity.adapter
        }
        // A tap reopens the result screen with the tapped record.
        adapter.setOnItemClickListener { _, _, position -> MaterialGetResultActivity.start(this, adapter.getItem(position)) }
        // The user is asked before anything is deleted. Choice 0 is taken as confirm. The row is
        // removed only when the record's own delete reports success, using the position captured
        // at the long press.
        adapter.setOnItemLongClickListener { _, _, position ->
            MyDialog.showDialog("是否删除记录?", this) { which ->
                if (which == 0 && adapter.getItem(position).delete()) {
                    adapter.removeAt(position)
                    showEmpty()
                }
            }
            // Returning true consumes the long press, so it is not also handled as a tap.
            true
        }
    }

    override fun onResume() {
        super.onResume()
        // setList replaces the adapter's data with a fresh read of every stored record.
        adapter.setList(ParserRecords.all())
        showEmpty()
    }

    private fun showEmpty() {
        findViewById<View>(R.id.tvEmpty).visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
    }
}
