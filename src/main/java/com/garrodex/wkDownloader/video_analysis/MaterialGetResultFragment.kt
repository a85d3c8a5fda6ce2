/*
 * Shows one parsed record: it plays the record's url in the inherited player, fills in the title
 * and the original link, and offers buttons to save the video or copy the title or link. The
 * record comes lazily from the fragment arguments, which the secondary constructor fills. Saving
 * and copying the link both check login first and then VIP. A failed check opens the matching
 * dialog and stops the click. Copying the title has no such check.
 */
package com.garrodex.wkDownloader.video_analysis

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.media3.ui.PlayerView

import com.google.android.material.snackbar.Snackbar
import com.kongzue.dialogx.dialogs.PopTip
import com.ralverel.simple.utils.AriaDownloadHelper
import com.garrodex.wkDownloader.utils.Utils
import com.garrodex.wkDownloader.activity.DownloadActivity2
import com.garrodex.wkDownloader.config.AppConfig
import com.garrodex.wkDownloader.databinding.FragmentMaterialGetResultBinding
import com.garrodex.wkDownloader.dialog.MyDialog
import com.garrodex.wkDownloader.dialog.MyVipDialog
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity
import com.garrodex.wkDownloader.vip.helper.UserHelper
import com.garrodex.wkDownloader.vip2.activity.LogInActivity

/**
 * The entity given to the constructor is kept in the arguments, so a fragment recreated by the system
 * through the no-argument constructor shows it again.
 */
class MaterialGetResultFragment() : BaseExoVideoPlayerFragment<FragmentMaterialGetResultBinding>() {
    /**
     * Read on first use, so arguments must already hold a ParserRecordEntity under "entity";
     * requireArguments throws when no arguments are set.
     */
    private val entity by lazy { requireArguments().getSerializable("entity") as ParserRecordEntity }

    /**
     * Stores the entity in the arguments bundle rather than a field, so the no-argument
     * constructor path can read it back through the lazy property.
     */
    constructor(entity: ParserRecordEntity) : this() {
        arguments = Bundle().apply { putSerializable("entity", entity) }
    }

    override fun onInitView(
        savedInstanceState: Bundle?,
        viewBinding: FragmentMaterialGetResultBinding,
        activity: FragmentActivity
    ) {
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.btnSave.setOnClickListener {
            var ext = ".mp4"
            val name = "视频${entity.title}$ext"
            // Login is checked before VIP, so a logged-out user only sees the login prompt; answer
            // 0 opens LogInActivity.
            if (!UserHelper.isLogin()) {
                MyDialog.showDialog("请先登录哦", requireContext()) { which ->
                    if (which == 0) {
                        LogInActivity.startActivity(requireContext())
                    }
                }
                return@setOnClickListener
            }
            // Reached only when logged in; answer 0 on the VIP dialog opens BuyVipActivity.
            if (!UserHelper.isVip()) {
                MyVipDialog.showDialog(AppConfig.vipHint, requireContext()) {
                    if (it == 0) BuyVipActivity.startSelf(requireContext())
                }
                return@setOnClickListener
            }
            saveVideo()
        }
        binding.btnCopyTitle.setOnClickListener {
            // Copies what the title view currently shows, which setUrlAndTitle filled from
            // entity.title.
            Utils.putTextIntoClip(requireActivity(),binding.text.text.toString())
            PopTip.show("已复制").iconSuccess()
        }
        // Same login-then-VIP gate as the save button, in the same order.
        binding.btnCopyLink.setOnClickListener {
            if (!UserHelper.isLogin()) {
                MyDialog.showDialog("请先登录哦", requireContext()) { which ->
                    if (which == 0) {
                        LogInActivity.startActivity(requireContext())
                    }
                }
                return@setOnClickListener
            }
            if (!UserHelper.isVip()) {
                MyVipDialog.showDialog(AppConfig.vipHint, requireContext()) {
                    if (it == 0) BuyVipActivity.startSelf(requireContext())
                }
                return@setOnClickListener
            }
            Utils.putTextIntoClip(requireActivity(),binding.tvLink.text.toString())
            PopTip.show("已复制").iconSuccess()
        }
        binding.btnDownAudio.setOnClickListener {
        }

        // The player and the fullscreen button are set up before setUrlAndTitle hands the URL to
        // the player.
        initializePlayerAndFullscreen()
        // No audio argument is passed, so audio defaults to "" and both audio views end up hidden.
        setUrlAndTitle(entity.url, entity.title)
        // Shows the address the user entered, while the player gets the parsed url.
        binding.tvLink.text = entity.originalUrl
    }


    /**
     * 保存视频
     */
    fun saveVideo() {
        // Queues entity.url through the download helper, then offers a snackbar action that opens
        // DownloadActivity2.
        AriaDownloadHelper.downloadVideo(requireContext(),entity.url)
        Snackbar.make(binding.root,"已添加到下载列表",Snackbar.LENGTH_LONG)
            .setAction("前往") {
                startActivity(Intent(requireActivity(), DownloadActivity2::class.java))
            }
            .show()
    }

    private fun initializePlayerAndFullscreen() {
        initializePlayer()
        setupFullscreenButton()
    }

    /**
     * An empty audio string hides both llAudio and btnDownAudio, and any other value shows them.
     * For example, the call in onInitView leaves audio as "", so both views become GONE.
     */
    private fun setUrlAndTitle(url: String, title: String, audio: String = "") {
        setVideoUrl(url)
        binding.text.setText(title)
        if (audio.isEmpty()) {
            binding.llAudio.visibility = View.GONE
            binding.btnDownAudio.visibility = View.GONE
        } else {
            binding.llAudio.visibility = View.VISIBLE
            binding.btnDownAudio.visibility = View.VISIBLE
        }
    }

    /**
     * Hands the base class the toolbar view from this layout.
     */
    override fun getToolbar(): View {
        return binding.toolbar
    }

    /**
     * Hands the base class the PlayerView that setVideoUrl plays into.
     */
    override fun getPlayerView(): PlayerView {
        return binding.playerView
    }

    override fun lazyLoad() {

    }


}
