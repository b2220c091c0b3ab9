/*
 * Callback through which UpdateChecker reports an available update.
 */
package com.jallatro.mypay.util.update;

public interface UpdateListener {
	// 检查更新返回更新信息
	void onUpdateResult(boolean update, String url, String type,
			String title, String detail, String fileName);
}
