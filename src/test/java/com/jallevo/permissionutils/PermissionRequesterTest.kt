/*
 * Before each test, the package info is set to declare CAMERA and RECORD_AUDIO, which lets
 * PermissionHelper tell declared permissions from undeclared ones. The tests cover refusal of
 * undeclared or empty requests, an immediate grant when the permission is already held, and the
 * launch of PermissionActivity for only the missing permissions. The activity's answer is then fed
 * back through onRequestPermissionsResult.
 */
package com.jallevo.permissionutils

import android.Manifest
import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The permission rules of PermissionRequester and the request flow through PermissionActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionRequesterTest {

    private lateinit var application: Application

    @Before
    fun declarePermissions() {
        application = RuntimeEnvironment.getApplication()
        // Robolectric's package info stands for the manifest here; only these two permissions
        // count as declared.
        shadowOf(application.packageManager).getInternalMutablePackageInfo(application.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    @Test
    fun undeclaredOrNoPermissionIsRefused() {
        try {
            // READ_CONTACTS is not declared, so the call throws IllegalStateException, and the
            // message must name the permission.
            PermissionHelper.with(application).permission(Manifest.permission.READ_CONTACTS)
            fail("an undeclared permission must be refused")
        } catch (e: IllegalStateException) {
            assertTrue(e.message!!.contains(Manifest.permission.READ_CONTACTS))
        }
        try {
            // An empty request also throws IllegalStateException; its message is not checked.
            PermissionHelper.with(application).permission()
            fail("a request without permissions must be refused")
        } catch (e: IllegalStateException) {
        }
    }

    @Test
    fun heldPermissionIsGrantedWithoutAsking() {
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        var granted: List<String>? = null
        PermissionHelper.with(application).permission(Manifest.permission.CAMERA)
            .onGranted { granted = it }
            .onDenied { fail("nothing is denied") }
            .request()
        // The callbacks may be posted to the main looper, so it is idled before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Manifest.permission.CAMERA), granted)
        // A held permission is granted without any activity being started.
        assertEquals(null, shadowOf(application).nextStartedActivity)
    }

    @Test
    fun missingPermissionIsAskedThroughPermissionActivity() {
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        var denied: List<String>? = null
        PermissionHelper.with(application)
            .permissions(arrayOf(Manifest.permission.CAMERA), arrayOf(Manifest.permission.RECORD_AUDIO))
            .onGranted { fail("RECORD_AUDIO is not held") }
            .onDenied { denied = it }
            .request()

        // Only the missing permission is asked for.
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, intent.component!!.className)
        // PermissionActivity gets the permissions to ask for through the KEY_INPUT_PERMISSION
        // string array extra.
        val asked = intent.getStringArrayExtra("KEY_INPUT_PERMISSION")!!.toList()
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked)

        // The user refuses: the screen answers and the request reports the denied permission.
        val activity = Robolectric.buildActivity(PermissionActivity::class.java, intent).create().get()
        // Request code 1 with −1, PackageManager.PERMISSION_DENIED, stands for the user refusing.
        activity.onRequestPermissionsResult(1, asked.toTypedArray(), intArrayOf(-1))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), denied)
        // Once it has answered, the activity finishes itself.
        assertTrue(activity.isFinishing)
        // From a context that is not an activity, a denied permission cannot be asked again.
        assertTrue(PermissionHelper.hasAlwaysDeniedPermission(application, denied!!))
    }
}
