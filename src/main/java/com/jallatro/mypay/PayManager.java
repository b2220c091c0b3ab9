/*
 * Turns a needed diamond amount into a product tier, starts the payment SDK for that tier, and
 * adds diamonds once a purchase is granted. Tier values from GameConfig run from 1 to 6, and a
 * non-positive value counts as 6; toProductIndex maps them to indexes 0–5 of the PayProducts
 * tables. payDiamonds goes through buyDiamondsDefault to the no-callback startPay, while
 * buyDiamonds goes to startPayWithCallback. Both paths write the purchase state into PayProducts
 * before they call SDKCore.pay. grantPurchase takes a tier index and adds that tier's priceTable
 * count to the diamonds in GameConfig.
 */
package com.jallatro.mypay;

import android.content.Intent;
import android.os.Handler;

import com.game.GameConfig;
import com.ninegame.payment.sdk.SDKCore;
import com.jallatro.menu.GameState;
import com.jallatro.moto3d2.ninegame.test.MainActivity;
import com.jallatro.moto3d2.ninegame.test.UiIds;

/**
 * 支付管理器
 * <p>
 * 职责：管理游戏内购流程，包括钻石购买、支付和道具发放。
 * <p>
 * 核心支付流程通过 buyDiamonds → startPayWithCallback → SDKCore.pay 执行。
 */
public final class PayManager {

	public static PayManager instance;

	/** 最低支付档位配置，默认 6 */
	public static int minPayIndex = 6;

	/** 最高支付档位配置，默认 6 */
	public static int maxPayIndex = 6;

	/** 动态档位配置是否已加载 */
	public static boolean configLoaded = false;

	Handler handler = new Handler();

	/**
	 * 获取支付管理器单例
	 *
	 */
	public static PayManager getInstance() {
		if (instance == null) {
			instance = new PayManager();
		}
		return instance;
	}

	/**
	 * 增加金币
	 * <p>
	 * 仅当数量 >= 1000 时才增加。
	 *
	 * @param pendingNumber 待增加的数量
	 */
	public static void addCoins(int pendingNumber) {
		// Amounts under 1000 are dropped, not partly added: 999 leaves coinCount unchanged, while
		// 1000 adds 1000.
		if (pendingNumber >= 1000) {
			com.jallatro.tools.GameState.coinCount += pendingNumber;
		}
	}

	/**
	 * 支付（带回调）
	 * <p>
	 * 以空类型字符串调用 startPayWithCallback。
	 *
	 * @param index         支付档位索引
	 * @param listener      支付成功回调接口
	 * @param pendingNumber 待获得的金额
	 */
	public static void startPay(int index, PaySuccessListener listener, int pendingNumber) {
		startPayWithCallback("", index, listener, pendingNumber);
	}

	/**
	 * 按档位启动支付
	 * <p>
	 * 记录支付状态和档位后，通过 SDK 发起支付。
	 *
	 * @param type  商品类型（未使用）
	 * @param index 支付档位索引
	 */
	public static void startPay(String type, int index) {
		// payState 1 marks the no-callback path, and the callback path writes 2. This state and
		// selectedIndex are written even when the gate below then skips the payment.
		PayProducts.payState = 1;
		PayProducts.selectedIndex = index;

		// The index must fit the 20-entry product arrays; a larger one throws here, after the
		// state above has already changed.
		String payType = PayProducts.productTypes[index];
		// Payment starts only if the SDK type is 1 and the SDK is ready, or if
		// isCooldownReady(400) is true. Otherwise the method returns without calling the SDK and
		// gives the caller no signal.
		if ((GameState.sdkType == 1 && GameState.sdkReady)
				|| com.jallatro.tools.GameState.isCooldownReady(400)) {
			int price = PayProducts.productPrices[index];

			System.out.println("srmb" + price + "productType" + payType);
			Intent intent = new Intent();
			intent.putExtra("app_name", PayProducts.appName);
			intent.putExtra("product_id", PayProducts.productIds[index]);
			// SDK exceptions are printed and swallowed, so the caller cannot tell a failed launch
			// from a started one.
			try {
				SDKCore.pay(MainActivity.instance, intent, MainActivity.sdkListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 内部启动支付（带回调）
	 * <p>
	 * 相比无回调版本，此方法保存回调接口和待获得金额，
	 * 以便支付成功后执行后续业务逻辑。
	 *
	 * @param type          支付类型（未使用）
	 * @param index         支付档位索引
	 * @param callback      支付成功回调接口
	 * @param pendingNumber 待获得的金额
	 */
	private static void startPayWithCallback(String type, int index,
			PaySuccessListener callback,
			int pendingNumber) {
		PayProducts.payState = 2;
		PayProducts.selectedIndex = index;
		PayProducts.pendingAmount = pendingNumber;
		// The listener must be a PayCallbackHandler; any other type throws ClassCastException
		// after the three fields above are written. A null listener passes the cast and is stored.
		PayProducts.payCallback = (PayCallbackHandler) callback;

		String payType = PayProducts.productTypes[index];
		if ((GameState.sdkType == 1 && GameState.sdkReady)
				|| com.jallatro.tools.GameState.isCooldownReady(400)) {
			int price = PayProducts.productPrices[index];

			System.out.println("srmb" + price + "productType" + payType);
			Intent intent = new Intent();
			intent.putExtra("app_name", PayProducts.appName);
			intent.putExtra("product_id", PayProducts.productIds[index]);
			try {
				SDKCore.pay(MainActivity.instance, intent, MainActivity.sdkListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 空方法
	 */
	public static void noop() {
	}

	/**
	 * 支付成功后按档位发放钻石
	 * @param pendingAmount 商品档位索引
	 */
	public static void grantPurchase(int pendingAmount) {
		com.game.GameConfig.ensureLoaded();
		com.game.GameConfig.save();
		com.jallatro.tools.DeviceChecker.getInstance().enabled = false;
		// Indexes 2, 4 and 5 multiply the priceTable count by the DeviceChecker multiplier at the
		// same index and truncate the result to int. For example, 1150 times a multiplier of 1.5
		// gives 1725. When the SDK type is 18, these indexes also set the pay index to 6.
		switch (pendingAmount) {
		case 2:
			com.game.GameConfig.ensureLoaded();
			com.game.GameConfig.addDiamonds((int) (PayProducts.priceTable[pendingAmount] * com.jallatro.tools.DeviceChecker.getInstance().getMultipliers()[pendingAmount]));
			if (com.jallatro.menu.GameState.sdkType == 18) {
				com.jallatro.menu.GameState.setPayIndex(6);
			}
			break;
		case 4:
			com.game.GameConfig.ensureLoaded();
			com.game.GameConfig.addDiamonds((int) (PayProducts.priceTable[pendingAmount] * com.jallatro.tools.DeviceChecker.getInstance().getMultipliers()[pendingAmount]));
			if (com.jallatro.menu.GameState.sdkType == 18) {
				com.jallatro.menu.GameState.setPayIndex(6);
			}
			break;
		case 5:
			com.game.GameConfig.ensureLoaded();
			com.game.GameConfig.addDiamonds((int) (PayProducts.priceTable[pendingAmount] * com.jallatro.tools.DeviceChecker.getInstance().getMultipliers()[pendingAmount]));
			if (com.jallatro.menu.GameState.sdkType == 18) {
				com.jallatro.menu.GameState.setPayIndex(6);
			}
			break;
		default:
			com.game.GameConfig.ensureLoaded();
			// Other indexes add the unscaled priceTable count. Slots 6–15 and 19 hold 0, so they
			// add nothing, and an index of 20 or more throws.
			com.game.GameConfig.addDiamonds((int) (PayProducts.priceTable[pendingAmount]));
			break;
		}
	}

	/**
	 * 支付钻石
	 * <p>
	 * 支付未被禁用时，委托给 buyDiamondsDefault 处理实际支付流程。
	 *
	 * @param tag   所需钻石数量
	 * @param obj   支付成功回调接口（未使用）
	 * @param index 待获得的钻石数量（未使用）
	 */
	public static void payDiamonds(int tag, PaySuccessListener obj,
			int index) {
		// When payments are disabled, nothing is reported or started; obj and index are ignored in
		// both cases.
		if(com.jallatro.moto3d2.ninegame.test.MainActivity.payDisabled)return;
		buyDiamondsDefault(tag);
	}

	/**
	 * 根据所需钻石数量选择支付档位索引
	 * <p>
	 * 首次调用时从 GameConfig 读取最小/最大支付档位配置。
	 * 数量不超过最小档位时返回最小档位，否则依次尝试最大档位、
	 * 档位 5、16、17、18，都不满足时返回 6。
	 *
	 * @param amount 所需钻石数量
	 * @return 支付档位索引
	 */
	public static int getPayIndex(int amount) {
		// The config is read once and cached in the static fields, so later GameConfig changes are
		// not seen until configLoaded is cleared.
		if (!configLoaded) {
			GameConfig.ensureLoaded();
			if (GameConfig.getMinPayIndex() > 0) {
				GameConfig.ensureLoaded();
				minPayIndex = GameConfig.getMinPayIndex();
			}
			GameConfig.ensureLoaded();
			if (GameConfig.getMaxPayIndex() > 0) {
				GameConfig.ensureLoaded();
				maxPayIndex = GameConfig.getMaxPayIndex();
			}
			configLoaded = true;
		}
		int minIdx = toProductIndex(minPayIndex);
		int maxIdx = toProductIndex(maxPayIndex);
		// The two configured tiers and tier 5 use <=, while tiers 16–18 use a strict <. With both
		// configs at 6, an amount of 5000 misses 3900 and returns 16; 7500 returns 17; 40000 or
		// more returns 6, whose priceTable count is 0.
		if (amount <= PayProducts.priceTable[minIdx])
			return minIdx;
		if (amount <= PayProducts.priceTable[maxIdx])
			return maxIdx;
		if (amount <= PayProducts.priceTable[5])
			return 5;
		if (amount < PayProducts.priceTable[16])
			return 16;
		if (amount < PayProducts.priceTable[17])
			return 17;
		if (amount < PayProducts.priceTable[18])
			return 18;
		return 6;
	}

	/**
	 * 发起钻石购买
	 * <p>
	 * 处理流程：
	 * 1. 通过 UiIds.postMessage 上报购买行为
	 * 2. 加载最小/最大支付档位配置
	 * 3. 选择钻石数量足够的档位（依次为最小档位、最大档位、档位 5），都不够时不支付
	 * 4. 调用 startPayWithCallback 进行实际支付
	 *
	 * @param tag       要购买的钻石数量
	 * @param obj       支付成功回调
	 * @param pendingNum 待获得的钻石数量
	 */
	public static void buyDiamonds(int tag, PaySuccessListener obj,
			int pendingNum) {
		// Unlike getPayIndex, this method reads the config on every call and never updates
		// minPayIndex or maxPayIndex.
		UiIds.postMessage("4", UiIds.statusUibuyDimmod, "", "0");
		System.out.println("Diammod" + tag);
		int minIdx;
		int maxIdx;
		GameConfig.ensureLoaded();
		if (GameConfig.getMinPayIndex() > 0) {
			GameConfig.ensureLoaded();
			minIdx = GameConfig.getMinPayIndex();
		} else {
			minIdx = 6;
		}
		GameConfig.ensureLoaded();
		if (GameConfig.getMaxPayIndex() > 0) {
			GameConfig.ensureLoaded();
			maxIdx = GameConfig.getMaxPayIndex();
		} else {
			maxIdx = 6;
		}
		System.out.println("MIN" + minIdx);
		System.out.println("MAX" + maxIdx);
		int min_PAYINDEX = toProductIndex(minIdx);
		int maxonlydex = toProductIndex(maxIdx);
		System.out.println("MIN_PAYINDEX" + min_PAYINDEX);
		System.out.println("MAX_PAYINDEX" + maxonlydex);
		// With min config 1 and max config 6, a tag of 3000 misses index 0 (200) and pays index 5
		// (3900). Because 3900 is the largest count at indexes 0–5, a tag above 3900 matches
		// nothing: no payment starts and obj is not stored.
		if (tag <= PayProducts.priceTable[min_PAYINDEX]) {
			reportPayStat(min_PAYINDEX);
			startPayWithCallback("", min_PAYINDEX, obj, pendingNum);
		} else if (tag <= PayProducts.priceTable[maxonlydex]) {
			reportPayStat(maxonlydex);
			startPayWithCallback("", maxonlydex, obj, pendingNum);
		} else if (tag <= PayProducts.priceTable[5]) {
			reportPayStat(5);
			startPayWithCallback("", 5, obj, pendingNum);
		}

	}

	/**
	 * 默认钻石购买（不带回调）
	 * <p>
	 * 与 buyDiamonds 类似，但不保存回调；
	 * 最小、最大档位都不够时直接使用档位 5。
	 *
	 * @param tag 要购买的钻石数量
	 */
	public static void buyDiamondsDefault(int tag) {
		UiIds.postMessage("4", UiIds.statusUibuyDimmod, "", "0");
		System.out.println("Diammod" + tag);
		int minIdx;
		int maxIdx;
		GameConfig.ensureLoaded();
		if (GameConfig.getMinPayIndex() > 0) {
			GameConfig.ensureLoaded();
			minIdx = GameConfig.getMinPayIndex();
		} else {
			minIdx = 6;
		}
		GameConfig.ensureLoaded();
		if (GameConfig.getMaxPayIndex() > 0) {
			GameConfig.ensureLoaded();
			maxIdx = GameConfig.getMaxPayIndex();
		} else {
			maxIdx = 6;
		}
		int min_PAYINDEX = toProductIndex(minIdx);
		int maxonlydex = toProductIndex(maxIdx);
		if (tag <= PayProducts.priceTable[min_PAYINDEX]) {
			reportPayStat(min_PAYINDEX);
			startPay("", min_PAYINDEX);
		} else if (tag <= PayProducts.priceTable[maxonlydex]) {
			reportPayStat(maxonlydex);
			startPay("", maxonlydex);
		} else {
			// A tag larger than both configured tiers falls back to tier 5, so a tag of 5000 still
			// buys the 3900-diamond tier.
			reportPayStat(5);
			startPay("", 5);
		}

	}

	/**
	 * 将档位配置值（1~6）转换为商品索引（0~5）
	 * <p>
	 * 1 → 0，2 → 1，3 → 2，4 → 3，5 → 4，其他 → 5
	 *
	 * @param level 档位配置值
	 * @return 商品索引
	 */
	private static int toProductIndex(int level) {
		// Values outside 1–5, including 6, 0 and negative numbers, all map to 5.
		switch (level) {
		case 1:
			return 0;
		case 2:
			return 1;
		case 3:
			return 2;
		case 4:
			return 3;
		case 5:
			return 4;
		}
		return 5;
	}

	/**
	 * 上报支付统计信息
	 * <p>
	 * 根据不同的支付档位，通过 UiIds.postMessage 上报用户点击购买按钮的行为数据。
	 * 每个档位对应一个独立的统计事件。
	 *
	 * @param index 支付档位索引
	 */
	private static void reportPayStat(int index) {
		// Indexes not listed here post nothing. The two buy methods only pass 0–5, and all of
		// those are covered.
		switch (index) {
		case 0:
			UiIds.postMessage("2",UiIds.buttonShopd2, "", "0");
			break;
		case 1:
			UiIds.postMessage("2", UiIds.buttonShopd6, "", "0");
			break;
		case 2:
			UiIds.postMessage("2", UiIds.buttonShopd10, "", "0");
			break;
		case 3:
			UiIds.postMessage("2", UiIds.buttonShopd15, "", "0");
			break;
		case 4:
			UiIds.postMessage("2", UiIds.buttonShopd19, "", "0");
			break;
		case 5:
			UiIds.postMessage("2", UiIds.buttonShopd29, "", "0");
			break;
		case 16:
			UiIds.postMessage("2",UiIds.buttonShopd50, "", "0");
			break;
		case 17:
			UiIds.postMessage("2", UiIds.buttonShopd100, "", "0");
			break;
		case 18:
			UiIds.postMessage("2", UiIds.buttonShopd200, "", "0");
			break;
		}
	}

}
