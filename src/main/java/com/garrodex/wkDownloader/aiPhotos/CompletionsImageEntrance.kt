/*
 * Chains a picture pick, a question prompt and an upload, then opens CompletionsImageActivity. It
 * passes the uploaded URL, the question and the picture's pixel size. upload runs in the
 * activity's lifecycleScope, so it is cancelled if the activity is destroyed. A failed upload ends
 * with a toast and no screen is opened.
 */
package com.garrodex.wkDownloader.aiPhotos

import android.content.Intent
import android.graphics.BitmapFactory
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.garrodex.wkDownloader.aitool.helper.FilePickHelper
import com.garrodex.wkDownloader.aitool.helper.InputHelper
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch

/**
 * The way into AI图文对话: pick a picture, say what to ask about it (prompt is the suggestion), the picture is
 * uploaded and CompletionsImageActivity asks the question with its link.
 */
object CompletionsImageEntrance {

    @JvmStatic
    fun start(activity: AppCompatActivity, prompt: String) {
        FilePickHelper.pickImage(activity) { path ->
            InputHelper.show(activity, "AI图文对话", "请输入你的问题", prompt) { ask -> upload(activity, path, ask) }
        }
    }

    private fun upload(activity: AppCompatActivity, path: String, ask: String) {
        val loading = XPopup.Builder(activity).asLoading("图片上传中...").show()
        activity.lifecycleScope.launch {
            val result = CompletionsImageHelper.uploadByCoroutine(path)
            // Dismissed before either branch, so the popup closes on failure as well as success.
            loading.dismiss()
            result.onSuccess { url ->
                val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(path, size)
                activity.startActivity(Intent(activity, CompletionsImageActivity::class.java)
                    .putExtra("imgUrl", url)
                    .putExtra("prompt", ask)
                    .putExtra("model", CompletionsImageUploadModel(url, path, size.outWidth, size.outHeight)))
            }.onFailure {
                Toast.makeText(activity, "图片上传失败：" + it.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
