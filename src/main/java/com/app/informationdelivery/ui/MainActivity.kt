/*
 * Hosts the app's four-tab home screen and connects app-wide events to it. iniView starts a
 * version check, loads the message badge and the user profile, sets up SDKs, and subscribes to
 * channel and RxManager events that refresh data, switch tabs, or raise a single login prompt at a
 * time, guarded by hasDialog. onClick builds the tab bar from fragments and shows tabIndex. When
 * the server reports a different version, downLoadApk downloads the file with live progress into
 * the layout, then installApk passes it to the system installer, using FileProvider on Android 7.0
 * and above.
 */
package com.app.informationdelivery.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StrictMode
import android.util.Log
import androidx.core.content.FileProvider
import cn.jpush.android.api.JPushInterface
import com.app.informationdelivery.R
import com.app.informationdelivery.app.App
import com.app.informationdelivery.databinding.ActivityMainBinding
import com.app.informationdelivery.ext.getUser_id
import com.app.informationdelivery.ext.setUser_category_id
import com.app.informationdelivery.ext.setUser_category_name
import com.app.informationdelivery.ext.setUser_fans_count
import com.app.informationdelivery.ext.setUser_follow_count
import com.app.informationdelivery.ext.setUser_icon
import com.app.informationdelivery.ext.setUser_id
import com.app.informationdelivery.ext.setUser_name
import com.app.informationdelivery.ext.setUser_phone
import com.app.informationdelivery.ui.home.PublishDynamicAct
import com.app.informationdelivery.ui.home.tab1.fragment.Tab1Fragment
import com.app.informationdelivery.ui.home.tab2.fragment.Tab2Fragment
import com.app.informationdelivery.ui.home.tab3.fragment.Tab3Fragment
import com.app.informationdelivery.ui.home.tab4.fragment.Tab4Fragment
import com.app.informationdelivery.utils.LoginManager
import com.drake.channel.receiveEvent
import com.drake.net.Get
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.elvora.api.getcustomerdetail
import com.elvora.api.messagecount
import com.elvora.api.versionUpdate
import com.elvora.base.BaseActivity
import com.elvora.base.RxManager
import com.elvora.extension.commonDialog
import com.elvora.extension.gone
import com.elvora.extension.saveSuccessDialog
import com.elvora.extension.setFirstOpen
import com.elvora.extension.start
import com.elvora.extension.visible
import java.io.File

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Set when a login prompt opens, so repeated token or not-logged-in events don't stack
     * dialogs; only the "tag_dialog_dismiss" event clears it.
     */
    private var hasDialog = false
    /**
     * Tab chosen through "tag_main_index"; onClick also reads it when building the bar, so an
     * index set before then becomes the initial tab.
     */
    private var tabIndex = 0
    /**
     * Holds the "tokenException" subscription until onDestroy clears it.
     */
    private val rxManager = RxManager()

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun iniView() {
        // Reads the installed version name and then calls getUpdateData, so the update check runs
        // only after currentVersion is set.
        getAppVersionName()
        getMessageCount()
        receiveEvent<String>("tag_refresh_message_count"){
            getMessageCount()
        }
        initSdk()
        // Shows the same prompt as "tag_unLogin_tips"; confirming calls LoginManager.logout.
        rxManager.on("tokenException"){
            if (!hasDialog) {
                hasDialog = true
                this@MainActivity.commonDialog("温馨提示","请先登录","取消","去登录", onConfirm = {
                    LoginManager.logout(this@MainActivity)
                })
            }
        }
        receiveEvent<String>("tag_dialog_dismiss"){
            hasDialog = false
        }
        receiveEvent<String>("tag_unLogin_tips") {
            if (!hasDialog) {
                hasDialog = true
                this@MainActivity.commonDialog("温馨提示","请先登录","取消","去登录", onConfirm = {
                    LoginManager.logout(this@MainActivity)
                })
            }
        }
        receiveEvent<String>("tag_refresh_user_info"){
            getUserDetail()
        }

        // Updates both the shown fragment and the highlighted tab, so the two stay in step.
        receiveEvent<Int>("tag_main_index"){
            tabIndex = it
            binding.appTabBar.show(tabIndex)
            binding.appTabBar.setTab(tabIndex)

        }
        getUserDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the rxManager subscriptions so the token handler stops running once this
        // activity is gone.
        rxManager.clear()
    }
    /**
     * Compared as a plain string with the server's version, so any difference triggers the update
     * dialog, not only a higher version.
     */
    private var currentVersion = ""
    private fun getAppVersionName(){
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        currentVersion = packageInfo!!.versionName
        getUpdateData()
    }
    /**
     * Set by getUpdateData and read later by downLoadApk, so a download has a URL only after a
     * successful update check.
     */
    var apkUrl = ""
    private fun getUpdateData() {
        scopeDialog{
            val bean = versionUpdate()
            if (bean.result == "0"){
                apkUrl = bean.url.toString()
                if (currentVersion != bean.version){
                    // When type is "0" the dialog also offers a decline button; otherwise it shows
                    // only the confirm button, which starts the download.
                    if (bean.type == "0"){
                        this@MainActivity.commonDialog("版本更新","${bean.content}","暂不更新","立即更新", onConfirm = {
                            downLoadApk()
                        })
                    }else{
                        this@MainActivity.commonDialog("版本更新","${bean.content}", confirm = "立即更新", onConfirm = {
                            downLoadApk()
                        })
                    }

                }
            }
        }

    }

    fun downLoadApk(){
        binding.apply {
            llProgress.visible()
            scopeNetLife {
                scopeNetLife {
                    val file = Get<File>(apkUrl) {
                        // lastIndexOf("") returns the string length, so the slash search starts
                        // from the end; for "x/y/app-1.2" this yields "app-1.2", and the next line
                        // appends ".apk".
                        val fileName = apkUrl.substring( apkUrl.lastIndexOf("/", apkUrl.lastIndexOf(""))+1)
                        setDownloadFileName(fileName+".apk")
                        // Saves to the directory chosen by getFilesPath below.
                        setDownloadDir(getFilesPath(this@MainActivity)!!)
                        Log.e("-------------","downloadData: "+filesDir.path)
                        setDownloadMd5Verify()
                        addDownloadListener(object : ProgressListener() {
                            override fun onProgress(p: Progress) {
                                // View.post queues these UI updates onto the view's UI thread,
                                // whichever thread reports progress.
                                binding.seekBar.post {
                                    val progress = p.progress()
                                    seekBar.progress = progress
                                    tvProgress.text =
                                        "下载进度: $progress% " +
                                                "下载速度: ${p.speedSize()}     \n" +
                                                "\n" +
                                                "文件大小: ${p.totalSize()}  已下载: ${p.currentSize()}  剩余大小: ${p.remainSize()}" +
                                                "\n" +
                                                "\n" +
                                                "已使用时间: ${p.useTime()}  剩余时间: ${p.remainTime()}"

                                }
                            }
                        })
                    }.await()
                    // Runs only after await has returned the finished file; it then hides the
                    // progress panel and starts installation.
                    saveSuccessDialog(this@MainActivity,"下载成功")
                    llProgress.gone()
                    installApk(file)
                }
            }
        }
    }
    fun getFilesPath(context: Context): String? {
        // Uses the app-specific external files directory when external storage is mounted or not
        // removable; otherwise it uses internal filesDir.
        val path: String?
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
            || !Environment.isExternalStorageRemovable()
        ) {
            path = context.getExternalFilesDir(null)?.path!!
        } else {
            path = context.filesDir.path
        }
        return path
    }
    /**
     * Builds an ACTION_VIEW intent with the APK MIME type so the system package installer opens
     * the file; FLAG_ACTIVITY_NEW_TASK lets it start as its own task.
     */
    fun installApk(file: File){
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = Intent.ACTION_VIEW

        //Android 7.0以上要通过FileProvider将File转化为Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            val apkUri = FileProvider.getUriForFile(
                this,
                "com.app.informationdelivery.filepaths",
                file
            )
            // Assigning flags replaces any earlier ones, so the read-permission grant has to be
            // added after this assignment.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            intent.setDataAndType(
                apkUri,
                "application/vnd.android.package-archive"
            )
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
        startActivity(intent);
    }

    /**
     * Runs App setup, records through setFirstOpen(false) that the first launch has passed, and
     * installs a VM StrictMode policy built from a fresh builder.
     */
    private fun initSdk() {
        App.init(this)
        App.initSdk()
        setFirstOpen(false)
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }

    /**
     * Copies the fetched profile fields into the stored user values through the ext setters; runs
     * at startup and again on "tag_refresh_user_info".
     */
    private fun getUserDetail() {
        scopeNetLife {
            val bean = getcustomerdetail()
            if (bean.result == "0"){
                setUser_id(bean.id)
                setUser_icon(bean.image.toString())
                setUser_phone(bean.phone)
                setUser_name(bean.name.toString())
                setUser_follow_count(bean.guanzhucount)
                setUser_fans_count(bean.fensicount)
                setUser_category_name(bean.fenleiname.toString())
                setUser_category_id(bean.fenleiid.toString())
                // Registers the stored user id as the push alias; the sequence argument is the
                // current time in milliseconds cast to Int.
                JPushInterface.setAlias(this@MainActivity, System.currentTimeMillis().toInt(), getUser_id())

            }
        }
    }

    /**
     * Adds the four tab fragments in this order and commits them into R.id.container; the bar's
     * release button opens PublishDynamicAct.
     */
    override fun onClick() {
        binding.apply {
            appTabBar.add(Tab1Fragment())
            appTabBar.add(Tab2Fragment())
            appTabBar.add(Tab3Fragment())
            appTabBar.add(Tab4Fragment())
            appTabBar.commit(supportFragmentManager,R.id.container)
            appTabBar.setOnReleaseClickListener {
                start(PublishDynamicAct::class.java)
            }
            binding.appTabBar.show(tabIndex)
            binding.appTabBar.setTab(tabIndex)
        }
    }

    private fun getMessageCount() {
        scopeNetLife {
            val bean = messagecount()
            if(bean.result=="0"){
                // The badge shows the sum of the three counts; for example xxcount 2, jubaocount 0
                // and dongtaicount 3 give 5.
                var allCount = 0
                allCount += bean.xxcount
                allCount += bean.jubaocount
                allCount += bean.dongtaicount
                binding.appTabBar.setMessageCount(allCount)
            }
        }
    }

    /**
     * BaseActivity hooks: exit is allowed, the top bar is hidden and no start padding is applied.
     */
    override fun isCanExit(): Boolean {
        return true
    }

    override fun topBarHide(): Boolean {
        return true
    }
    override fun startPadding(): Boolean {
        return false
    }
}
