/*
 * Keeps the player's inventory as a list of GoodsSubData, each with an id, a count and an in-use
 * flag. The list is persisted in the SharedPreferences file "SeeBobber" as a text string plus an
 * MD5 of that text with a fixed suffix. Ids are grouped by thousands, so id / 1000 * 1000 gives
 * the category. The mutators reserialize the list and recompute goodsMd5. dataIsValid compares
 * that hash with one computed from the current list and, on a mismatch, reports a cheater and
 * resets to defaults. MarketManager.fillSubData completes each item with catalog details.
 */
package velnelia.fishgame.market;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import velnelia.fishgame.DataManager;
import velnelia.fishgame.SortManager;
import velnelia.fishgame.setting.ConfigManager;

public class GoodsManager {
	private Context context;
	DataManager dataManager;
	ConfigManager configManager;
	MarketManager marketManager;
	/**
	 * The inventory; after loading it is ordered by GoodsSubDataComparator.
	 */
	List goodsSubDatas=null;
	/**
	 * Serialized form with one "id,num,inUse;" entry per item, e.g. "1001,30,true;2001,2,true;".
	 */
	private String goodsStr;
	/**
	 * Must be recomputed after every change to the list, or the next dataIsValid call will reset
	 * the inventory to defaults.
	 */
	private String goodsMd5;
	public GoodsManager(Context context, DataManager dataManager,ConfigManager configManager,MarketManager marketManager){
		this.context = context;
		goodsSubDatas=new ArrayList();
		this.dataManager =dataManager;
		this.configManager=configManager;
		this.marketManager=marketManager;

		// Loading runs inside the constructor, so marketManager and dataManager must already be
		// usable here.
		loadGoods();
	}

	/**
	 * 从配置文件里读取物品数据。
	 */
	private void loadGoods() {
		try {
			boolean needSave = false;
			// Mode 0 is Context.MODE_PRIVATE.
			SharedPreferences sharedata = context.getSharedPreferences("SeeBobber", 0);
			goodsStr = sharedata.getString("goodsStr", "");

			// With no saved string, start from defaults and carry over older state. Any
			// DataManager bait count beyond 10 is added to item 1001, and the configured fishhook
			// index 0–2 selects hook 2001–2003. Example: bait_num 25 adds 15, giving 45 of item
			// 1001.
			if (goodsStr == null || goodsStr.length() == 0) {
				loadDefaultValue();
				int bait_num = dataManager.getBaitNum();
				if (bait_num != 10) {
					bait_num -= 10;
					addGoodsNum(1001, bait_num);
				}
				int fishhook = configManager.getFishhook();
				switch (fishhook) {
					case 0: {
						setGoodsInUse(2001);
						break;
					}
					case 1: {
						setGoodsInUse(2002);
						break;
					}
					case 2: {
						setGoodsInUse(2003);
						break;
					}
					default:
						break;
				}
			}else{
				// Parsing comes first because computeGoodsMd5 hashes the parsed list, not the raw
				// text. Any edit to the stored string without a matching stored hash fails the
				// comparison, and the defaults are used.
				this.parseGoodsStr();
				goodsMd5 = sharedata.getString("goodsMd5", "");
				String curGoodsMd5 = computeGoodsMd5();
				if (!goodsMd5.equals(curGoodsMd5)) {
					loadDefaultValue();
				}else{
					//没有在用的鱼竿时赠送一条
					if(this.getGoodsInUse(3000)==0){
						GoodsSubData gsd=new GoodsSubData();
						gsd.setId(3001);
						gsd.setNum(1);
						gsd.setInUse(true);
						this.marketManager.fillSubData(gsd);
						this.goodsSubDatas.add(gsd);
						needSave = true;
					}
					//没有在用的干线时赠送一组
					if(this.getGoodsInUse(5000)==0){
						GoodsSubData gsd=new GoodsSubData();
						gsd.setId(5001);
						gsd.setNum(3);
						gsd.setInUse(true);
						this.marketManager.fillSubData(gsd);
						this.goodsSubDatas.add(gsd);
						needSave = true;
					}
					// goodsMd5 is refreshed before saving so that the validity check inside
					// saveGoods passes.
					if(needSave){
						goodsStr = serializeGoods();
						goodsMd5 = computeGoodsMd5();
						saveGoods();
					}

				}
			}

		} catch (Exception e) {
			// Any failure, such as a malformed entry that makes Integer.valueOf or values[2]
			// throw, falls back to the defaults.
			loadDefaultValue();
		}
		// Sorting changes the serialized order, so the string and hash are recomputed afterwards
		// to match it; the sorted form is not written to preferences here.
		Comparator comp=new GoodsSubDataComparator(this);
		Collections.sort(goodsSubDatas,comp);
		goodsStr=serializeGoods();
		goodsMd5=computeGoodsMd5();
	}
	/**
	 * Splits on ';' and then on ','; each entry needs id, num and inUse fields. split drops the
	 * empty piece after the final ';'. An empty string yields one empty entry, and Integer.valueOf
	 * throws on it. Boolean.parseBoolean treats anything but "true" as false.
	 */
	private void parseGoodsStr(){
		this.goodsSubDatas.clear();
		String[] items=goodsStr.split(";");
		for (String itm:items){
			String[] values=itm.split(",");
			GoodsSubData gsd=new GoodsSubData();
			gsd.setId(Integer.valueOf(values[0]));
			gsd.setNum(Integer.valueOf(values[1]));
			gsd.setInUse(Boolean.parseBoolean(values[2]));
			this.marketManager.fillSubData(gsd);
			this.goodsSubDatas.add(gsd);
		}
	}
	/**
	 * Hashes the current list's serialization plus the suffix "SeeBobber" (bytes in the platform
	 * default charset) and writes each byte as two lowercase hex digits. Returns "" if MD5 is
	 * unavailable.
	 */
	private String computeGoodsMd5(){
		MessageDigest messagedigest = null;
		try {
			messagedigest = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		String goodsStr=this.serializeGoods();
		String goodsStrKey=goodsStr+"SeeBobber";
		byte bytes[] = messagedigest.digest(goodsStrKey.getBytes());
		StringBuffer stringbuffer = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			// Masking maps negative bytes to 0–255, e.g. -1 becomes 255, written "ff"; values
			// below 16 get a leading "0", so 10 becomes "0a".
			int j = bytes[i] & 0xff;
			if (j < 16) {
				stringbuffer.append("0");
			}
			stringbuffer.append(Integer.toHexString(j));
		}

		String md5 = stringbuffer.toString();
		return md5;
	}
	/**
	 * Output follows list order, so the same items in another order give a different string and
	 * hash.
	 */
	private String serializeGoods(){
		StringBuffer sb=new StringBuffer();
		for (GoodsSubData item:(List<GoodsSubData>)goodsSubDatas){
			
			sb.append(Integer.valueOf(item.getId()).toString()
					+ "," + Integer.valueOf(item.getNum()).toString()
					+ "," + Boolean.valueOf(item.isInUse()).toString()
					+";");
		}
		return sb.toString();
	}
	/**
	 * 增加物品数量
	 * @param subId 物品子id
	 * @param num 添加数量
	 */
	public void addGoodsNum(int subId,int num){
		Log.e("seebobber","subId ="+Integer.valueOf(subId).toString()+"; num ="+Integer.valueOf(num).toString());
		boolean hasExist=false;
		// When the hash no longer matches, dataIsValid has already reset to defaults, and the
		// requested change is dropped.
		if(dataIsValid()){
			for (GoodsSubData item:(List<GoodsSubData>)goodsSubDatas){
				if(item.getId()==subId){
					// Only the first item with this id changes; a negative num subtracts.
					item.addNum(num);
					hasExist=true;
					break;
				}
			}
			if(!hasExist){//还没有此物品时新建一项
				// A new entry starts with inUse false, the GoodsSubData default.
				GoodsSubData gsd=new GoodsSubData();
				gsd.setId(subId);
				gsd.setNum(num);
				this.marketManager.fillSubData(gsd);
				goodsSubDatas.add(gsd);
			}
			goodsStr=serializeGoods();
			goodsMd5=computeGoodsMd5();
			saveGoods();
			return;
		}else
			Log.e("seebobber", "add goods num failed for data is invalid.");
	}
	/**
	 * Recomputes the hash from the list and compares it with goodsMd5. On a mismatch it registers
	 * a cheater with SortManager, ignoring any failure there, resets to defaults and returns
	 * false, so saveGoods and addGoodsNum skip their work.
	 */
	public boolean dataIsValid(){
		String curGoodsMd5 = computeGoodsMd5();
		if (!goodsMd5.equals(curGoodsMd5)) {
			try{
				SortManager sortManager=SortManager.getInstance();
				sortManager.registerCheater();
				Log.e("seebobber", "data is invalid. reg cheater.");
			}catch(Exception e){}

			loadDefaultValue();
			return false;
		}
		return true;
	}
	/**
	 * Takes one unit from the hook currently in use; addGoodsNum saves the change.
	 */
	public void decHookInUse(){
		int hookDec=getGoodsInUse(2000);
		this.addGoodsNum(hookDec, -1);
	}
	public void decLineInUse(){
		int lineDec=getGoodsInUse(5000);
		this.addGoodsNum(lineDec, -1);
	}
	/**
	 * Counts only ids 1001 and 1002, whereas getOneBait accepts any id in the 1000 category.
	 */
	public int getAllBait(){
		int curnum=0;
		for (GoodsSubData item:(List<GoodsSubData>)goodsSubDatas){
			if(item.getId()==1002
					||item.getId()==1001){
				curnum+=item.getNum();
			}
		}
		return curnum;
	}
	public int getFpInUse(){
		return this.getGoodsInUse(4000);
	}
	public List getGoodsDatas(){
		return this.marketManager.makeGoodsDatas(this.goodsSubDatas);
	}
	/**
	 * 获取某一类物品中在使用的子类id
	 * @param goodsType 类型如1000为鱼饵
	 * @return 在使用物品的id
	 */
	public int getGoodsInUse(int goodsType){
		for (GoodsSubData item:(List<GoodsSubData>)goodsSubDatas){
			if(item.getId()/1000*1000==goodsType&&item.isInUse())
				return item.getId();
		}
		return 0;
	}
	/**
	 * 获取某个物品的数量
	 * @param goodsId 物品id
	 * @return 物品数量
	 */
	public int getGoodsNum(int goodsId){
		for (GoodsSubData item:(List<GoodsSubData>)goodsSubDatas){
			if(item.getId()==goodsId)
				return item.getNum();
		}
		return 0;
	}
	public String getGoodsStr(){
		return this.goodsStr;
	}
	public int getHookInUse(){
		return this.getGoodsInUse(2000);
	}
	public int getLineInUse(){
		return this.getGoodsInUse(5000);
	}
	/**
	 * 获取一个鱼饵，优先级为，先找使用中的，再找仓库中其余的
	 * @return 0为不成功鱼饵不足，非0为鱼饵id
	 */
	public int getOneBait(){
		int baitInUse=this.getGoodsInUse(1000);
		for (GoodsSubData item:(List<GoodsSubData>)goodsSubDatas){
			if(item.getId()==baitInUse&&item.getNum()>0){
				this.addGoodsNum(item.getId(), -1);
				return item.getId();
			}
		}
		for (GoodsSubData item:(List<GoodsSubData>)goodsSubDatas){
			//判断是否鱼饵
			if(item.getId()/1000*1000==1000&&item.getNum()>0){
				this.addGoodsNum(item.getId(), -1);
				return item.getId();
			}
		}
		return 0;
	}
	public int getYuganInUse(){
		return this.getGoodsInUse(3000);
	}
	/**
	 * True if any item in the line category (5000) has a positive count, whether or not it is in
	 * use.
	 */
	public boolean hasFishLine(){
		for (GoodsSubData item:(List<GoodsSubData>)goodsSubDatas){
			if(item.getId()/1000*1000==5000&&item.getNum()>0)
				return true;
		}
		return false;
	}
	/**
	 * Replaces the inventory with the starter set: 30 of 1001, 2 each of 2001–2003, 3 of 5001, one
	 * 3001, and one each of 4001–4003. Items 1001, 2001, 5001, 3001 and 4002 are in use. The
	 * string and hash are refreshed but nothing is saved; callers save when needed.
	 */
	public void loadDefaultValue()
	{
		this.goodsSubDatas.clear();
		GoodsSubData gsd=new GoodsSubData();
		gsd.setId(1001);
		gsd.setNum(30);
		gsd.setInUse(true);
		this.marketManager.fillSubData(gsd);
		this.goodsSubDatas.add(gsd);
		
		gsd=new GoodsSubData();
		gsd.setId(2001);
		gsd.setNum(2);
		gsd.setInUse(true);
		this.marketManager.fillSubData(gsd);
		this.goodsSubDatas.add(gsd);
		
		gsd=new GoodsSubData();
		gsd.setId(2002);
		gsd.setNum(2);
		gsd.setInUse(false);
		this.marketManager.fillSubData(gsd);
		this.goodsSubDatas.add(gsd);
		
		gsd=new GoodsSubData();
		gsd.setId(2003);
		gsd.setNum(2);
		gsd.setInUse(false);
		this.marketManager.fillSubData(gsd);
		this.goodsSubDatas.add(gsd);
		
		gsd=new GoodsSubData();
		gsd.setId(5001);
		gsd.setNum(3);
		gsd.setInUse(true);
		this.marketManager.fillSubData(gsd);
		this.goodsSubDatas.add(gsd);
		
		gsd=new GoodsSubData();
		gsd.setId(3001);
		gsd.setNum(1);
		gsd.setInUse(true);
		this.marketManager.fillSubData(gsd);
		this.goodsSubDatas.add(gsd);
		
		gsd=new GoodsSubData();
		gsd.setId(4001);
		gsd.setNum(1);
		gsd.setInUse(false);
		this.marketManager.fillSubData(gsd);
		this.goodsSubDatas.add(gsd);
		
		gsd=new GoodsSubData();
		gsd.setId(4002);
		gsd.setNum(1);
		gsd.setInUse(true);
		this.marketManager.fillSubData(gsd);
		this.goodsSubDatas.add(gsd);
		
		gsd=new GoodsSubData();
		gsd.setId(4003);
		gsd.setNum(1);
		gsd.setInUse(false);
		this.marketManager.fillSubData(gsd);
		this.goodsSubDatas.add(gsd);
		
		goodsStr=serializeGoods();
		goodsMd5=computeGoodsMd5();
	}

	/**
	 * Writes only after dataIsValid passes; commit writes synchronously.
	 */
	public void saveGoods() {
		if(dataIsValid()){
			SharedPreferences sharedata = context.getSharedPreferences("SeeBobber", 0);
		    SharedPreferences.Editor editor = sharedata.edit();
		    editor.putString("goodsStr", goodsStr);
		    editor.putString("goodsMd5",goodsMd5);
		    editor.commit();
		}
	    else{
	    	Log.e("seebobber", "saveGoods failed for data is invalid.");
	    }
	}
	/**
	 * Marks goodsId in use and clears the flag on every other item of its category; e.g. 2002 sets
	 * 2002 true and 2001 and 2003 false. If goodsId is not present, the category ends with nothing
	 * in use. Nothing is saved here.
	 */
	public void setGoodsInUse(int goodsId){
		int goodsType=goodsId/1000*1000;
		for (GoodsSubData item:(List<GoodsSubData>)goodsSubDatas){
			if(item.getId()/1000*1000==goodsType)
				item.setInUse(item.getId()==goodsId);
		}
		goodsStr=serializeGoods();
		goodsMd5=computeGoodsMd5();
	}
	
	/**
	 * Replaces the inventory from an external string. Strings shorter than 2 characters rebuild
	 * the defaults with the same bait carry-over as a first load. Otherwise the string is parsed
	 * and a matching hash is computed before saving. goodsStr keeps the text as given, not the
	 * reserialized form, and parse errors propagate to the caller.
	 */
	public void setGoodsStr(String goodsstr) {
		if(goodsstr==null||goodsstr.length()<2){
			this.loadDefaultValue();
			int bait_num = dataManager.getBaitNum();
			if (bait_num != 10) {
				bait_num -= 10;
				this.addGoodsNum(1001, bait_num);
			}
			this.saveGoods();
			return;
		}
		this.goodsStr = goodsstr;
		this.parseGoodsStr();
		goodsMd5 = computeGoodsMd5();
		this.saveGoods();
	}


}
