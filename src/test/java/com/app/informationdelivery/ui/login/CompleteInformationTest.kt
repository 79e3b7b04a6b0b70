/*
 * Runs CompleteInformationAct in both its modes: after a first login, where a valid nickname and a
 * camera avatar lead on to the category choice, and with type "1", where it edits an existing
 * profile and closes. The camera is a fake activity registered for ACTION_IMAGE_CAPTURE, and its
 * answer is handed straight to the activity as a result carrying an 8x8 bitmap. Outcomes are
 * checked on the fake server's user record.
 */
package com.app.informationdelivery.ui.login

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.provider.MediaStore
import com.app.informationdelivery.AppTestBase
import com.app.informationdelivery.ui.home.tab1.activity.CustomRecyclerAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 7: the profile after first login (nickname rule, camera avatar uploaded) and editing it later. */
class CompleteInformationTest : AppTestBase() {
    @Test
    fun nicknameAndCameraAvatarThenCategory() {
        val uid = "900"
        server.users[uid] = fakeserver.User(uid, "13900000061")
        signIn(uid)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        // Registers an activity answering ACTION_IMAGE_CAPTURE with the DEFAULT category, so the
        // capture intent resolves under Robolectric's package manager.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("camera", "camera.Shoot"))
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("camera", "camera.Shoot"),
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })

        val a = launch(CompleteInformationAct::class.java)
        a.binding.imgHead.tap()
        a.textView("拍照").tap()
        val shot = shadowOf(a).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        // The bitmap travels under the data extra, as a camera returns a thumbnail when given no
        // output uri.
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        // The upload shows up as a stored file whose key starts with f and ends with .jpg; the
        // avatar URL later must point at /files/f on the same server.
        waitUntil("the upload") { synchronized(server) { server.files.keys.any { it.endsWith(".jpg") && it.startsWith("f") } } }

        while (shadowOf(app).nextStartedActivity != null) Unit // the camera intent, already answered
        // Tom 1 is refused for its space and digit, while Tom张三, mixing Latin and Chinese letters,
        // is accepted.
        a.binding.etName.type("Tom 1")
        a.binding.btnConfirm.tap()
        waitToast("昵称仅支持中英文输入，请检查")
        a.binding.etName.type("Tom张三")
        a.binding.btnConfirm.tap()
        // A valid profile opens the category screen with type 9.
        assertEquals(9, expect(CustomRecyclerAct::class.java).getIntExtra("type", 0))
        val user = server.users[uid]!!
        assertEquals("Tom张三", user.name)
        assertTrue(user.image!!.startsWith(server.url + "/files/f"))
    }

    @Test
    fun editProfileReturns() {
        signIn("2")
        // The type extra is the string "1", which opens the edit mode titled 编辑.
        val a = launch(CompleteInformationAct::class.java, Intent(app, CompleteInformationAct::class.java).putExtra("type", "1"))
        assertEquals("编辑", a.binding.tvTitle.text.toString())
        a.binding.etName.type("李四四")
        a.binding.btnConfirm.tap()
        // Saving is asynchronous, so the test polls the server for the new name and then waits for
        // the activity to finish.
        waitUntil("the new name") { server.users["2"]!!.name == "李四四" }
        waitClosed(a)
    }
}
