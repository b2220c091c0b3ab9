/*
 * Builds the update-check query from the package name, version code, game id, app id and a SIM
 * operator code, then calls the owner's checkUpdate on the same thread. Any exception here is
 * printed and no check is made.
 */
package com.jallatro.mypay.util.update;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.jallatro.mypay.util.AppUtils;

final class ServerUrlTask implements Runnable {
	final UpdateChecker owner;

	ServerUrlTask(UpdateChecker checker) {
		owner = checker;
	}

	public final void run() {

		try {
			int operator = 0;

			StringBuilder serverUrl = new StringBuilder(UpdateChecker.serverUrl)
					.append("?pname=").append(UpdateChecker.appContext.getPackageName())
					.append("&version=").append(AppUtils.getVersionCode(UpdateChecker.appContext))
					.append("&gid=").append(AppUtils.readGameId(UpdateChecker.appContext))
					.append("&app=").append(AppUtils.readAppId(UpdateChecker.appContext))
					.append("&ope=");
			
			TelephonyManager telephonyManager = (TelephonyManager)
					UpdateChecker.appContext.getSystemService(Context.TELEPHONY_SERVICE);

			// Codes containing 46000, 46002 or 46007 anywhere give 1, while 46001 and 46003 must
			// match exactly for 2 and 3. Anything else leaves 0, e.g. "46005" sends ope=0.
			String sim = telephonyManager.getSimOperator();
			if (sim == null) {
				operator = 0;
			} else if (sim.indexOf("46000") >= 0 || sim.indexOf("46002") >= 0
					|| sim.indexOf("46007") >= 0) {
				operator = 1;
			} else if (sim.equals("46001")) {
				operator = 2;
			} else if (sim.equals("46003")) {
				operator = 3;
			}	
			
			owner.checkUpdate(serverUrl.append(operator).toString());

		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}
}
