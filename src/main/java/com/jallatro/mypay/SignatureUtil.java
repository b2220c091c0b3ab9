/*
 * Derives an MD5 string from the app's first signing certificate combined with a caller-supplied
 * string. getSignatureHash loads the certificate bytes from the package manager, and computeHash
 * parses them as X.509 and hashes selected fields. Any failure yields null.
 */
package com.jallatro.mypay;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.jallatro.mypay.util.AppUtils;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public final class SignatureUtil {
	/**
	 * 验证签名的哈希字符串
	 */
	public static String getSignatureHash(String str, Context mContext) {
		try {
			PackageManager pm = mContext.getPackageManager();
			String packageName = mContext.getPackageName();
			int flags = PackageManager.GET_SIGNATURES;
			PackageInfo packageInfo = pm.getPackageInfo(packageName, flags);
			Signature[] signatures = packageInfo.signatures;
			// Only the first signature is used; an empty array throws, and the catch turns that
			// into null.
			byte[] cert = signatures[0].toByteArray();
			// 将签名转换为字符串
			String hash = computeHash(cert, str);
			return hash;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 根据证书信息计算哈希字符串
	 */
	private static String computeHash(byte[] signature, String str) {
		try {
			CertificateFactory certFactory = CertificateFactory
					.getInstance("X.509");
			X509Certificate x509Cert = (X509Certificate) certFactory
					.generateCertificate(new ByteArrayInputStream(signature));
			String publicKey = x509Cert.getPublicKey().toString();
			// 获取公钥的字符串
			String serial = x509Cert.getSerialNumber().toString().trim();
			// 获得序列号并转换为字符串
			String algorithm = x509Cert.getSigAlgName().trim();
			// 获得签名方法并转换为字符串
			String subject = x509Cert.getSubjectDN().toString().trim();
			// 获得主题甄别名并转换为字符串
			if (publicKey.contains("modulus:")) {
				// When the key text contains modulus:, only the segment between the first and
				// second colon is kept, cut to 257 characters with spaces removed. A shorter
				// segment throws StringIndexOutOfBoundsException, which escapes computeHash and
				// becomes null in getSignatureHash.
				publicKey = publicKey.split(":")[1].substring(0, 257)
						.replace(" ", "");
				// 获得公钥中的模阀处理
			}
			// The parts are joined in the order algorithm, key text, serial, subject, str, then
			// upper-cased before hashing; changing the order or the case changes the result.
			String hash = AppUtils.md5((algorithm + publicKey + serial
					+ subject + str).toUpperCase());
			return hash;
		} catch (CertificateException e) {
			e.printStackTrace();
			return null;
		}
	}
}
