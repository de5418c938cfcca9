/*
 * Immutable description of one movement step: a direction code from the DIR constants, a distance,
 * a duration and a delay before the move starts. The constructor sets all four values without
 * checking them, and the getters only read them back.
 */
package velnelia.fishgame;

//动作描述类
public class FishAction {
	//移动方向的常量定义
	public static final int DIR_UP = 1;
	public static final int DIR_DOWN = 2;
	public static final int DIR_ROTATE = 3;
	public static final int DIR_LEFTDOWN = 4;
	
	private int dir = 0;	//移动方向
	private int size = 0;	//移动距离
	private int during = 0; //移动时间
	private int delay = 0;  //开始移动前的延时
	
	public FishAction(int dir, int size, int during, int delay){
		this.dir = dir;
		this.size = size;
		this.during = during;
		this.delay = delay;
	}

	public int getDelay() {
		return delay;
	}

	public int getDir() {
		return dir;
	}

	public int getDuring() {
		return during;
	}

	public int getSize() {
		return size;
	}
}
