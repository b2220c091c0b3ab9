/*
 * Gathers the string ids the game passes to the client messaging layer and offers postMessage,
 * which hands a page id, key, value and extra straight to the MessageManager singleton. The ids
 * fall into groups by prefix: page ids start with Page_, button ids with b_, label ids with ls_
 * and status ids with st_. All are public static fields holding string literals, and no
 * initializer reads another field, so declaration order has no effect on their values.
 */
package com.jallatro.moto3d2.ninegame.test;

import com.jallatro.client.MessageManager;

public final class UiIds {

	/**
	 * Page ids are the only group here with an upper-case prefix.
	 */
	public static String pageActivity = "Page_activity";
	public static String pageCheckin = "Page_checkin";
	public static String pageLottery = "Page_lottery";
	public static String pageShop = "Page_shop";
	public static String pageExchange = "Page_exchange";
	public static String pageMaintask = "Page_maintask";
	public static String pagePvpmode = "Page_pvpmode";
	public static String pagePvpleitai = "Page_pvpleitai";
	public static String pagePvpfeiche = "Page_pvpfeiche";
	public static String pagePvpleiitem = "Page_pvpleiitem";
	public static String pagePvpfeiitem = "Page_pvpfeiitem";
	public static String pagePveSelectlevel = "Page_pveSelectlevel";
	public static String pagePveBuyShangjinling = "Page_pveBuyShangjinling";
	public static String pageHelp = "Page_help";
	public static String pageStart = "Page_start";

	// ButtonName
	public static String buttonCheckinGet = "b_checkin_get";

	// 抽奖
	public static String buttonLotteryFree = "b_lottery_free";
	/**
	 * The b_lottery_ stem is shared by four ids: free, one, six and info.
	 */
	public static String buttonLotteryOne = "b_lottery_one";
	public static String buttonLotterySix = "b_lottery_six";
	public static String buttonLotteryInfo = "b_lottery_info";

	public static String buttonMaintaskGet = "b_maintask_get";

	public static String buttonUpdatecar = "b_updatecar";
	public static String buttonOnekey = "b_onekey";
	/**
	 * Car upgrade ids follow b_car<N>_update<M> for N from 0 to 10 and M from 1 to 4, giving 44
	 * ids. The car number starts at 0 here, while the statusBuycarsuccess ids start at 1.
	 */
	public static String buttonCar0Update1 = "b_car0_update1";
	public static String buttonCar0Update2 = "b_car0_update2";
	public static String buttonCar0Update3 = "b_car0_update3";
	public static String buttonCar0Update4 = "b_car0_update4";
	public static String buttonCar1Update1 = "b_car1_update1";
	public static String buttonCar1Update2 = "b_car1_update2";
	public static String buttonCar1Update3 = "b_car1_update3";
	public static String buttonCar1Update4 = "b_car1_update4";
	public static String buttonCar2Update1 = "b_car2_update1";
	public static String buttonCar2Update2 = "b_car2_update2";
	public static String buttonCar2Update3 = "b_car2_update3";
	public static String buttonCar2Update4 = "b_car2_update4";
	public static String buttonCar3Update1 = "b_car3_update1";
	public static String buttonCar3Update2 = "b_car3_update2";
	public static String buttonCar3Update3 = "b_car3_update3";
	public static String buttonCar3Update4 = "b_car3_update4";
	public static String buttonCar4Update1 = "b_car4_update1";
	public static String buttonCar4Update2 = "b_car4_update2";
	public static String buttonCar4Update3 = "b_car4_update3";
	public static String buttonCar4Update4 = "b_car4_update4";
	public static String buttonCar5Update1 = "b_car5_update1";
	public static String buttonCar5Update2 = "b_car5_update2";
	public static String buttonCar5Update3 = "b_car5_update3";
	public static String buttonCar5Update4 = "b_car5_update4";
	public static String buttonCar6Update1 = "b_car6_update1";
	public static String buttonCar6Update2 = "b_car6_update2";
	public static String buttonCar6Update3 = "b_car6_update3";
	public static String buttonCar6Update4 = "b_car6_update4";
	public static String buttonCar7Update1 = "b_car7_update1";
	public static String buttonCar7Update2 = "b_car7_update2";
	public static String buttonCar7Update3 = "b_car7_update3";
	public static String buttonCar7Update4 = "b_car7_update4";
	public static String buttonCar8Update1 = "b_car8_update1";
	public static String buttonCar8Update2 = "b_car8_update2";
	public static String buttonCar8Update3 = "b_car8_update3";
	public static String buttonCar8Update4 = "b_car8_update4";
	public static String buttonCar9Update1 = "b_car9_update1";
	public static String buttonCar9Update2 = "b_car9_update2";
	public static String buttonCar9Update3 = "b_car9_update3";
	public static String buttonCar9Update4 = "b_car9_update4";
	public static String buttonCar10Update1 = "b_car10_update1";
	public static String buttonCar10Update2 = "b_car10_update2";
	public static String buttonCar10Update3 = "b_car10_update3";
	public static String buttonCar10Update4 = "b_car10_update4";

	/**
	 * Shop ids come in two series: b_shopd_ with nine amounts from 2 to 200, and b_shopc_ with
	 * eight amounts from 100 to 20000. The number in each field name matches the number in its
	 * string.
	 */
	public static String buttonShopd2 = "b_shopd_2";
	public static String buttonShopd6 = "b_shopd_6";
	public static String buttonShopd10 = "b_shopd_10";
	public static String buttonShopd15 = "b_shopd_15";
	public static String buttonShopd19 = "b_shopd_19";
	public static String buttonShopd29 = "b_shopd_29";
	public static String buttonShopd50 = "b_shopd_50";
	public static String buttonShopd100 = "b_shopd_100";
	public static String buttonShopd200 = "b_shopd_200";
	public static String buttonShopc100 = "b_shopc_100";
	public static String buttonShopc200 = "b_shopc_200";
	public static String buttonShopc500 = "b_shopc_500";
	public static String buttonShopc1000 = "b_shopc_1000";
	public static String buttonShopc2000 = "b_shopc_2000";
	public static String buttonShopc5000 = "b_shopc_5000";
	public static String buttonShopc10000 = "b_shopc_10000";
	public static String buttonShopc20000 = "b_shopc_20000";
	// vip
	public static String buttonShopVip = "b_shop_vip";

	// pve
	public static String buttonPvemain = "b_pvemain";
	/**
	 * PvE button ids use the b_pve stem with no separator, while most of the PvP ids below use
	 * b_pvp_.
	 */
	public static String buttonPvepro = "b_pvepro";
	public static String buttonPvemoney = "b_pvemoney";
	public static String buttonPvemainLevel = "b_pvemain_level";
	public static String buttonPvebluemap = "b_pvebluemap";
	public static String buttonPvegomoney = "b_pvegomoney";
	public static String buttonPvegobluemap = "b_pvegobluemap";
	public static String buttonPvebuyboost = "b_pvebuyboost";
	public static String buttonPvebuymill = "b_pvebuymill";
	public static String buttonPvebuyattack = "b_pvebuyattack";
	public static String buttonPvebuyShangjinling = "b_pvebuyShangjinling";

	// pvp
	public static String buttonPvpBuymill = "b_pvp_buymill";
	public static String buttonPvpBuyboost = "b_pvp_buyboost";
	public static String buttonPvpBuyattack = "b_pvp_buyattack";
	public static String buttonPvpChaojiqidong = "b_pvp_chaojiqidong";
	public static String buttonPvpYinqingtiaoxiao = "b_pvp_yinqingtiaoxiao";
	public static String buttonPvpstartleitai = "b_pvpstartleitai";
	public static String buttonPvpstartfeiche = "b_pvpstartfeiche";

	public static String buttonJinhua = "b_jinhua";
	public static String buttonJiahuaGetlingjian = "b_jiahua_getlingjian";

	public static String buttonStartjinjie = "b_startjinjie";
	public static String buttonGetbluemap = "b_getbluemap";

	public static String buttonBuycar = "b_buycar";

	/**
	 * These in-game use ids carry b_pvegame_, while buttonUseboost, buttonUseattack and
	 * buttonUsemill further down carry only b_, so the two sets are separate strings.
	 */
	public static String buttonPvegameUseboost = "b_pvegame_useboost";
	public static String buttonPvegameUseattack = "b_pvegame_useattack";
	public static String buttonPvegameUsemill = "b_pvegame_usemill";
	public static String buttonJinhuaJiasu = "b_jinhua_jiasu";

	/**
	 * Game-over gift ids share b_gameover_. The 29 amount has two variants, a and b, and the
	 * first-time variants further down append _first.
	 */
	public static String buttonGameover2gift = "b_gameover_2gift";
	public static String buttonGameover29agift = "b_gameover_29agift";
	public static String buttonGameover29bgift = "b_gameover_29bgift";
	public static String buttonGameover19gift = "b_gameover_19gift";

	public static String buttonPvpFuchou = "b_pvp_fuchou";
	public static String buttonPveAddtime = "b_pve_addtime";

	/**
	 * The add variants append _add to the b_buymil and b_buyattack stems declared just below.
	 */
	public static String buttonPvpBuytili = "b_pvp_buytili";
	public static String buttonHair = "b_hair";
	public static String buttonBuymilAdd = "b_buymil_add";
	public static String buttonBuyattackAdd = "b_buyattack_add";

	public static String buttonBuymil = "b_buymil";
	public static String buttonBuyattack = "b_buyattack";
	public static String buttonBuyboost = "b_buyboost";

	/**
	 * The _first ids pair with buttonGameover29agift and buttonGameover19gift; there is no
	 * first-time variant of the 29b gift.
	 */
	public static String buttonGameover29agiftFirst = "b_gameover_29agift_first";

	public static String buttonGameover19giftFirst = "b_gameover_19gift_first";

	public static String buttonGameoverIstrycar = "b_gameover_istrycar";

	// Label
	public static String labelBuyonekey = "ls_buyonekey";
	public static String labelJinhuaJiasu = "ls_jinhua_jiasu";
	/**
	 * Many label ids repeat a button id's stem, such as ls_shopd_2 beside b_shopd_2, so a label
	 * and its button differ only in prefix.
	 */
	public static String labelShopd2 = "ls_shopd_2";
	public static String labelShopd6 = "ls_shopd_6";
	public static String labelShopd10 = "ls_shopd_10";
	public static String labelShopd15 = "ls_shopd_15";
	public static String labelShopd19 = "ls_shopd_19";
	public static String labelShopd29 = "ls_shopd_29";
	public static String labelShopd50 = "ls_shopd_50";
	public static String labelShopd100 = "ls_shopd_100";
	public static String labelShopd200 = "ls_shopd_200";
	/**
	 * Boost labels are kept apart by mode: PvE, PvP and in-game each have their own id.
	 */
	public static String labelPveBoost = "ls_pve_boost";
	public static String labelPvpBoost = "ls_pvp_boost";
	public static String labelGameBoost = "ls_game_boost";
	public static String labelGameover2gift = "ls_gameover_2gift";
	public static String labelGameover29agift = "ls_gameover_29agift";
	public static String labelGameover29bgift = "ls_gameover_29bgift";
	public static String labelGameover19agift = "ls_gameover_19agift";
	public static String labelPvpgameFuchou = "ls_pvpgame_fuchou";
	public static String labelHair = "ls_hair";
	/**
	 * The ls_common_ ids reuse five of the shop amounts: 6, 10, 15, 19 and 29.
	 */
	public static String labelCommon6 = "ls_common_6";
	public static String labelCommon10 = "ls_common_10";
	public static String labelCommon15 = "ls_common_15";
	public static String labelCommon19 = "ls_common_19";
	public static String labelCommon29 = "ls_common_29";
	public static String labelGameover29agiftFirst = "ls_gameover_29agift_first";
	public static String labelShopdVip = "ls_shopd_vip";

	public static String labelGameover19giftFirst = "ls_gameover_19gift_first";

	// Status
	public static String statusUibuyDimmod = "st_uibuy_dimmod";

	/**
	 * Several status ids repeat a game-over gift stem, such as st_gameover_2gift beside
	 * b_gameover_2gift.
	 */
	public static String statusGamebuyDimmod = "st_gamebuy_dimmod";

	public static String statusGameover2gift = "st_gameover_2gift";

	public static String statusGameover19gift = "st_gameover_19gift";

	public static String statusGameover29agift = "st_gameover_29agift";

	public static String statusGameover29bgift = "st_gameover_29bgift";

	public static String statusPvpgameFuchou = "st_pvpgame_fuchou";

	public static String statusHair = "st_hair";

	public static String statusPvegamemainOver = "st_pvegamemain_over";
	public static String statusPvegameproOver = "st_pvegamepro_over";
	public static String statusPvpleitaiOverSuccess = "st_pvpleitai_over_success";
	public static String statusPvpleitaiOverFail = "st_pvpleitai_over_fail";
	public static String statusPvpfeicheOverSuccess = "st_pvpfeiche_over_success";
	public static String statusPvpleitaifuchouSuccess = "st_pvpleitaifuchou_success";
	public static String statusPveWanmeijiashiCoin = "st_pve_wanmeijiashi_coin";
	public static String statusPveKnockCoin = "st_pve_knock_coin";
	public static String statusPveMillCoin = "st_pve_mill_coin";
	public static String statusPveUseboostCoin = "st_pve_useboost_coin";
	/**
	 * Purchase-success status ids are numbered 1 to 10, one per field.
	 */
	public static String statusBuycarsuccess1 = "st_buycarsuccess_1";
	public static String statusBuycarsuccess2 = "st_buycarsuccess_2";
	public static String statusBuycarsuccess3 = "st_buycarsuccess_3";
	public static String statusBuycarsuccess4 = "st_buycarsuccess_4";
	public static String statusBuycarsuccess5 = "st_buycarsuccess_5";
	public static String statusBuycarsuccess6 = "st_buycarsuccess_6";
	public static String statusBuycarsuccess7 = "st_buycarsuccess_7";
	public static String statusBuycarsuccess8 = "st_buycarsuccess_8";
	public static String statusBuycarsuccess9 = "st_buycarsuccess_9";
	public static String statusBuycarsuccess10 = "st_buycarsuccess_10";

	/**
	 * statusGameIstrycar uses the st_game_ stem rather than st_gameover_, so it is a separate id
	 * from statusGameoverIstrycar.
	 */
	public static String statusGameover29agiftFitst = "st_gameover_29agift_fitst";
	public static String statusGameover19giftFirst = "st_gameover_19gift_first";
	public static String statusGameoverIstrycar = "st_gameover_istrycar";
	public static String statusGameIstrycar = "st_game_istrycar";

	public static String emptyValue = "";

	/**
	 * Passes its four arguments, in the same order, to MessageManager.getInstance().postMsg and
	 * returns nothing. It is static, so callers need no UiIds instance.
	 */
	public static void postMessage(String pageId, String key,
			String value, String extra) {
		MessageManager.getInstance().postMsg(pageId, key, value,
				extra);
	}

	public static String buttonUseboost = "b_useboost";
	public static String buttonUseattack = "b_useattack";
	public static String buttonUsemill = "b_usemill";
	public static String buttonBuyboostIngame = "b_buyboost_ingame";
	public static String buttonBuymilIngame = "b_buymil_ingame";
	public static String buttonBuyattackIngame = "b_buyattack_ingame";

	/**
	 * Of the three in-game buy buttons above, only mil and attack have a matching st_..._ingame
	 * status id.
	 */
	public static String statusBuymilIngame = "st_buymil_ingame";
	public static String statusBuyattackIngame = "st_buyattack_ingame";

	public static String statusExtratask = "st_extratask";

	public static String statusUsedimbuylingjian = "st_usedimbuylingjian";

	public static String statusUsedimbuycoin = "st_usedimbuycoin";

	/**
	 * The main-screen gift labels mirror the game-over 29a and 29b labels, with ls_main_ in place
	 * of ls_gameover_.
	 */
	public static String labelMain29agift = "ls_main_29agift";
	public static String labelMain29bgift = "ls_main_29bgift";

	/**
	 * statusPvpBuytili pairs with buttonPvpBuytili declared above.
	 */
	public static String statusPvpBuytili = "st_pvp_buytili";
	public static String buttonPvpleitai = "b_pvpleitai";

	public static String statusPvpChaojiqidong = "st_pvp_chaojiqidong";
	public static String statusPvpYinqingtiaoxiao = "st_pvp_yinqingtiaoxiao";

	public static String statusPvebuyShangjinling = "st_pvebuyShangjinling";
	public static String statusPveAddtime = "st_pve_addtime";

	/**
	 * st_shopc and st_shopcom carry no amount, unlike the b_shopc_ button ids.
	 */
	public static String statusShopc = "st_shopc";
	public static String statusShopcom = "st_shopcom";

}
