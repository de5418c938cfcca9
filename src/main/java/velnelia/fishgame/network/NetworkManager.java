/*
 * Holds the server base address and the URL builders, the shared async HTTP client, a TLS context
 * factory, the command and error code constants, and a mapping from error codes to message ids.
 * Every URL method joins the mutable static nameSpace to a fixed path, so reassigning nameSpace
 * redirects all later requests, including NetCmdExecutor's calls to urlCmd. The command codes are
 * the values NetCmdExecutor sends in the code field, and the error constants are the codes
 * getErrorMessageId maps.
 */
package velnelia.fishgame.network;

import com.loopj.android.http.AsyncHttpClient;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import velnelia.fishgame.utils.LocaleUtils;
import velnelia.fishgame.utils.MD5Util;

public class NetworkManager
{
	/**
	 * Every URL method appends its path with no leading slash, so the base must end with "/".
	 */
	public static final String PUBLISH_URL = "http://server.example/"; // Android 正式线用的命名空间

	// 正式线用的命名空间
	public static String nameSpace = PUBLISH_URL;
	/**
	 * A single async client shared by every NetCmdExecutor.request call, created when the class
	 * loads.
	 */
	public static AsyncHttpClient client = new AsyncHttpClient();


	/**
	 * Get SSLContext
	 */
	public static SSLContext getSslContext(){
		// Returns a TLS context initialized with null key managers, the platform default trust
		// managers and a new SecureRandom. A KeyManagementException from init is printed, and the
		// context is returned uninitialized.
		SSLContext sslContext = null;
		TrustManager[] tm = null; // null selects the platform default trust managers
		try {
			sslContext = SSLContext.getInstance("TLS");
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		}

		try {
			sslContext.init(null, tm, new SecureRandom());
		} catch (KeyManagementException e) {
			e.printStackTrace();
		}

		return sslContext;
	}

	// 命令码
	public static final int CMD_QUERY_TIMESTAMP = 1001; // 同步时间戳
	/**
	 * Command codes rise by one from CMD_QUERY_TIMESTAMP's 1001 through 1044; each is sent as the
	 * code form field and picks the server action.
	 */
	public static final int CMD_REPORT_CHEATER = 1002; // 上传外挂信息
	public static final int CMD_REPORT_COIN_SALE = 1003; // 上传金币购买信息
	public static final int CMD_REPORT_GEAR_SALE = 1004; // 上传渔具购买信息
	public static final int CMD_REPORT_FISH_SALE = 1005; // 上传渔获出售信息
	public static final int CMD_REPORT_GETCOIN = 1006; // 上传领取金币信息
	public static final int CMD_REPORT_FISH_GAIN = 1007; // 上传入包渔获信息（提现或直接出售时上传）
	public static final int CMD_RESTORE_FISH_GAIN = 1008; // 恢复入包渔获信息（买渔具时恢复）
	public static final int CMD_QUERY_WEIXINPAY = 1009; // 微信查询订单接口
	public static final int CMD_QUERY_WEIXINPAY_SIGN = 1010; // 查询微信支付签名
	public static final int CMD_CHECK_DIRTYWORDS = 1011; // 检查非法字
	public static final int CMD_GET_ALIPAY_SIGN = 1012; // 查询支付宝支付签名
	public static final int CMD_GET_BAIDU_SIGN = 1013; // 查询百度支付签名
	public static final int CMD_REPORT_ENTER_POND = 1014; // 上报用户进池事件
	public static final int CMD_REPORT_ADVIEW_CLICK = 1015; // 上传广告页被点击的信息
	public static final int CMD_QUERY_POND_USER = 1016; // 查询水域中所有用户的信息
	public static final int CMD_CREATE_TOURNEY = 1017; // 创建比赛接口
	public static final int CMD_QUERY_TOURNEY = 1018; // 查询比赛详情
	public static final int CMD_CHECK_TRADENO = 1019; // 检查交易号
	public static final int CMD_ENTER_TOURNEY = 1020; // 报名比赛
	public static final int CMD_QUERY_POND_USER_COUNT = 1021; // 查询水域中所有用户玩家个数
	public static final int CMD_QUERY_TOURNEY_RESULT = 1022; // 查询比赛结果详情// 已经统计结束
	public static final int CMD_QUERY_USER_FULL_INFO = 1023; // 查询用户完整信息
	public static final int CMD_QUERY_TOURNEY_PLAYER = 1024; // 查询历史比赛用户列表
	public static final int CMD_QUERY_SORT = 1025; // 查询排行榜
	public static final int CMD_QUERY_WEEK_SORT = 1026; // 查询周赛排行榜
	public static final int CMD_QUERY_SELF_WEEK_SORT = 1027; // 查询个人本周排名周排行榜
	public static final int CMD_REPORT_WINNER_INFO = 1028; // 上报中奖者信息
	public static final int CMD_GET_FISH_PRICE = 1029; // 获取渔获价格
	public static final int CMD_QUERY_SELF_SORT = 1030; // 查询个人排名周排行榜
	public static final int CMD_GET_PAYMENT = 1031; // 查询支付方式
	public static final int CMD_REPORT_TOURNEY = 1032; // 上报大赛完成信息
	public static final int CMD_QUERY_TOURNEY_AWARD = 1033; // 查询大赛奖金池信息
	public static final int CMD_GET_SERVER_TIME = 1034; // 获取服务器时间戳
	public static final int CMD_GET_PLAYERNUM_BY_TOURNEY = 1035; // 查询大赛玩家人数
	public static final int CMD_REPORT_MAX_FISH = 1036; // 上报最大渔获
	public static final int CMD_SEND_VCODE = 1037; // 请求验证码
	public static final int CMD_REGISTER_USER = 1038; // 注册用户
	public static final int CMD_MODIFY_USER_INFO = 1039; // 修改用户信息
	public static final int CMD_MODIFY_PASSWORD = 1040; // 修改密码
	public static final int CMD_LOGIN = 1041; // 用户登录
	public static final int CMD_FORGET_PASSWORD = 1042; // 找回用户密码
	public static final int CMD_QUERY_WEEKHIS_LIST = 1043; // 查询周赛历史排行接口
	public static final int CMD_QUERY_WEEKHIS_DATA = 1044; // 查询周赛历史数据接口

	// Response code
	public static final int RES_OK = 0; // 返回成功

	// 错误码定义
	// 通用错误
	public static final int ERROR_SUCCESS = 0; // 执行成功
	/**
	 * The general codes are not declared in numeric order. ERROR_SUCCESS equals RES_OK (0),
	 * ERROR_NETWORK is the only negative value (-1), and no constant uses 1 or 2.
	 */
	public static final int ERROR_LOWVERSION = 6; // 版本号过低
	public static final int ERROR_NETWORK = -1; // 网络通信异常
	public static final int ERROR_MD5 = 3; // data的MD5码不匹配
	public static final int ERROR_DB = 4; // 数据库操作错误
	public static final int ERROR_USERMASK  = 5; // 用户识别符不存在
	public static final int ERROR_INVALID_DATA = 10; // 请求data数据非法
	public static final int ERROR_NEW_TIMESTAMP = 9; // 获得当前时间戳超过范围,需要重新获取
	public static final int ERROR_DIRTYWORDS = 11; // 输入字符串中包含非法字符
	public static final int ERROR_UNKNOWN_CMD = 7; // 未知的命令码
	public static final int ERROR_UNKNOWN_ERROR = 8; // 未知错误
	// 创建比赛
	public static final int ERROR_TOURNEY_UNKNOWN = 100; // 未知错误
	/**
	 * The tournament-creation codes fill 100 to 111 without gaps; registration uses 201 and 202,
	 * and login uses 301 to 306.
	 */
	public static final int ERROR_TOURNEY_CREATE2 = 101; // 创建大赛次数超过上限
	public static final int ERROR_TOURNEY_COUNT_LIMIT = 102; // 用户创建大赛次数超过上限
	public static final int ERROR_TOURNEY_USERMASK = 103; // 用户识别符不存在
	public static final int ERROR_TOURNEY_STARTETIME = 104; // 处于开赛时间范围
	public static final int ERROR_TOURNEY_DURATION = 105; // 比赛时长非法
	public static final int ERROR_TOURNEY_PRIZE = 106; // 奖超过用户上限
	public static final int ERROR_TOURNEY_AWARDPLAYER = 107; // 奖者比例过大
	public static final int ERROR_TOURNEY_NAME = 108; // 比赛名重复
	public static final int ERROR_TOURNEY_ONLYONE = 109; // 只能创建一个大赛,不能频繁创建大赛
	public static final int ERROR_TOURNEY_DIRTYWORDS = 110; // 输入字符串中包含非法字符
	public static final int ERROR_TOURNEY_FEE = 111; // 大赛报名费不正确
	// 注册
	public static final int ERROR_REGISTER_EXIST = 201; // 该账号已存在
	public static final int ERROR_REGISTER_VCODE_ERROR = 202; // 验证码错误
	// 登录
	public static final int ERROR_NOUSER = 303; // 账号不存在
	/**
	 * ERROR_NOUSER (303) is declared before 301 and 302. ERROR_VCODE_ERROR (301) is a separate
	 * code from ERROR_REGISTER_VCODE_ERROR (202).
	 */
	public static final int ERROR_VCODE_ERROR = 301; // 验证码错误
	public static final int ERROR_PASSWORD = 302; // 密码错误
	public static final int ERROR_NO_RIGHT = 304; // 没有权限
	public static final int ERROR_NO_REGISTER = 305; // 没有注册
	public static final int ERROR_NO_LOGIN = 306; // 没有登录

	public static String urlUserUpdateAvatar()
	{
		// Each URL method is plain concatenation of nameSpace and a fixed path; none adds
		// separators or escapes its argument.
		return nameSpace + "Seebobbserver/servlet/UploadIcon";
	}

	public static String urlTranslateAvatar(String iconuri)
	{
		// iconuri follows the uploadicons directory name with no separator, so it must begin with
		// "/" to form a path, e.g. "/a.png" gives .../uploadicons/a.png.
		return nameSpace + "Seebobbserver/uploadicons" + iconuri;
	}

	public static String urlQuerySysProperty()
	{
		return nameSpace + "Seebobbserver/servlet/QuerySysProperty";
	}

	public static String urlFileFishGate()
	{
		// The country from LocaleUtils.getCountry picks the data file, so each country has its own
		// fs_, fp_ and fg_ .dat files; the same value goes out as the lang field on commands.
		return nameSpace + "Seebobbserver/gamedata/fs_" + LocaleUtils.getCountry() + ".dat";
	}

	public static String urlFileFishPond()
	{
		return nameSpace + "Seebobbserver/gamedata/fp_" + LocaleUtils.getCountry() + ".dat";
	}

	public static String urlFileFishGear()
	{
		return nameSpace + "Seebobbserver/gamedata/fg_" + LocaleUtils.getCountry() + ".dat";
	}

	public static String urlImageFishGear(String gearCode)
	{
		// The gear image file is named by the gear code plus ".png"; the pond and splash-ad
		// methods below instead append the caller's file name whole, extension included.
		return nameSpace + "Seebobbserver/gamedata/gears/" + gearCode + ".png";
	}

	public static String urlImageFishPond(String pondImageUri)
	{
		return nameSpace + "Seebobbserver/gamedata/ponds/" + pondImageUri;
	}

	public static String urlImageSplashAd(String imageUrl)
	{
		return nameSpace + "Seebobbserver/gamedata/adview/" + imageUrl;
	}

	public static String urlImageSponsorLogoWeekTourney(String sponsorName)
	{
		// The sponsor name is passed through MD5Util.md5 to make the .jpg file name, so the raw
		// name never appears in the URL.
		return nameSpace + "Seebobbserver/gamedata/sponsor/" + MD5Util.md5(sponsorName) + ".jpg";
	}

	public static String urlImageSponsorLogoOpenTourney(String sponsorName)
	{
		// Returns the same URL as urlImageSponsorLogoWeekTourney for the same name, so both
		// tourney kinds share one logo per sponsor.
		return nameSpace + "Seebobbserver/gamedata/sponsor/" + MD5Util.md5(sponsorName) + ".jpg";
	}

	public static String urlFileDownload()
	{
		return nameSpace + "Seebobbserver/servlet/download";
	}

	public static String urlCmd()
	{
		// The single endpoint every NetCmdExecutor variant posts to, whatever the command code.
		return nameSpace + "Seebobbserver/servlet/doCmd";
	}


	/**
	 * 根据错误码，取得错误信息ID
	 *
	 * @param errorCode 错误码
	 * @return 错误信息ID
	 */
	public static int getErrorMessageId(int errorCode)
	{
		int resId;
		// Each listed code maps to a fixed integer id. ERROR_SUCCESS (0), ERROR_UNKNOWN_ERROR (8)
		// and any unlisted value reach the default id, e.g. 8 and 999 return the same result.
		switch (errorCode)
		{
			case ERROR_NETWORK: // 网络通信异常
				resId = 2131165711;
				break;
			case ERROR_MD5: // data的MD5码不匹配
				resId = 2131165860;
				break;
			case ERROR_DB: // 数据库操作错误
				resId = 2131165861;
				break;
			case ERROR_USERMASK: // 用户识别符不存在
				resId = 2131165853;
				break;
			case ERROR_NEW_TIMESTAMP: // 时间戳超过范围
				resId = 2131165855;
				break;
			case ERROR_INVALID_DATA: // 请求data数据非法
				resId = 2131165856;
				break;
			case ERROR_LOWVERSION: // 版本号过低
				resId = 2131165800;
				break;
			case ERROR_UNKNOWN_CMD: // 未知的命令码
				resId = 2131165854;
				break;
			case ERROR_TOURNEY_UNKNOWN: // 未知错误
				resId = 2131165596;
				break;
			case ERROR_TOURNEY_CREATE2: // 创建大赛次数超过上限
				resId = 2131165616;
				break;
			case ERROR_TOURNEY_COUNT_LIMIT: // 用户创建大赛次数超过上限
				resId = 2131165617;
				break;
			// Although it matches ERROR_USERMASK in meaning, this maps to a different id than case
			// 5 above.
			case ERROR_TOURNEY_USERMASK: // 用户识别符不存在
				resId = 2131165618;
				break;
			case ERROR_TOURNEY_STARTETIME: // 处于开赛时间范围
				resId = 2131165619;
				break;
			case ERROR_TOURNEY_DURATION: // 比赛时长非法
				resId = 2131165620;
				break;
			case ERROR_TOURNEY_PRIZE: // 奖超过用户上限
				resId = 2131165760;
				break;
			case ERROR_TOURNEY_AWARDPLAYER: // 奖者比例过大
				resId = 2131165761;
				break;
			case ERROR_TOURNEY_NAME: // 比赛名重复
				resId = 2131165762;
				break;
			case ERROR_TOURNEY_ONLYONE: // 只能创建一个大赛,不能频繁创建大赛
				resId = 2131165801;
				break;
			case ERROR_TOURNEY_DIRTYWORDS: // 输入字符串中包含非法字符
				resId = 2131165857;
				break;
			case ERROR_TOURNEY_FEE: // 报名费不正确
				resId = 2131165862;
				break;
			// Registration and login codes each have their own id, so a registration code error
			// (202) and a login one (301) map to different ids.
			case ERROR_REGISTER_EXIST:
				resId = 2131165753;
				break;
			case ERROR_REGISTER_VCODE_ERROR:
				resId = 2131165754;
				break;
			case ERROR_NOUSER:
				resId = 2131165755;
				break;
			case ERROR_VCODE_ERROR: // 验证码错误
				resId = 2131165725;
				break;
			case ERROR_PASSWORD: // 密码错误
				resId = 2131165731;
				break;
			case ERROR_NO_RIGHT: // 没有权限
				resId = 2131165858;
				break;
			case ERROR_NO_REGISTER: // 没有注册
				resId = 2131165859;
				break;
			case ERROR_NO_LOGIN: // 没有登录
				resId = 2131165884;
				break;
			// ERROR_DIRTYWORDS (11) and ERROR_TOURNEY_DIRTYWORDS (110) share a meaning but map to
			// different ids.
			case ERROR_DIRTYWORDS: // 输入字符串中包含非法字符
				resId = 2131165863;
				break;
			default: // 未知错误
				// Used for every code without its own case, including ERROR_SUCCESS,
				// ERROR_UNKNOWN_ERROR and any new server code.
				resId = 2131165750;
				break;
		}
		return resId;
	}
}
