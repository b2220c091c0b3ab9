/*
 * Android helpers: an MD5 hex digest, the package version code, lenient JSON parsing, the
 * telephony device ID, and GBK text reading of the assets xo.appid and xo.gameid. A failed version
 * lookup returns 0 and failed JSON parsing returns null, instead of throwing.
 */
package com.jallatro.mypay.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

import org.json.JSONObject;

public final class AppUtils {

	public static String md5(String plainText) {

		MessageDigest digest = null;
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.printStackTrace();
			// An empty result means no MD5 digest was available.
			return "";
		}

		// Each char is cast to a byte, which keeps only its low 8 bits. Text outside Latin-1
		// therefore hashes differently from its UTF-8 form: U+4E2D is hashed as 0x2D.
		char[] charArray = plainText.toCharArray();
		byte[] byteArray = new byte[charArray.length];

		for (int i = 0; i < charArray.length; i++) {
			byteArray[i] = (byte) charArray[i];
		}
		byte[] md5Bytes = digest.digest(byteArray);
		StringBuffer hexValue = new StringBuffer();
		for (int i = 0; i < md5Bytes.length; i++) {
			int val = (md5Bytes[i]) & 0xff;
			// Values below 16 are padded so every byte gives two hex digits (0x0A becomes "0a").
			// The result is always 32 lowercase characters.
			if (val < 16) {
				hexValue.append("0");
			}
			hexValue.append(Integer.toHexString(val));
		}
		return hexValue.toString();
	}

	public static int getVersionCode(Context context) {
	      int versionCode = 0;
	      PackageManager pm = context.getPackageManager();
	      try {
	          //获取包信息
	          PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
	          //获取版本号
	          versionCode = packageInfo.versionCode;
	      } catch (Exception e) {
	         e.printStackTrace();
	    }
	      return versionCode;
	 }
	/**
	 * Null input and malformed JSON both return null, so callers cannot tell them apart.
	 */
	public static JSONObject parseJson(String jsonStr) {
		try {
			if (jsonStr == null)
				return null;

			return new JSONObject(jsonStr);
		} catch (Exception e) {
			return null;
		}
	}
	
	public static String getDeviceId2(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}
	 //读取appid 资产文件
	public static  String readAppId(Context context) {

		 // Lines are joined with no separator, which drops the line breaks: a file holding "ab"
		 // and "cd" on two lines yields "abcd".
		 InputStream in=null;
		AssetManager am = context.getResources().getAssets();
			try {
				 in = am.open("xo.appid");
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			BufferedReader reader=null;
			try {
				 reader = new BufferedReader(new InputStreamReader(in,"gbk"));
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			StringBuffer gbkSb = new StringBuffer("");
		    String s = "";
		    try {
				while ((s = reader.readLine()) != null) {
				    gbkSb.append(s);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		   
		    return gbkSb.toString();
		}//读取GAMEID 资产文件 
	/**
	 * Works the same way as readAppId but opens xo.gameid.
	 */
	public static  String readGameId(Context context) {
		
		 InputStream in=null;
		AssetManager am = context.getResources().getAssets();
			try {
				 in = am.open("xo.gameid");
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			BufferedReader reader=null;
			try {
				 reader = new BufferedReader(new InputStreamReader(in,"gbk"));
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			StringBuffer gbkSb = new StringBuffer("");
		    String s = "";
		    try {
				while ((s = reader.readLine()) != null) {
				    gbkSb.append(s);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		   
		    return gbkSb.toString();
		}
}
