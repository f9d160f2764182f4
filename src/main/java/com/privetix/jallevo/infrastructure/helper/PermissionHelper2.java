/*
 * Wraps Android runtime-permission checks and requests for recording, camera, video editing and
 * storage. Each check-and-request method reads the current grant state, asks the system only for
 * what is missing, and returns the state from before the request. The user's answer arrives later
 * through the activity's permission-result callback under the given request code. The recording,
 * camera and edit-video overloads fall back to DEFAULT_PERMISSION_REQUEST and funnel into
 * checkMultiPermissionAndRequest. isHasRecordAudioPermission instead probes the microphone by
 * starting a real AudioRecord with the static audio settings.
 */
package com.privetix.jallevo.infrastructure.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper2 {

	public static final String RECORD_SCREEN_PERMISSION[] = { 
		Manifest.permission.RECORD_AUDIO,
		Manifest.permission.WRITE_EXTERNAL_STORAGE,
	};

	public static final String RECORD_CAMERA_PERMISSION[] = { Manifest.permission.RECORD_AUDIO,
			Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA };
	public static final String EDIT_VIDEO_PERMISSION[] = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
	/**
	 * Equal to REQUEST_CAMERA, so a result callback with code 1 cannot tell which of the two flows
	 * asked.
	 */
	public static final int DEFAULT_PERMISSION_REQUEST = 1;

	/**
	 * Audio settings shared by the microphone probe; changing them changes what
	 * isHasRecordAudioPermission opens.
	 */
	public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

	public static int audioSource = MediaRecorder.AudioSource.MIC;

	public static int sampleRateInHz = 44100;

	public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;

	/**
	 * Overwritten on every probe with the minimum buffer size for the current settings.
	 */
	public static int bufferSizeInBytes = 0;
	
	public static final int REQUEST_CAMERA = 1;
	
	public static final int REQUEST_EXTERNAL_READ = 2;
	
	public static final int REQUEST_EXTERNAL_WRITE = 3;
	
	public static final String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
	
	public static final String[] PERMISSIONS_EXTERNAL_WRITE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
	
	/**
	 * READ_EXTERNAL_STORAGE exists from API 16 (JELLY_BEAN) onward, which is why
	 * checkReadStoragePermission skips the check below that level.
	 */
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	public static final String[] PERMISSIONS_EXTERNAL_READ = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

	public static boolean checkPermission(Context context, String permission) {
		return (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
	}

	public static boolean isHasRecordAudioPermission(Context context) {
		// The probe tests whether recording actually starts rather than reading the grant state.
		// It therefore returns false whenever the recorder does not reach the recording state,
		// whatever the cause.
		bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);

		AudioRecord audioRecord = new AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat,
				bufferSizeInBytes);
		try {
			audioRecord.startRecording();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		// The recorder is released on both outcomes, so the microphone is not left held.
		if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
			audioRecord.release();
			return false;
		}
		audioRecord.stop();
		audioRecord.release();

		return true;
	}
	
	public static boolean checkReadStoragePermission(Activity activity) {
		int currentapiVersion = android.os.Build.VERSION.SDK_INT;	
		if(currentapiVersion<16){
			return true;
		}
		
		boolean permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
		
		// The return value is the state before the request, so a caller must wait for the result
		// callback with REQUEST_EXTERNAL_READ before retrying.
		if (!permission) {
			ActivityCompat.requestPermissions(
	                activity,
	                PERMISSIONS_EXTERNAL_READ,
	                REQUEST_EXTERNAL_READ
	        );
		}
		
		return permission;
	}
	
	public static boolean checkWriteStoragePermission(Activity activity) {
		boolean permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
		
		if (!permission) {
			ActivityCompat.requestPermissions(
	                activity,
	                PERMISSIONS_EXTERNAL_WRITE,
	                REQUEST_EXTERNAL_WRITE
	        );
		}
		
		return permission;
	}
	
	public static boolean checkCameraPermission(Activity activity) {

		// Only CAMERA is checked, but when it is missing, both entries of PERMISSIONS_CAMERA
		// (camera and external write) are requested.
		boolean permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
		
		if (!permission) {
			ActivityCompat.requestPermissions(
	                activity,
	                PERMISSIONS_CAMERA,
	                REQUEST_CAMERA
	        );
		}
		
		return permission;
	}

	public static boolean checkAndRequestRecordBarPermission(Activity activity) {
		return checkAndRequestRecordBarPermission(activity, DEFAULT_PERMISSION_REQUEST);
	}

	public static boolean checkAndRequestRecordBarPermission(Activity activity, int permissionRequest) {
		return checkMultiPermissionAndRequest(activity, permissionRequest, RECORD_SCREEN_PERMISSION);
	}

	public static boolean checkAndRequestRecordCameraPermission(Activity activity) {
		return checkAndRequestRecordCameraPermission(activity, DEFAULT_PERMISSION_REQUEST);
	}

	public static boolean checkAndRequestRecordCameraPermission(Activity activity, int permissionRequest) {
		return checkMultiPermissionAndRequest(activity, permissionRequest, RECORD_CAMERA_PERMISSION);
	}
	
	public static boolean checkAndRequestEditVideoPermission(Activity activity) {
		return checkAndRequestEditVideoPermission(activity, DEFAULT_PERMISSION_REQUEST);
	}
	
	public static boolean checkAndRequestEditVideoPermission(Activity activity, int permissionRequest) {
		return checkMultiPermissionAndRequest(activity, permissionRequest, EDIT_VIDEO_PERMISSION);
	}

	public static boolean checkPermissionAndRequest(Activity activity, String permission) {
		return checkPermissionAndRequest(activity, permission, DEFAULT_PERMISSION_REQUEST);
	}

	public static boolean checkPermissionAndRequest(Activity activity, String permission, int permissionRequest) {
		boolean permitted = checkPermission(activity, permission);
		if (!permitted) {
			ActivityCompat.requestPermissions(activity, new String[] { permission }, permissionRequest);
		}

		return permitted;
	}

	public static boolean checkMultiPermissionAndRequest(Activity activity, String... permissionArray) {
		return checkMultiPermissionAndRequest(activity, DEFAULT_PERMISSION_REQUEST, permissionArray);
	}

	public static boolean checkMultiPermissionAndRequest(Activity activity, int permissionRequest,
			String... permissionArray) {
		// An empty array returns false without asking, whereas the List overload below treats null
		// or an empty list as all granted.
		if (permissionArray.length <= 0) {
			return false;
		}

		List<String> requestPermissionList = new ArrayList<>();
		boolean allPermissionIsPermitted = true;
		// Only denied permissions are collected, so one system request covers them all. For
		// example, with RECORD_CAMERA_PERMISSION and audio already granted, storage and camera are
		// requested and false is returned.
		for (String permission : permissionArray) {
			boolean isPermitted = checkPermission(activity, permission);
			if (!isPermitted) {
				allPermissionIsPermitted = false;
				requestPermissionList.add(permission);
			}
		}

		if (!allPermissionIsPermitted) {
			ActivityCompat.requestPermissions(activity, requestPermissionList.toArray(new String[requestPermissionList.size()]), permissionRequest);
		}

		return allPermissionIsPermitted;
	}

	public static boolean checkMultiPermissionAndRequest(Activity activity, List<String> permissionList, int permissionRequest) {
		if (null == permissionList) {
			return true;
		}

		List<String> requestPermissionList = new ArrayList<>();
		boolean allPermissionIsPermitted = true;
		for (String permission : permissionList) {
			boolean isPermitted = checkPermission(activity, permission);
			if (!isPermitted) {
				allPermissionIsPermitted = false;
				requestPermissionList.add(permission);
			}
		}

		if (!allPermissionIsPermitted) {
			ActivityCompat.requestPermissions(activity, requestPermissionList.toArray(new String[requestPermissionList.size()]), permissionRequest);
		}

		return allPermissionIsPermitted;
	}

	public static boolean checkMultiPermissionAndRequest(Activity activity, List<String> permissionList) {
		return checkMultiPermissionAndRequest(activity, permissionList, DEFAULT_PERMISSION_REQUEST);
	}
}
