/*
 * Shows a screen where the user enters a message they received, asks ApiClient.getLoveTalk for a
 * suggested reply, and shows the message and the reply in a result panel. The request runs in a
 * lifecycle coroutine, and the generate button stays disabled until the finally block restores it.
 * Copy and share do not keep the reply in a field. They read it back out of tvAnswer, so they rely
 * on the prefix that the success branch writes there.
 */
package com.ralverel.simple.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityLoveTalkV2Binding
import com.ralverel.simple.network.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoveTalkActivityV2 : BaseActivity<ActivityLoveTalkV2Binding>() {

    override fun initActivity(savedInstanceState: Bundle?) {
        // Dark status-bar text and navigation icons are requested for every uiMode value except
        // 33.
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(resources.configuration.uiMode != 33)
            .init()
        
        initViews()
    }
    
    private fun initViews() {
        // Making the toolbar the support action bar shows the up arrow. The listener below then
        // handles that arrow directly by closing the screen.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        
        binding.btnGenerate.setOnClickListener {
            generateLoveTalk()
        }
        
        binding.btnCopy.setOnClickListener {
            copyToClipboard()
        }
        
        binding.btnShare.setOnClickListener {
            shareContent()
        }
    }
    
    private fun generateLoveTalk() {
        // The input is trimmed, so whitespace-only input counts as empty and returns at the toast
        // without changing any view.
        val question = binding.etQuestion.text.toString().trim()
        if (question.isEmpty()) {
            Toast.makeText(this, "请输入对方发来的内容", Toast.LENGTH_SHORT).show()
            return
        }
        
        binding.layoutResult.visibility = View.GONE
        // Disabling the button stops a second tap from starting a parallel request until the
        // finally block re-enables it.
        binding.btnGenerate.isEnabled = false
        binding.btnGenerate.text = "生成中..."
        
        // The coroutine belongs to the activity's lifecycleScope. withContext moves only the
        // network call to the IO dispatcher, so the view updates after it run on the main thread.
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    ApiClient.getLoveTalk(question)
                }
                
                // Failures take one of two paths. A failed Result goes to onFailure, while a
                // successful reply with a code other than 200 keeps the panel hidden and toasts
                // its msg.
                result.fold(
                    onSuccess = { response ->
                        if (response.code == 200) {
                            binding.tvQuestion.text = "对方说: ${response.question}"
                            // The copy and share handlers strip this exact prefix. For example, an
                            // answer of "Hi" is stored as "你可以回复: Hi", and copying yields "Hi".
                            binding.tvAnswer.text = "你可以回复: ${response.answer}"
                            binding.layoutResult.visibility = View.VISIBLE
                        } else {
                            Toast.makeText(this@LoveTalkActivityV2, "生成失败: ${response.msg}", Toast.LENGTH_SHORT).show()
                        }
                    },
                    onFailure = { error ->
                        Toast.makeText(this@LoveTalkActivityV2, "生成错误: ${error.message}", Toast.LENGTH_SHORT).show()
                    }
                )
            } catch (e: Exception) {
                // This catches exceptions that escape the Result, such as ones thrown by
                // getLoveTalk itself or by the view updates inside fold.
                Toast.makeText(this@LoveTalkActivityV2, "发生错误: ${e.message}", Toast.LENGTH_SHORT).show()
            } finally {
                // The finally block runs after success, failure and caught exceptions alike, so
                // the button always returns to its idle state.
                binding.btnGenerate.isEnabled = true
                binding.btnGenerate.text = "生成撩人话术"
            }
        }
    }
    
    private fun copyToClipboard() {
        val content = binding.tvAnswer.text.toString()
        // Before any successful generation, tvAnswer lacks the prefix, so this branch is skipped
        // and the "nothing to copy" toast is shown.
        if (content.isNotEmpty() && content.startsWith("你可以回复:")) {
            // substringAfter drops the prefix plus the following space, so only the reply text is
            // placed on the clipboard.
            val text = content.substringAfter("你可以回复: ")
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("恋爱话术", text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "没有可复制的内容", Toast.LENGTH_SHORT).show()
        }
    }
    
    private fun shareContent() {
        val content = binding.tvAnswer.text.toString()
        if (content.isNotEmpty() && content.startsWith("你可以回复:")) {
            val text = content.substringAfter("你可以回复: ")
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
            }
            // The chooser lets the user pick any app that accepts plain-text ACTION_SEND, with the
            // same prefix rule as copying.
            startActivity(Intent.createChooser(intent, "分享恋爱话术"))
        } else {
            Toast.makeText(this, "没有可分享的内容", Toast.LENGTH_SHORT).show()
        }
    }
    
    companion object {
        /**
         * This launches the screen from any Context without extras, because the screen needs no
         * input to start.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LoveTalkActivityV2::class.java))
        }
    }
}
