/*
 * One selectable entry of a goods item, with name, image, price, sort order, a held count and an
 * in-use flag; operType takes one of the OPER_TYEP constants.
 */
package velnelia.fishgame.data;

public class GoodsSubData {
	public final static int OPER_TYEP_NOUSE = 0;// 不消耗
	public final static int OPER_TYEP_CHANGE = 1;// 转换形态
	public final static int OPER_TYEP_CONSUME = 2;// 直接消耗
	public final static int OPER_TYEP_REPLACE = 3;// 其他同类替换

	private String name;
	private String img;
	private String desc;

	private int operType;
	private int id;
	private int price;// 金币
	private int order;// 排序
	private int num;
	private boolean inUse;
	
	/**
	 * Leaves every field at its default: null strings, zero numbers and inUse false.
	 */
	public GoodsSubData(){
		
	};

	/**
	 * Sets neither operType nor num, so operType stays 0, which equals OPER_TYEP_NOUSE, and num
	 * starts at 0.
	 */
	public GoodsSubData(String name, int id, String img, int price,
			String desc, int order) {
		this.name = name;
		this.id = id;
		this.img = img;
		this.price = price;
		this.desc = desc;
		this.order = order;
	}

	public GoodsSubData(String name, int id, String img, int price, int order) {
		this(name, id, img, price, null, order);
	}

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

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	/**
	 * Adds with plain int arithmetic; nothing keeps num within a range.
	 */
	public void addNum(int num) {
		this.num += num;
	}

	/**
	 * Subtracts without a lower bound, so decNum(3) on a count of 2 leaves num at -1.
	 */
	public void decNum(int num) {
		this.num -= num;
	}

	public boolean isInUse() {
		return inUse;
	}

	public void setInUse(boolean inUse) {
		this.inUse = inUse;
	}

	public int getOperType() {
		return operType;
	}

	public void setOperType(int operType) {
		this.operType = operType;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

}
