/*
 * String key constants, every value distinct from the others, so keys can be told apart by
 * content. Many mirror field names of FishPond, Tourney and TourneyResultLocal in snake_case, such
 * as pond_type for pondType, pond_fee for pondFee and exit_time for exitTime.
 */
package velnelia.fishgame.game.data;

public class Fields {
	/**
	 * The constant name and its value differ here: VALUE holds config_value.
	 */
	public static final String VALUE = "config_value"; 
	public static final String PONDS = "ponds";
	public static final String RATE = "rate";
	/**
	 * RATE and RATES, like POND and PONDS or FISH_TYPE and FISH_TYPES, are separate keys that
	 * differ only by a trailing s.
	 */
	public static final String RATES = "rates";
	public static final String NAME = "name";
	public static final String ID = "id";
	public static final String FISH_ACTIONS = "fish_actions";
	public static final String FEE = "fee";
	public static final String POND_FEE="pond_fee";
	public static final String BONUS = "bonus";
	public static final String LITTLE_FISH_RATE = "little_fish_rate";
	public static final String BIG_FISH_RATE = "big_fish_rate";
	public static final String BIG_FISH_WAIT = "big_fish_wait";
	public static final String DEPTH = "depth";
	public static final String LOCATION = "location";
	public static final String PRICE_DAY = "price_day";
	public static final String PRICE_YEAR = "price_year";
	public static final String AREA = "area";
	public static final String PROVINCE = "province";
	public static final String FISH_TYPES = "fish_types";
	public static final String SIZE = "size";
	public static final String DIR = "dir";
	public static final String CHANGE_BROKEN="change_broken";
	public static final String CATEGORY="category";
	public static final String ORDER="order";
	public static final String POND="pond";
	public static final String USERNAME = "username";
	/**
	 * The constant named MD5 holds the key mac, so the constant name and the key text differ.
	 */
	public static final String MD5 = "mac";
	/**
	 * The only upper-case value among these keys.
	 */
	public static final String IMEI = "IMEI";
	public static final String DESC = "desc";
	public static final String POND_TYPE = "pond_type";

    public static final String DURATION = "duration";
	public static final String STATE = "state";
	public static final String CREATOR = "creator";
	public static final String POND_ID = "pond_id";
	public static final String TOURNEY_ID = "tourney_id";
	public static final String START_TIME = "start_time";
    public static final String SCORE_TYPE = "score_type";
    public static final String CREATOR_NAME = "creator_name";
	public static final String PLAYER_NUM = "player_num";
	public static final String TIMESTAMP = "timestamp";
	public static final String FISH_TYPE = "fish_type";
	public static final String WEIGHT = "weight";
	public static final String NUM = "num";
    public static final String USER_ID = "user_id";
	public static final String TICKET_TYPE = "ticket_type";
	/**
	 * take_time_perfect and take_time_normal line up with the FishPond fields takeTimePerfect and
	 * takeTimeNormal.
	 */
	public static final String TAKE_TIME_PERFECT = "take_time_perfect";
	public static final String TAKE_TIME_NORMAL = "take_time_normal";

	public static final String TIME_BEGIN = "time_begin";
	public static final String EXIT_TIME = "exit_time";

	public static final String SECTION = "section";
	public static final String STAGE_ID = "stage_id";
	
	public static final String MAX_WEIGHT = "max_weight";
	public static final String MIN_WEIGHT = "min_weight";
	public static final String PRIZE = "prize";
    public static final String INVITE_CODE = "invite_code";

	public static final String COME_FROM = "come_from";
	public static final String TYPE = "type";
	public static final String TOURNEY = "tourney";
    public static final String AWARD_PLAYERS = "award_players";
	public static final String AWARD_NAME = "award_name";
	public static final String AWARD_URL = "award_url";
	public static final String BUY_TIME = "buy_time";
	public static final String QUANTITY = "quantity";
	public static final String PRICE = "price";
	public static final String TOTAL = "total";
	public static final String DELAY = "delay";
	public static final String PLACE = "place";
	public static final String KEY_DELAY = "key_delay";
	public static final String DYNAMIC = "dynamic";
	public static final String ODDS = "odds";
    /**
     * DURING (during) and DURATION (duration) are distinct keys.
     */
    public static final String DURING = "during";
}
