/*
 * Keeps a list of audio files the user adds to and deletes from, then joins them in list order
 * with FFmpeg's concat filter. The adapter reads audios directly, so every change goes through
 * changed() to redraw the rows and the empty hint.
 */
package com.garrodex.wkDownloader.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.databinding.ActivityAudioPinJieBinding
import com.garrodex.wkDownloader.databinding.ItemAudioFileV2Binding

/** 音频拼接: the chosen audio files joined in their list's order, in the chosen format and quality. */
class AudioPinJieActivity : AudioToolActivity<ActivityAudioPinJieBinding>() {
    /**
     * Order here is the join order; choosing again appends, so the same file can appear twice.
     */
    private val audios = mutableListOf<Audio>()

    private class Holder(val item: ItemAudioFileV2Binding) : RecyclerView.ViewHolder(item.root)

    private val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemAudioFileV2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = audios.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.item.nameText.text = (position + 1).toString() + ". " + audios[position].name
            holder.item.durationText.text = time(audios[position].durationMs)
            holder.item.deleteButton.setOnClickListener {
                // Reads the holder's position at click time rather than the bound position, so it
                // removes the row shown now.
                audios.removeAt(holder.bindingAdapterPosition)
                changed()
            }
        }
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        initToolbar("音频拼接")
        binding.audioListRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.audioListRecyclerView.adapter = adapter
        binding.selectButton.setOnClickListener {
            chooseAudio(true) {
                audios.addAll(it)
                changed()
            }
        }
        binding.formatToggleGroup.check(R.id.formatAac)
        binding.qualityToggleGroup.check(R.id.qualityMedium)
        binding.concatenateButton.setOnClickListener { concatenate() }
        changed()
    }

    private fun changed() {
        adapter.notifyDataSetChanged()
        binding.emptyText.visibility = if (audios.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun concatenate() {
        // Returns early with a toast, because a single file has nothing to join.
        if (audios.size < 2) return toast("请至少选择两个音频")
        // Unmatched ids, including no checked button, fall to m4a with aac; the quality falls to
        // 128k the same way.
        val (ext, codec) = when (binding.formatToggleGroup.checkedButtonId) {
            R.id.formatMp3 -> "mp3" to "libmp3lame"
            R.id.formatWav -> "wav" to "pcm_s16le"
            else -> "m4a" to "aac"
        }
        val bitrate = when (binding.qualityToggleGroup.checkedButtonId) {
            R.id.qualityLow -> "64k"
            R.id.qualityHigh -> "320k"
            else -> "128k"
        }
        // For three inputs the filter is [0:a][1:a][2:a]concat=n=3:v=0:a=1, giving one audio
        // stream and no video. WAV gets no -b:a because pcm_s16le takes no bitrate. toList passes
        // a copy, not the list the delete buttons change.
        process(audios.toList(), "音频拼接.$ext", { inputs, output ->
            "-y " + inputs.joinToString(" ") { "-i \"$it\"" } + " -filter_complex \"" + inputs.indices.joinToString("") { "[$it:a]" } +
                    "concat=n=${inputs.size}:v=0:a=1\" -c:a $codec" + (if (ext == "wav") "" else " -b:a $bitrate") + " \"$output\""
        })
    }
}
