/*
 * One inventory or catalog item: id, count, in-use flag, name, image, description, price, sort
 * order and an operation type. GoodsManager creates bare instances with the no-argument
 * constructor and sets id, num and inUse. The fuller constructors set catalog fields and leave num
 * at 0 and inUse false.
 */
package velnelia.fishgame.market;

public class GoodsSubData {
	/**
	 * Operation type codes meant for operType; nothing in this class checks that operType holds
	 * one of them.
	 */
	public static final int OPER_TYEP_NOUSE=0;
	public static final int OPER_TYEP_CHANGE=1;
	public static final int OPER_TYEP_CONSUME=2;
	public static final int OPER_TYEP_REPLACE=3;
	private String desc;
	private int id;
	private String img;
	private boolean inUse;
	private String name;
	private int num;
	private int operType;
	private int order;
	private int price;


	public GoodsSubData() {
		super();
	}
	public GoodsSubData(String name, int id, String img, int price,int order) {
		this(name, id, img, price, null,order);
	}
	public GoodsSubData(String name, int id, String img, int price,String desc,int order) {
		super();
		this.name = name;
		this.id = id;
		this.img = img;
		this.price = price;
		this.desc = desc;
		this.order=order;
	}

	/**
	 * Adds delta with no bounds check; addNum(-3) has the same effect as decNum(3).
	 */
	public void addNum(int delta){
		this.num+=delta;
	}

	public void decNum(int delta){
		this.num-=delta;
	}
	public String getDesc() {
		return desc;
	}

	public int getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}

	public int getOperType() {
		return operType;
	}

	public int getOrder() {
		return order;
	}

	public int getPrice() {
		return price;
	}

	public boolean isInUse() {
		return inUse;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public void setInUse(boolean inUse) {
		this.inUse = inUse;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public void setOperType(int operType) {
		this.operType = operType;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	public void setPrice(int price) {
		this.price = price;
	}
}
