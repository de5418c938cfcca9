/*
 * Describes a shop item and its list of GoodsSubData entries, with a clone that copies the item's
 * own fields but starts with an empty entry list. Callers fill entries through addSubData after
 * constructing or cloning.
 */
package velnelia.fishgame.data;

import java.util.ArrayList;
import java.util.List;

public class GoodsData implements Cloneable {
	private String name;
	private String img;
	private String desc;
	private int id;
	private int operType;

	/**
	 * 功能
	 */
	private List<GoodsSubData> subDatas;

	private boolean sell;// 是否售卖

	/**
	 * Always starts subDatas as an empty list, so addSubData works right after construction.
	 */
	public GoodsData(String name, int id, int operType, String img,
			boolean sell, String desc) {
		this.name = name;
		this.id = id;
		this.operType = operType;
		this.img = img;
		this.desc = desc;
		this.sell = sell;
		subDatas = new ArrayList<GoodsSubData>();
	}

	/**
	 * Leaves desc null.
	 */
	public GoodsData(String name, int id, int operType, String img, boolean sell) {
		this(name, id, operType, img, sell, null);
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

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public List<GoodsSubData> getSubDatas() {
		return subDatas;
	}

	/**
	 * Replaces the list that addSubData appends to; passing null makes later addSubData calls
	 * throw NullPointerException.
	 */
	public void setSubDatas(List<GoodsSubData> subDatas) {
		this.subDatas = subDatas;
	}
	
	public void addSubData(GoodsSubData subData){
		this.subDatas.add(subData);
	}
	
	@Override
	public Object clone(){
		 GoodsData o = null;  
	        try  
	        {  
	            o = (GoodsData) super.clone();
	            o.subDatas = new ArrayList<GoodsSubData>();
	        }  
	        catch (CloneNotSupportedException e)  
	        {  
	            e.printStackTrace();  
	        }
	        return o;
	}

	public int getOperType() {
		return operType;
	}

	public void setOperType(int operType) {
		this.operType = operType;
	}

	public boolean isSell() {
		return sell;
	}

	public void setSell(boolean sell) {
		this.sell = sell;
	}

}
