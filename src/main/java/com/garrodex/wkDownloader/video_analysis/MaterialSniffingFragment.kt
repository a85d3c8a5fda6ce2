/*
 * Takes a web address that the user types or pastes, checks it, and opens SniffingActivity with
 * its short form from VideoPlatformChecker. Editing the field clears any error shown on the input
 * layout. The parse button trims the text, rejects empty input, shortens the address and validates
 * the shortened form before starting the activity.
 */
package com.garrodex.wkDownloader.video_analysis

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.fragment.app.FragmentActivity

import com.kongzue.dialogx.dialogs.PopTip
import com.ralverel.simple.base.BaseFragment
import com.ralverel.simple.utils.Utils
import com.garrodex.wkDownloader.databinding.FragmentMaterialSniffingBinding

class MaterialSniffingFragment : BaseFragment<FragmentMaterialSniffingBinding>() {

    override fun onInitView(
        savedInstanceState: Bundle?,
        viewBinding: FragmentMaterialSniffingBinding,
        activity: FragmentActivity
    ) {
        // 设置监听器，用于处理输入框的错误提示
        binding.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clears the error state on every edit.
                binding.textInputLayout.isErrorEnabled = false
            }
            override fun afterTextChanged(s: Editable) {}
        })

        // 设置粘贴按钮监听器
        binding.paste.setOnClickListener {
            // Replaces the whole field with the clipboard text instead of inserting it at the
            // cursor.
            binding.et.setText(Utils.paste(context))
        }

        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.btnParse.setOnClickListener {
            val url = binding.et.text.toString().trim()
            if (url.isEmpty()) {
                PopTip.show("请输入网址").iconError()
                return@setOnClickListener
            }

            // Validation runs on this shortened form, not on the raw input.
            val formattedUrl = VideoPlatformChecker.getShortUrl(url)

            if (!isValidUrl(formattedUrl)) {
                PopTip.show("请输入正确的网址").iconError()
                return@setOnClickListener
            }

            // Passes the raw trimmed text; startSniffingActivity shortens it again itself.
            startSniffingActivity(url)
        }
    }

    private fun startSniffingActivity(url: String) {
        // Any exception from starting the activity becomes an error tip with its message.
        try {
            // 启动SniffingActivity
            SniffingActivity.start(requireActivity(),
                VideoPlatformChecker.getShortUrl(url))
        } catch (e: Exception) {
            PopTip.show("启动失败：${e.message}").iconError()
        }
    }

    private fun isValidUrl(url: String): Boolean {
        return try {
            val pattern = Regex("^(https?://)?([\\w-]+\\.)*[\\w-]+(\\.[a-zA-Z]{2,})?(:\\d+)?(/.*)?$")
            // The check passes if either test does. "abc" matches the pattern with no dot. "a b"
            // fails both. "a b.c" fails the pattern because of the space but passes because it
            // contains a dot.
            pattern.matches(url) || url.contains(".")
        } catch (e: Exception) {
            false
        }
    }

    override fun lazyLoad() {

    }
}
