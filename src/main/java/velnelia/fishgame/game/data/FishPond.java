/*
 * Pond record with package-private fields and plain accessors, plus static helpers that build
 * image file names from a pond's id. The integer constants give pondType values, and toString
 * prints every instance field.
 */
package velnelia.fishgame.game.data;

import java.util.Locale;

/**
 * 鱼塘
 * 
 * 
 */
public class FishPond {
	/**
	 * Fields have no access modifier, so classes in this package can read and write them directly
	 * without the setters.
	 */
	int id;
	String name;
	String desc;
	int pondType; // 1-自由垂钓 2-练钓场 3-水库 4-鱼场 5-投注 9-钓鱼比赛
	String area;
	String province;

	String location;
	String fishTypes;
	int littleFishRate;
	int bigFishRate;
	int priceDay;
	int priceYear;
	int bonus;
	int takeTimePerfect;
	int takeTimeNormal;
	int bigFishWait;// 等待咬饵的时间
	/**
	 * Only dynamic has an explicit initializer; the other fields start at 0 or null.
	 */
	int dynamic = 0;
	/**
	 * pondType codes 1 to 5 and 9; setPondType accepts any int and does not check against these.
	 */
	public static final int POND_FREE = 1;
	public static final int POND_EXERCISE = 2;
	public static final int POND_RESERVOIR = 3;
	public static final int POND_FISH_FARM = 4;
	public static final int POND_BET=5;
	public static final int POND_TOURNEY=9;//钓鱼比赛
	public static final int CUSTOM_FREE_POND=19999;
	public static final int POND_TYPE_COUNT = 4;
	/**
	 * Directory segment shared by getPondAssetsImageDirectory and getPondAssetsImageFilename.
	 */
	public static final String IMAGE_PATH = "bk";

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getPondType() {
		return pondType;
	}

	public void setPondType(int pondType) {
		this.pondType = pondType;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public int getPriceDay() {
		return priceDay;
	}

	public void setPriceDay(int priceDay) {
		this.priceDay = priceDay;
	}

	public int getPriceYear() {
		return priceYear;
	}

	public void setPriceYear(int priceYear) {
		this.priceYear = priceYear;
	}

	public int getBonus() {
		return bonus;
	}

	public void setBonus(int bonus) {
		this.bonus = bonus;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getFishTypes() {
		return fishTypes;
	}

	public void setFishTypes(String fishTypes) {
		this.fishTypes = fishTypes;
	}

	public int getLittleFishRate() {
		return littleFishRate;
	}

	public void setLittleFishRate(int littleFishRate) {
		this.littleFishRate = littleFishRate;
	}

	public int getBigFishRate() {
		return bigFishRate;
	}

	public void setBigFishRate(int bigFishRate) {
		this.bigFishRate = bigFishRate;
	}

	public int getTakeTimePerfect() {
		return takeTimePerfect;
	}

	public void setTakeTimePerfect(int takeTimePerfect) {
		this.takeTimePerfect = takeTimePerfect;
	}

	public int getTakeTimeNormal() {
		return takeTimeNormal;
	}

	public void setTakeTimeNormal(int takeTimeNormal) {
		this.takeTimeNormal = takeTimeNormal;
	}

	public static String getPondAssetsImageDirectory() {
		return IMAGE_PATH;
	}

	public static String getPondAssetsImageFilename(FishPond pond) {
		return String.format(Locale.ROOT, "assets://%s/pond_%d.jpg", IMAGE_PATH, pond.getId());
	}

	public static String getPondAssetsImagePath(FishPond pond) {
		// Returns exactly what getPondAssetsImageFilename returns, so both methods give the same
		// assets path.
		return getPondAssetsImageFilename(pond);
	}

	public static String getPondImageFilename(FishPond pond) {
		// Bare file name without the assets prefix or directory, e.g. pond_7.jpg for id 7.
		return String.format(Locale.ROOT, "pond_%d.jpg", pond.getId());
	}

	public static String getPondImageFilename(FishPond pond, int zoom) {
		// Appends the zoom after the id: id 7 with zoom 2 gives pond_7_2.jpg.
		return String.format(Locale.ROOT, "pond_%d_%d.jpg", pond.getId(), zoom);
	}

	public int getBigFishWait() {
		return bigFishWait;
	}

	public void setBigFishWait(int bigFishWait) {
		this.bigFishWait = bigFishWait;
	}

	public int getDynamic() {
		return dynamic;
	}

	public void setDynamic(int dynamic) {
		this.dynamic = dynamic;
	}
	
	@Override
	public String toString() {
		// Text fields are wrapped in single quotes, so a null name prints as 'null'.
		return "FishPond{" +
				"id=" + id +
				", name='" + name + '\'' +
				", desc='" + desc + '\'' +
				", pondType=" + pondType +
				", area='" + area + '\'' +
				", province='" + province + '\'' +
				", location='" + location + '\'' +
				", fishTypes='" + fishTypes + '\'' +
				", littleFishRate=" + littleFishRate +
				", bigFishRate=" + bigFishRate +
				", priceDay=" + priceDay +
				", priceYear=" + priceYear +
				", bonus=" + bonus +
				", takeTimePerfect=" + takeTimePerfect +
				", takeTimeNormal=" + takeTimeNormal +
				", bigFishWait=" + bigFishWait +
				", dynamic=" + dynamic +
				'}';
	}
}
