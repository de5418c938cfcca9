/*
 * Catalog entry for one kind of goods: name, numeric id, operation type, image name, a sell flag
 * and an optional description, plus a list of GoodsSubData variants added through addSubData.
 * Cloning copies the scalar fields but gives the copy a fresh, empty variant list, so the clone
 * can be filled without touching the original's list.
 */
package velnelia.fishgame.market;

import java.util.ArrayList;
import java.util.List;

public class GoodsData implements Cloneable {
	private String desc; 
	private int id;
	private String img; 
	private String name;
	private int operType;
	private boolean sell;
	/**
	 * Raw List that starts empty in both constructors; setSubDatas can replace it with any list.
	 */
	private List subDatas;

	public GoodsData(String name, int id, int operType, String img,boolean cansell) {
		// Delegates with a null description.
		this(name, id, operType, img,cansell,null);
	}
	public GoodsData(String name, int id, int operType, String img,boolean cansell,
			String desc) {
		super();
		this.name = name;
		this.id = id;
		this.operType = operType;
		this.img = img;
		this.desc = desc;
		this.sell=cansell;
		subDatas = new ArrayList();
	}
	public void addSubData(GoodsSubData subdata) {
		subDatas.add(subdata);
	}
	@Override
	public Object clone() {
		GoodsData o = null;
        try {
            o = (GoodsData)super.clone();
            o.subDatas=new ArrayList();
        } catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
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
	public int getOperType() {
		return operType;
	}
	public List getSubDatas() {
		return subDatas;
	}
	public boolean isSell() {
		return sell;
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
	public void setName(String name) {
		this.name = name;
	}
	public void setOperType(int operType) {
		this.operType = operType;
	}
	public void setSell(boolean sell) {
		this.sell = sell;
	}
	public void setSubDatas(List subDatas) {
		this.subDatas = subDatas;
	}


}
