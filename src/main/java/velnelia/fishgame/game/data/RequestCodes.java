package velnelia.fishgame.game.data;

/**
 * Distinct int request codes: small values 1 to 5 with 2 absent, a consecutive block 100 to 108,
 * then 200 and 300; a new code must differ from all of these to be told apart.
 */
public class RequestCodes {
	public static final int CREATE_TOURNEY = 1;
	public static final int BKMUSIC = 3;
	public static final int BUYCOINS = 4;
	public static final int BUY_AD_REMOVE = 5;//购买去广告

	public static final int START_GAME = 100;
	public static final int USER_LOGIN = 101;
	public static final int USER_REGISTER = 102;
	public static final int USER_PROFILE = 103;
	public static final int USER_FORGET_PASSWORD = 104;
	public static final int PROFILE_TAKE_PICTURE = 105;
	public static final int PROFILE_PICK_PICTURE = 106;
	public static final int PROFILE_CROP_IMAGE = 107;
	public static final int PURCHASE_GEAR = 108;
	public static final int SET_OPTIONS = 200;
	public static final int ALI_WEB_PAY = 300;
}
