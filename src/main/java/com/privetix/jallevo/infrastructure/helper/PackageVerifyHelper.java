/*
 * Checks the signing certificate of a fixed package name. getSignInfo hashes the first signature
 * with MD5 and formats the digest as colon-separated uppercase hex through toHexString and
 * appendHexByte. It then requires both that string and the signature's hashCode to equal fixed
 * values. logCertificateMd5 separately parses raw bytes as an X.509 certificate and logs its
 * encoded form.
 */
package com.privetix.jallevo.infrastructure.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class PackageVerifyHelper {
	
	private Context context;
	
	private static final String TAG = "PackageVerifyHelper";
	
	public PackageVerifyHelper(Context context) {
		this.context = context;
	}
	
	/**
     * 将一个byte数值转换为两位16进制字符输出到缓冲区中
     * @param a - 待转换的字节
     * @param buf - 输出缓冲区
     */
	private void appendHexByte(byte a, StringBuffer buf) { 
		char[] Digit = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',  'B', 'C', 'D', 'E', 'F' };
	    // Masking before shifting drops the sign extension of the byte. For example, 0xAB (-85)
	    // gives a high nibble of 10 and a low nibble of 11, appended as "AB".
	    int b = (a & 0xf0) >> 4;  
	    int c = (a & 0xf);  
	    buf.append(Digit[b]);  
	    buf.append(Digit[c]);  
	}
	
	/** 
     * 将字节数组转换成以冒号分隔的16进制字符串
     * @param bytes 待取字节数组
     * @return String 代表字节数组的16进制字符串
     **/
	private String toHexString(byte[] bytes) { 
	    StringBuffer sb = new StringBuffer();  
	    int len = bytes.length;  
	 
	    for (int i = 0; i < len; i++) {  
	        appendHexByte(bytes[i], sb);    
	        // A colon separates bytes but never follows the last one, so a 16-byte MD5 digest
	        // yields 47 characters. An empty array yields an empty string.
	        if (i < len - 1) { 
	        	sb.append(":"); 
	        }
	    }  
	    
	    return sb.toString();  
	}
	
	public boolean getSignInfo() {
		PackageManager pm;
		String apkPackageName = "com.privetix.jallevo";
		boolean isPackageSafe = false;
		try {  
		    pm = context.getApplicationContext().getPackageManager();  
		    PackageInfo pi = pm.getPackageInfo(apkPackageName, PackageManager.GET_SIGNATURES);  
		    Signature sig = pi.signatures[0]; 
		    int sigCode = sig.hashCode();  
		    MessageDigest md = MessageDigest.getInstance("MD5");  
		    md.update(sig.toByteArray());  
		    String apkMD5 = toHexString(md.digest());  
		    Log.e(PackageVerifyHelper.TAG, "apk md5:" + apkMD5);  
		    Log.i(PackageVerifyHelper.TAG, "hashCode:" + sigCode);  
			Log.i(PackageVerifyHelper.TAG,sig+"");
		    // Both the formatted digest and the hash code must match; a mismatch in either gives
		    // false.
		    if (apkMD5.equals("39:AE:CB:EF:23:0F:D5:6F:8D:1B:36:83:3F:B7:DD:88") && sigCode==1164762896) {
		    	isPackageSafe = true;
		    } else {
		    	isPackageSafe = false;
		    }
		} catch (Exception e) {  
		    e.printStackTrace();  
		}
		return isPackageSafe;
	}


	void logCertificateMd5(byte[] certificate) {
		Log.e(PackageVerifyHelper.TAG,"md5: begin");
		InputStream certStream = new ByteArrayInputStream(
				certificate);
		CertificateFactory instance = null;
		try {
			instance = CertificateFactory.getInstance("X.509");
			X509Certificate x509Cert = (X509Certificate) instance
					.generateCertificate(certStream);
			byte[] encoded = x509Cert.getEncoded();
			Log.e(PackageVerifyHelper.TAG,"md5: " + new String(encoded));

		} catch (CertificateException e) {

			Log.e(PackageVerifyHelper.TAG,"md5: fail");
			e.printStackTrace();
		}
	}
}
