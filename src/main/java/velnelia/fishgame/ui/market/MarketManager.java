/*
 * Loads the goods catalog once, at construction, from the raw XML resource "goods". Each "goods"
 * element under the root becomes a GoodsData, and each of its "goodstype" children becomes a
 * GoodsSubData. Names and descriptions in the XML are string-resource names that are resolved to
 * text. The other methods read this in-memory catalog: fillSubData copies catalog fields onto a
 * sub item by id, getSellGoodsDatas filters the sellable goods, and makeGoodsDatas regroups loose
 * sub items under copies of their parent goods.
 */
package velnelia.fishgame.ui.market;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import velnelia.fishgame.R;
import velnelia.fishgame.data.GoodsData;
import velnelia.fishgame.data.GoodsSubData;

/**
 * 加载并管理商品数据
 * 
 */
public class MarketManager {

	private Context context;

	private Resources resources;

	// 商品数据列表
	private List goodsDatas = new java.util.ArrayList();

	public MarketManager(Context context) {
		this.context = context;
		resources = context.getResources();
		loadGoods();
	}

	/**
	 * Looks the string resource up by name. getIdentifier gives 0 for an unknown name, and
	 * getString(0) then throws. Inside loadGoods that ends parsing, keeping only the goods already
	 * added.
	 */
	private String getStringByName(String name) {
		int resourceId = resources.getIdentifier(name, "string",
				context.getPackageName());
		return resources.getString(resourceId);
	}

	/**
	 * 加载所有商品
	 */
	private void loadGoods() {
		InputStream in = null;
		try {
			in = context.getResources().openRawResource(R.raw.goods);
			Document doc = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder()
					.parse(in);
			Element root = doc.getDocumentElement();
			NodeList rootChildren = root.getChildNodes();
			// Only direct element children of the root named "goods" are read; text and whitespace
			// nodes are skipped by the type check.
			for (int i = 0; i < rootChildren.getLength(); i++) {
				Node rootNode = rootChildren.item(i);
				if (rootNode.getNodeType() == Node.ELEMENT_NODE) {
					Element goodsElement = (Element) rootNode;
					if (goodsElement.getNodeType() == Node.ELEMENT_NODE
							&& "goods".equals(goodsElement.getNodeName())) { // goods

						String name = getStringByName(goodsElement
								.getAttribute("name"));
						String strid = goodsElement.getAttribute("id");
						int id = 0;
						// getAttribute returns an empty string for a missing attribute, so a
						// missing id or opertype leaves 0. A non-numeric value throws instead and
						// stops the whole load.
						if (null != strid && strid.length() > 0)
							id = Integer.valueOf(strid);

						int goodstype = 0;
						strid = goodsElement.getAttribute("opertype");
						if (null != strid && strid.length() > 0)
							goodstype = Integer.valueOf(strid);

						String img = goodsElement.getAttribute("img");

						// parseBoolean is true only for "true" in any letter case; a missing
						// attribute means not for sale.
						boolean isSell = Boolean.parseBoolean(goodsElement
								.getAttribute("isSell"));

						GoodsData gd = new GoodsData(name, id, goodstype, img,
								isSell);

						NodeList goodstypelist = goodsElement.getChildNodes();
						for (int l = 0; l < goodstypelist.getLength(); l++) {
							Node goodsTypeNode = goodstypelist.item(l);
							if (goodsTypeNode.getNodeType() == Node.ELEMENT_NODE) {
								Element goodstypeElement = (Element) goodsTypeNode;

								if ("goodstype".equals(goodstypeElement
										.getNodeName())) {
									// name, id and img are reused here, but gd was already built
									// from the goods-level values, so reassigning them leaves the
									// parent unchanged.
									name = getStringByName(goodstypeElement
											.getAttribute("name"));
									// id, price and order are required on goodstype: an empty
									// value makes Integer.valueOf throw and stops the load.
									id = Integer.valueOf(goodstypeElement
											.getAttribute("id"));
									int price = Integer.valueOf(goodstypeElement
											.getAttribute("price"));
									img = goodstypeElement.getAttribute("img");
									String desc = getStringByName(goodstypeElement
											.getAttribute("desc"));
									int order = Integer.valueOf(goodstypeElement
											.getAttribute("order"));

									GoodsSubData gsd = new GoodsSubData(name,
											id, img, price, desc, order);
									gd.addSubData(gsd);

								}

							}

						}

						// A goods item is added only after all its sub items are parsed, so an
						// error partway through drops that item and everything after it.
						goodsDatas.add(gd);

					}

				}

			}

		} catch (Exception e) {
			// Parse errors are only printed; the catalog may end up partial or empty, and the
			// constructor still succeeds.
			e.printStackTrace();
		} finally {
			if (null != in) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * 根据id，填充desc，images等属性
	 * 
	 * @param gsd
	 */
	public void fillSubData(GoodsSubData gsd) {
		// Linear search over every sub item of every goods; the first id match wins, and the
		// operation type comes from the parent goods. With no match, gsd is left unchanged.
		for (GoodsData gd : (List<GoodsData>) goodsDatas) {
			for (GoodsSubData sub : (List<GoodsSubData>) gd.getSubDatas()) {
				if (sub.getId() == gsd.getId()) {
					gsd.setDesc(sub.getDesc());
					gsd.setImg(sub.getImg());
					gsd.setName(sub.getName());
					gsd.setPrice(sub.getPrice());
					gsd.setOperType(gd.getOperType());
					gsd.setOrder(sub.getOrder());
					return;
				}
			}
		}
	}

	/**
	 * Returns the catalog list itself, so callers that change it change the catalog.
	 */
	public List getGoodsDatas() {
		return goodsDatas;
	}

	public List getSellGoodsDatas() {
		// A new list is built on each call, but it holds the same GoodsData objects as the
		// catalog.
		List<GoodsData> sellgdList = new java.util.ArrayList();
		for (GoodsData gd : (List<GoodsData>) goodsDatas) {
			if (gd.isSell())
				sellgdList.add(gd);
		}
		return sellgdList;
	}

	/**
	 * 根据goodssubdata补全，goodsdata数据，形成原始格式
	 */
	public List makeGoodsDatas(List gsdList) {
		// Sub items are grouped by id / 1000 * 1000; for example, ids 2005 and 2017 both go under
		// goods 2000. The result is searched first, then the catalog, so each group is cloned at
		// most once.
		List<GoodsData> gsdDatas = new ArrayList();

		for (GoodsSubData gsd : (List<GoodsSubData>) gsdList) {
			GoodsData gdTmp = null;
			for (GoodsData tmp : (List<GoodsData>) gsdDatas) {
				if (tmp.getId() == gsd.getId() / 1000 * 1000) {
					gdTmp = tmp;

					break;
				}
			}

			if (null == gdTmp) {
				// 从原始结构列表中找到goodsdata数据
				for (GoodsData tmp : (List<GoodsData>) goodsDatas) {
					if (tmp.getId() == gsd.getId() / 1000 * 1000) {
						// 克隆原始数据，添加subdata时不修改原始数据
						gdTmp = (GoodsData) tmp.clone();
						gsdDatas.add(gdTmp);

						break;
					}
				}
			}

			// A sub item whose group id matches no catalog goods is dropped from the result.
			if (null != gdTmp) {
				gdTmp.addSubData(gsd);
			}
		}

		return gsdDatas;
	}

	/**
	 * Replaces the catalog that fillSubData, getSellGoodsDatas and makeGoodsDatas all read.
	 */
	public void setGoodsDatas(List goodsDatas) {
		this.goodsDatas = goodsDatas;
	}

}
