/*
 * Declares the player's fishing-gear inventory and loadout: lookup by id; the equipped rod, line,
 * hook, bait, bobber and light; owned counts; per-gear timers and catch counts; and the broken and
 * night-light flags. The result tasks call addCurrentGearFishNum once for each real catch. The
 * gear icon handler turns a gear id into a slot with GearUtils.getCategoryId before asking for the
 * change-gear dialog.
 */
package velnelia.fishgame.game.intf;

import velnelia.fishgame.game.data.fishgear.Bait;
import velnelia.fishgame.game.data.fishgear.BaseGear;
import velnelia.fishgame.game.data.fishgear.Bobber;
import velnelia.fishgame.game.data.fishgear.Hook;
import velnelia.fishgame.game.data.fishgear.Light;
import velnelia.fishgame.game.data.fishgear.Line;
import velnelia.fishgame.game.data.fishgear.MyGearItem;
import velnelia.fishgame.game.data.fishgear.Rod;

public interface GearManagerIntf {

	BaseGear getGearById(int gearId);
	
	Rod getEquippedRod();
	Line getEquippedLine();
	Hook getEquippedHook();
	Bait getEquippedBait();
	Bobber getEquippedBobber();

	MyGearItem getMyGear(int gearId);

	// 获取鱼饵
	int getAllBait();
	int getOneBait();

	int getMyGearCount(int gearId);

	// 获取已装备的渔具
	int getGearEquipped(int category);
	
	// 获取渔具计时
	long getGearTimer(int gearId);
	void setGearTimer(int id, long time);
	
	// 减少渔具计时
	void decGearTimer(int id, long dec);
	void saveGearTimerChanged();
	
	// 设置钓鱼次数
	void addGearFishNum(int id, int num);
	void resetGearFishNum(int id);
	int getGearFishNum(int id);
	void addCurrentGearFishNum();
	
	// 卸下栏位
	void unloadSlot(int slot);
	// 卸下工具
	void unloadGear(int gearId);

	// 装填工具
	int equipGear(int gearId, int count);
	// 自动补充缺失的渔具
	void autoEquipMissingGear();
	// 装填鱼饵
	int equipLure(int lureId);

	boolean isLineBroken();
	boolean isRodBroken();
	void setLineBroken(boolean broken);
	void setRodBroken(boolean broken);

	// 增加工具
	int addMyGear(int gearId, int count);
	// 减少工具
	int decMyGear(int gearId, int count);
	
	
	boolean isNightLightOn();
	void setNightLightOn(boolean nightLightOn);
	Light getAvailLight();
	Light getEquippedLight();
	
	// 是否换钩子
	boolean isHookNeedChange();
	
}
