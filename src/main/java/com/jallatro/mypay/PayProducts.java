/*
 * Holds the purchase catalogue as parallel static arrays, together with the state of the current
 * purchase. productTypes, productNames, productPrices and productIds have 20 entries each, so one
 * index describes one product across all of them. PayManager uses that same tier index for these
 * arrays and for priceTable.
 */
package com.jallatro.mypay;

public final class PayProducts {

	/**
	 * Set to 1 by the no-callback startPay and to 2 by startPayWithCallback.
	 */
	public static int payState;

	public static int selectedIndex;

	public static int pendingAmount;

	/**
	 * Starts as a non-null handler and is replaced on each callback payment, possibly by null.
	 */
	public static PayCallbackHandler payCallback = new PayCallbackHandler();

	public static String appName;

	public static int[] payIndexes;

	public static String[] productTypes;

	public static String[] productNames;

	public static int[] productPrices;

	public static String[] productIds;

	// 各档位对应的钻石数量
	public static int[] priceTable = new int[20];

	static {
		payIndexes = new int[] { 10, 11, 12, 13, 14, 15, 16, 10, 17, 18, 19 };
		productTypes = new String[] {
				"diamond", "diamond", "diamond", "diamond", "diamond", "diamond",
				"gift", "gift", "gift", "gift",
				"gradecar", "revive", "monthvip", "giftitem",
				"gifthair", "giftpoints",
				"diamond", "diamond", "diamond", "gradecar"
		};
		productNames = new String[] {
				"200Diamond", "660Diamond", "1150Diamond", "1800Diamond",
				"2500Diamond", "3900Diamond",
				"10$pack", "15$pack", "19$pack", "29$pack",
				"6$ 1 tap full", "2$Revive", "19$Month Card", "2$Items pack",
				"0.1$Pack", "0.01$Pack",
				"7500Diamond", "18000Diamond", "40000Alipay Diamond", "6$Fast Refit"
		};
		// In the shown code these prices are only printed before payment; the diamond counts that
		// are granted come from priceTable.
		productPrices = new int[] {
				200, 600, 1000, 1500, 1900, 2900,
				1000, 1500, 1900, 2900,
				600, 200, 1900, 200,
				10, 1,
				5000, 10000, 20000, 600
		};
		productIds = new String[] {
				"ab1868042f78493a8f30bbd56a5e782d", "182221135c264c82801b7dee6915e461",
				"40d8941e04ed4b7f9df99eb547288fba", "12957786584545d48d44ed578bf49378",
				"3ef1424e87f44ca5b83fc1f8ca7443dd", "776e33c64a974b98b86f131e8cc36cb6",
				"6acf42b1d5a74d17a1de74ef58d167d3", "5e950ade7b0d49e9bbf4469031b57be4",
				"4115769dd6434c49bd150d7e74987f35", "330e1b5c8e8c44ba84e913ccfd78d404",
				"f3da4e811f4f4926be2d121598838a5d", "45a895aaef874002b6970d34bc946f58",
				"35b23b1e5d804943a1daef847c0f3063", "9f368a7518564b9590404e0cea98b5dd",
				"4ca0f17519d64454bea6f905ea666dbc", "0000", "0000", "0000", "0000", "0000"
		};
		appName = "Motor Attack 2";

		// Slots not set below (6–15 and 19) stay 0.
		priceTable[0] = 200;
		priceTable[1] = 660;
		priceTable[2] = 1150;
		priceTable[3] = 1800;
		priceTable[4] = 2500;
		priceTable[5] = 3900;
		priceTable[16] = 7500;
		priceTable[17] = 18000;
		priceTable[18] = 40000;
	}
}
