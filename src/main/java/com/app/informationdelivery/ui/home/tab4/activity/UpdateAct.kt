/*
 * An activity that shows the installed app version and, on request, checks the server for a newer
 * build, then downloads and installs it. When the version text is tapped, versionUpdate runs
 * inside a dialog-bound scope. Its result sets apkUrl and is compared against currentVersion,
 * which getAppVersionName fills during iniView. A mismatch opens an update dialog whose confirm
 * action calls downLoadApk. That method fetches the file with progress shown in llProgress, then
 * hands it to installApk. apkUrl must be assigned before downLoadApk reads it, which the click
 * handler guarantees.
 */
package com.app.informationdelivery.ui.home.tab4.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.core.content.FileProvider
import com.app.informationdelivery.databinding.ActUpdateBinding
import com.drake.net.Get
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.elvora.api.versionUpdate
import com.elvora.base.BaseActivity
import com.elvora.bean.BaseBean
import com.elvora.bean.DataListBean
import com.elvora.extension.commonDialog
import com.elvora.extension.gone
import com.elvora.extension.onClick
import com.elvora.extension.saveSuccessDialog
import com.elvora.extension.toast
import com.elvora.extension.visible
import java.io.File

class UpdateAct : BaseActivity<ActUpdateBinding>() {
    override fun getViewBinding() = ActUpdateBinding.inflate(layoutInflater)
    override fun title(): String = "版本升级"
    private var baseBean: BaseBean<DataListBean>? = null
    override fun iniView() {
        binding.apply {
            getAppVersionName()
        }
    }

    override fun onClick() {
        binding.tvCheckVersion.onClick {
            scopeDialog {
                var bean = versionUpdate()
                // Everything below runs only when result is "0". Any other result ends the check
                // silently, with no toast or dialog.
                if (bean.result == "0") {
                    apkUrl = bean.url.toString()
                    // This is plain string inequality, not an ordering check. A server version
                    // that is older than the installed one still triggers the update dialog.
                    if (currentVersion != bean.version) {
                        // Type "0" passes a decline label. Any other type passes null in its
                        // place, so only the confirm action is offered.
                        if (bean.type == "0") {
                            commonDialog("版本更新", bean.content.toString(), "暂不更新", "立即更新", { }, {
                                downLoadApk()
                            })
                        } else {
                            commonDialog("版本更新", bean.content.toString(), null, "立即更新", { }, {
                                downLoadApk()
                            })
                        }
                    } else {
                        toast("当前已是最新版本")
                    }
                }
            }
        }
    }

    private var currentVersion = ""
    private var apkUrl = ""
    private fun downLoadApk() {
        binding.apply {
            llProgress.visible()
            scopeNetLife {
                scopeNetLife {
                    val file = Get<File>(apkUrl) {
                        val fileName = apkUrl.substring(apkUrl.lastIndexOf("/", apkUrl.lastIndexOf("")) + 1)
                        setDownloadFileName("${fileName}.apk")
                        setDownloadDir(getFilesPath(this@UpdateAct))
                        Log.e("-------------", "downloadData: ${filesDir.path}")
                        // The download is checked against an MD5 value as part of the request. If
                        // the check fails, await throws, and neither the success dialog nor the
                        // install step runs.
                        setDownloadMd5Verify()
                        addDownloadListener(object : ProgressListener() {
                            override fun onProgress(p: Progress) {
                                // Progress callbacks may come off the main thread, so the UI
                                // update is posted to the seek bar's view.
                                binding.seekBar.post {
                                    val progress = p.progress()
                                    seekBar.progress = progress
                                    tvProgress.text = "下载进度: " + progress + "% " + "下载速度: " + p.speedSize() + "     \n\n文件大小: " + p.totalSize() + "  已下载: " + p.currentSize() + "  剩余大小: " + p.remainSize() + "\n\n已使用时间: " + p.useTime() + "  剩余时间: " + p.remainTime()
                                }
                            }
                        })
                    }.await()
                    // These steps run only after await returns a completed file.
                    saveSuccessDialog("下载成功")
                    llProgress.gone()
                    installApk(file)
                }
            }
        }
    }

    private fun installApk(file: File) {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = Intent.ACTION_VIEW
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority string must match a FileProvider declared for this app, or
            // getUriForFile throws.
            val uri = FileProvider.getUriForFile(this, "com.app.informationdelivery.filepaths", file)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
        startActivity(intent)
    }

    private fun getFilesPath(context: Context): String {
        // The app-specific external directory is used when external storage is mounted or not
        // removable. Otherwise the download goes to internal filesDir.
        return if ((Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
                        || !Environment.isExternalStorageRemovable())
            ) {
                context.getExternalFilesDir(null)?.path!!
            } else {
                context.filesDir.path
            }
    }

    private fun getAppVersionName() {
        val pm = packageManager
        var pi: PackageInfo? = null
        try {
            pi = pm.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // The versionName stored here is the value the click handler compares against the server's
        // version.
        currentVersion = pi!!.versionName
        binding.tvVersion.text = "当前版本：$currentVersion"
    }
}
