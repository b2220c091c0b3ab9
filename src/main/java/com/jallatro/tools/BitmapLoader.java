/*
 * Loads one image per user and caches it in the app's files directory. loadBitmap returns the
 * cached file when present. Otherwise retryDownload makes up to two fetchBitmap attempts and the
 * result is saved for next time.
 */
package com.jallatro.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jallatro.moto3d2.ninegame.test.MainActivity;
import com.jallatro.ui.RankDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class BitmapLoader {

	/**先判断本地路径下是否已存在图片，存在则直接读取，不存在则下载并写入本地*/
	public static Bitmap loadBitmap(String url) {
		String p = MainActivity.context.getFilesDir().getAbsolutePath();
		
		String filePath = p+"/download_jallatro/";
		// The cache file is named after RankDialog.meUserId, not the url, so a different url for
		// the same user still returns the saved image.
		String filePathSDKitID = filePath +RankDialog.meUserId+".bmp";
		
		File file = new File(filePath);
		if(!file.exists()){
			file.mkdirs();
		}
		
		file = new File(filePathSDKitID);
		System.out.println("xidi_dd=" + file.exists());
		
		Bitmap bitm = null;
		if (file.exists()) {
			bitm = BitmapFactory.decodeFile(filePathSDKitID);
		} else {
			// 下载图片
			bitm = retryDownload(url);
			// Nothing is written on failure, so the next call tries the network again.
			if (bitm == null) {
				return null;
			}
			// 将Bitmap 写入到本地存储
			p = MainActivity.context.getFilesDir()
					.getAbsolutePath();
			filePath = p + "/download_jallatro/";
			File tempFile = new File(filePath);
			if (!tempFile.exists())
				tempFile.mkdir();// 创建文件夹
			File temp = new File(filePath + RankDialog.meUserId + ".bmp");
			BufferedOutputStream bos = null;
			try {
				FileOutputStream out = new FileOutputStream(temp);
				bos = new BufferedOutputStream(out);
				// The data is JPEG at quality 100 despite the .bmp name; BitmapFactory detects the
				// format from the content when reading it back.
				bitm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				// A failed write is only printed; the downloaded bitmap is still returned.
				bos.flush();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (bos != null) {
						bos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitm;
	}

	private static Bitmap retryDownload(String url) {
		Bitmap bitmap = fetchBitmap(url);
		if (bitmap == null) {
			System.out.println("下载是空值");
			bitmap = fetchBitmap(url);
		}

		return bitmap;
	}

	private static Bitmap fetchBitmap(String url) {
		Bitmap bitmap = null;
		System.out.println("开始下载");
		
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setDoInput(true);
			conn.setConnectTimeout(10000); 
			conn.connect();
			int code = conn.getResponseCode(); 
			// Any status other than 200 gives null, as does a body BitmapFactory cannot decode.
			if (code != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				// The connection is closed on every path; the stream has been fully decoded before
				// this.
				conn.disconnect();
			}
		}
		return bitmap;
	}

}
