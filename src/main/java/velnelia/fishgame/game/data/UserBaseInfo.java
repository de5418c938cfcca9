/*
 * Plain user profile; text fields start empty except userId, which starts null.
 */
package velnelia.fishgame.game.data;

public class UserBaseInfo {
	public String nickname = "";
	public String selfWords = "";
	public String email = "";
	public String qq = "";
	public String province = "";
	public String country = "";
	public String picUrl = "";
    public String userId;
    public int regType;
}
