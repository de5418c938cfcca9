/*
 * Loads the goods catalogue once, in the constructor, from the raw XML resource R.raw.goods into
 * goodsDatas. Each "goods" child of the root becomes a GoodsData, and each "goodstype" element
 * inside it becomes a GoodsSubData; names and descriptions are resolved as string resources named
 * by attributes. The other methods query this catalogue: getSellGoodsDatas keeps the groups
 * flagged isSell, makeGoodsDatas groups a flat list of sub items under cloned catalogue groups,
 * and fillSubData copies catalogue fields onto a sub item with the same id. Any exception during
 * loading is printed and ends the load, keeping only the groups completed before it.
 */
package velnelia.fishgame.market;

import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import velnelia.fishgame.R;

public class MarketManager {
	// 所有GoodsData列表
	private List goodsDatas = new ArrayList();

	private Resources resources = null;
	private Context context = null;

	public MarketManager(Context context) {
		this.context = context;
		this.resources = context.getResources();
		loadGoods();
	}

	/**
	 * 根据string名字取得String对象
	 * 
	 * @param stringName
	 *            String的名字
	 * @return
	 */
	private String getStringByName(String stringName) {
		// getIdentifier returns 0 when no string of that name exists, and getString then throws
		// Resources.NotFoundException, which ends loadGoods through its catch.
		int strId = resources.getIdentifier(stringName, "string",
				context.getPackageName());
		String string = resources.getString(strId);
		return string;
	}

	// 加载数据
	private void loadGoods() {

		try {
			DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
			DocumentBuilder dombuilder = fac.newDocumentBuilder();
			InputStream input = context.getResources().openRawResource(
					R.raw.goods);
			Document doc;
			// The stream is closed whether or not parsing succeeds.
			try {
				doc = dombuilder.parse(input);
			} finally {
				input.close();
			}
			Element root = doc.getDocumentElement();
			NodeList mainNodes = root.getChildNodes();
			for (int i = 0; i < mainNodes.getLength(); i++) {
				Node childNode = mainNodes.item(i);
				if (childNode.getNodeType() == Node.ELEMENT_NODE) {
					Element dataElement = (Element) childNode;
					if (dataElement.getNodeType() != Node.ELEMENT_NODE)
						continue;
					// Only "goods" elements are read; whitespace text nodes and any other elements
					// are skipped.
					if (!"goods".equals(dataElement.getNodeName()))
						continue;

					// 取得一项item
					String name = dataElement.getAttribute("name");
					String dispname = getStringByName(name);

					String strId = dataElement.getAttribute("id");
					int id = 0;
					// DOM getAttribute returns "" for an absent attribute, so a missing id or
					// opertype becomes 0; non-numeric text throws NumberFormatException and stops
					// the load.
					if (strId != null && strId.length() > 0) {
						id = Integer.valueOf(strId);
					}

					String strOpertype = dataElement.getAttribute("opertype");
					int opertype = 0;
					if (strOpertype != null && strOpertype.length() > 0) {
						opertype = Integer.valueOf(strOpertype);
					}

					String img = dataElement.getAttribute("img");

					String isSellStr = dataElement.getAttribute("isSell");
					// Only "true" in any letter case gives true; a missing attribute reads as ""
					// and gives false.
					boolean isSell = Boolean.parseBoolean(isSellStr);
					GoodsData goodsData = new GoodsData(dispname, id, opertype,
							img, isSell);

					NodeList subNodes = dataElement.getChildNodes();
					for (int j = 0; j < subNodes.getLength(); j++) {
						Node subNode1 = subNodes.item(j);
						if (subNode1.getNodeType() == Node.ELEMENT_NODE) {
							Element dataElement1 = (Element) subNode1;

							if ("goodstype".equals(dataElement1.getNodeName())) {
								String name1 = dataElement1.getAttribute("name");
								String disname1 = getStringByName(name1);

								// Unlike the group attributes, id, price and order have no default
								// here: a missing or non-numeric value throws and stops all
								// further loading.
								int id1 = Integer.valueOf(dataElement1
										.getAttribute("id"));

								String price1 = dataElement1
										.getAttribute("price");
								int price = Integer.valueOf(price1);

								String img1 = dataElement1.getAttribute("img");

								String desc1 = dataElement1
										.getAttribute("desc");
								String desc = getStringByName(desc1);

								String order1 = dataElement1
										.getAttribute("order");
								int order = Integer.valueOf(order1);

								GoodsSubData subData = new GoodsSubData(
										disname1, id1, img1, price, desc, order);
								goodsData.addSubData(subData);
							}
						}
					}
					// The group is added only after all its sub items parsed, so a failure inside
					// a group drops that whole group.
					goodsDatas.add(goodsData);

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 得到List全部数据
	 * 
	 * @return
	 */
	public List getGoodsDatas() {
		return this.goodsDatas;
	}

	public List getSellGoodsDatas() {
		List sellDatas = new ArrayList();
		for (Iterator iterator1 = goodsDatas.iterator(); iterator1.hasNext();) {
			GoodsData goodsData = (GoodsData) iterator1.next();
			boolean isSell = goodsData.isSell();
			if (isSell)
				sellDatas.add(goodsData);
		}
		return sellDatas;
	}

	/**
	 * 根据物品子数据列表生成具体的GoodsData
	 * 
	 * @param salesGoodsDatas
	 *            物品子数据列表
	 * @return
	 */
	public List makeGoodsDatas(List salesGoodsDatas) {
		// This local list shadows the catalogue field; the first search below looks only at groups
		// already in the result.
		List goodsDatas = new ArrayList();

		for (Iterator iterator = salesGoodsDatas.iterator(); iterator.hasNext();) {
			GoodsSubData goodsFromSales = (GoodsSubData) iterator.next();

			// 1.根据该物品判断其居内大类
			GoodsData bigGoods = null;
			for (Iterator iteratorGD = goodsDatas.iterator(); iteratorGD
					.hasNext();) {
				GoodsData goodsData = (GoodsData) iteratorGD.next();
				// The group id is the sub id rounded down to a multiple of 1000, e.g. 2035 / 1000
				// = 2, then 2 * 1000 = 2000, so the item belongs to group 2000.
				if (goodsData.getId() == (goodsFromSales.getId() / 1000 * 1000)) {
					bigGoods = goodsData;
					break;
				}
			}
			if (bigGoods == null) {
				for (Iterator iterator1 = this.goodsDatas.iterator(); iterator1
						.hasNext();) {
					GoodsData good = (GoodsData) iterator1.next();
					if (good.getId() == (goodsFromSales.getId() / 1000 * 1000)) {
						// On the first item of a group, a clone of the catalogue group is put into
						// the result; later items of that group find it in the first loop.
						bigGoods = (GoodsData) good.clone();
						goodsDatas.add(bigGoods);
						break;
					}
				}
			}
			// 2.根据Id判断其具体内容
			if (bigGoods != null) {
				bigGoods.addSubData(goodsFromSales);
			}
		}
		return goodsDatas;
	}

	/**
	 * 完善子类的数据(补填Desc等)
	 * 
	 * @param salesSub
	 *            待补填的子数据
	 */
	public void fillSubData(GoodsSubData salesSub) {
		// The first sub item with a matching id, searching groups in catalogue order, wins;
		// bigData keeps its group so its opertype can be copied.
		GoodsSubData good = null;
		GoodsData bigData = null;
		boolean find = false;
		for (Iterator iterator = goodsDatas.iterator(); iterator.hasNext();) {
			bigData = (GoodsData) iterator.next();
			for (Iterator iteratorSub = bigData.getSubDatas().iterator(); iteratorSub
					.hasNext();) {
				good = (GoodsSubData) iteratorSub.next();
				if (good.getId() == salesSub.getId()) {
					find = true;
					break;
				}
			}
			if (find)
				break;
		}
		// 未找到时不做修改
		if (!find)
			return;
		// 填充Desc
		salesSub.setDesc(good.getDesc());
		salesSub.setImg(good.getImg());
		salesSub.setName(good.getName());
		salesSub.setPrice(good.getPrice());
		// The operation type comes from the parent group, since sub items are read from the XML
		// without one.
		salesSub.setOperType(bigData.getOperType());
		salesSub.setOrder(good.getOrder());
	}

	/**
	 * The given list replaces the catalogue and is used as it is by all the query methods.
	 */
	public void setGoodsDatas(List goodsDatas) {
		this.goodsDatas = goodsDatas;
	}

}
