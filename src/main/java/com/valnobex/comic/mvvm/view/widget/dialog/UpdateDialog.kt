/*
 * Shows an app-update dialog for the version held in Constant.config and walks it through four
 * layouts: forced or prompted update, downloading, and downloaded. On start it picks the forced or
 * prompt layout from the version type, then switches to the downloaded layout if a matching apk
 * already sits in the app's external downloads folder. Button clicks either install that cached
 * apk or delete it and start a download. The download callbacks drive the progress bar and then
 * launch the installer. upgradeStatus is the single place that swaps group visibility and the
 * upgrade button text.
 */
package com.valnobex.comic.mvvm.view.widget.dialog

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import com.melvitix.tools.base.BaseDialogFragment
import com.melvitix.tools.utils.DownloadUtils
import com.melvitix.tools.utils.FileUtils
import com.valnobex.comic.R
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.DialogVersionBinding
import com.valnobex.comic.mvvm.view.utils.APKUtil
import com.valnobex.comic.mvvm.view.utils.copyToClipboard
import java.io.File

class UpdateDialog : BaseDialogFragment<DialogVersionBinding>(),
    View.OnClickListener {

    override val inflate: (LayoutInflater) -> DialogVersionBinding = DialogVersionBinding::inflate

    /**
     * Captured once when the dialog is constructed, so later changes to the config do not reach
     * this instance.
     */
    private val version = Constant.config.version
    /**
     * Starts with a slash and is appended to the downloads directory; a null versionName is
     * concatenated as the text "null".
     */
    private val apkName = "/kkmh-" + version?.versionName + ".apk"
    private fun getApkFile(): File {
        return File(
            FileUtils.getExternalFilesDir(
                requireActivity(),
                Environment.DIRECTORY_DOWNLOADS
            ), apkName
        )
    }

    // A downloaded apk is only reused when its size matches the announced one
    private fun checkApk(): Boolean {
        // A null version or apkSize makes the size comparison false, so nothing is reused.
        return getApkFile().exists() && getApkFile().length() == version?.apkSize
    }


    override fun init() {
        version?.apply {
            binding.tvTitle.text = title
            binding.tvTitleSub.text = subtitle
            binding.tvContent.text = content

            // Type 2 disables back-press and outside-touch cancelling through the base class and
            // shows the forced layout.
            if (version.type == 2) {
                setDialogCancelable_2(false)
                setCanceledOnTouchOutside_2(false)
                upgradeStatus(Upgrade.FORCE_UPDATE.value)
            } else {
                upgradeStatus(Upgrade.PROMPT_UPDATE.value)
            }

            // Runs after the type branch, so a valid cached apk overrides either layout.
            if (checkApk()) {
                upgradeStatus(Upgrade.DOWNLOADED.value)
            }
        }
    }

    override fun setListeners() {
        binding.tvUpgrade.setOnClickListener(this)
        binding.tvNotUpgrade.setOnClickListener(this)
        binding.tvNowUpgrade.setOnClickListener(this)

        binding.copy.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_upgrade -> {
                // The same size check as in init; a file that has vanished or is incomplete since
                // then falls through to a fresh download.
                if (checkApk()) {
                    APKUtil.install(requireActivity(), getApkFile())
                } else {
                    val absolutePath = getApkFile().absolutePath
                    // The stale or partial file is removed first, so the next size check only sees
                    // what the new download writes.
                    FileUtils.delete(absolutePath)

                    binding.tvUpgrade.text = requireActivity().getString(R.string.now_update)
                    upgradeStatus(Upgrade.UPDATING.value)
                    version?.url?.let {
                        download(it)
                    }
                }
            }
            // Only offered in the prompt layout; forced updates hide this button.
            R.id.tv_not_upgrade -> dismiss()
            // Unlike tv_upgrade, this path skips the cache check and always downloads.
            R.id.tv_now_upgrade -> {
                upgradeStatus(Upgrade.UPDATING.value)
                version?.url?.let {
                    download(it)
                }
            }
            // Copies the link to the clipboard and also opens it with any app that handles
            // ACTION_VIEW.
            R.id.copy -> {
                copyToClipboard("https://at.umtrack.com/H1rauC")
                val uri = Uri.parse("https://at.umtrack.com/H1rauC")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    }


    private fun download(url: String) {

        FileUtils.getExternalFilesDir(requireActivity(), Environment.DIRECTORY_DOWNLOADS)

        val downloadUtils = DownloadUtils(requireActivity(), url, apkName)
            .setOnPrepare {
                // Download callbacks can arrive after the dialog is dismissed or its view
                // destroyed; binding would fail then, so each callback returns early.
                if (!isAdded || view == null) return@setOnPrepare

                binding.gUpdating.visibility = View.VISIBLE
                binding.gForceUpdate.visibility = View.GONE
                binding.gPromptUpdate.visibility = View.GONE

            }.setOnProgress {
                if (!isAdded || view == null) return@setOnProgress

                // Reasserts the downloading layout on every tick, so the progress views stay
                // visible whatever layout was shown before.
                upgradeStatus(Upgrade.UPDATING.value)
                binding.pv.setPosition(it)
                // The progress value is shown as a whole percent, e.g. 42 becomes "42%".
                binding.tvProgress.text = "$it%"
            }
            .setOnSuccess {
                if (!isAdded || view == null) return@setOnSuccess
                upgradeStatus(Upgrade.DOWNLOADED.value)
                APKUtil.install(requireActivity(), getApkFile())

                // A forced update (type 2) stays on screen after the installer is launched; every
                // other type closes.
                if (!(version != null && version.type == 2)) {
                    dismiss()
                }
            }
        downloadUtils.download()
    }

    /**
     * Each known value shows exactly one of the four groups and hides the rest; an unknown value
     * changes nothing.
     */
    private fun upgradeStatus(value: Int) {
        when (value) {
            Upgrade.FORCE_UPDATE.value -> {
                binding.gForceUpdate.visibility = View.VISIBLE
                binding.gPromptUpdate.visibility = View.GONE
                binding.gUpdating.visibility = View.GONE
                binding.gDownloaded.visibility = View.GONE

                binding.tvUpgrade.text = "立即升级"
            }
            Upgrade.PROMPT_UPDATE.value -> {
                binding.gForceUpdate.visibility = View.GONE
                binding.gPromptUpdate.visibility = View.VISIBLE
                binding.gUpdating.visibility = View.GONE
                binding.gDownloaded.visibility = View.GONE

                binding.tvUpgrade.text = "立即升级"
            }
            Upgrade.UPDATING.value -> {
                binding.gForceUpdate.visibility = View.GONE
                binding.gPromptUpdate.visibility = View.GONE
                binding.gUpdating.visibility = View.VISIBLE
                binding.gDownloaded.visibility = View.GONE

                binding.tvUpgrade.text = "立即升级"
            }
            Upgrade.DOWNLOADED.value -> {
                binding.gForceUpdate.visibility = View.GONE
                binding.gPromptUpdate.visibility = View.GONE
                binding.gUpdating.visibility = View.GONE
                binding.gDownloaded.visibility = View.VISIBLE

                // Only the downloaded state relabels the button for installing; the three other
                // states share the upgrade label.
                binding.tvUpgrade.text = "立即安装"
            }
        }
    }


    /**
     * These values are local layout states and are separate from the numeric version.type codes
     * checked in init.
     */
    enum class Upgrade(val value: Int) {
        FORCE_UPDATE(0),
        PROMPT_UPDATE(1),
        UPDATING(2),
        DOWNLOADED(3);

        fun value(): Upgrade {
            return this
        }
    }
}
