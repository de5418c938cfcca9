/*
 * Builds a fixed-layout status bar: a background, a left icon, four icon-and-number pairs (bait,
 * score, fish, weight) placed left to right, and a right icon pinned to the right edge of a
 * 480-wide strip. Each numeric setter stores its value and rewrites the matching label, so the
 * getters and the displayed text stay in step. Click listener objects are built with a reference
 * to this actor and attached to the icons and labels. The Runnable callback slots are only stored
 * and returned here and stay null until their setters are called.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import velnelia.fishgame.game.Assets;

public class TopBarActor extends Group {
    public static final String TAG = "TopBarActor";
    public Image imgLeftIcon;
    public Image imgRightIcon;
    public Image imgBg;
    public Image imgBait;
    public Image imgGold;
    public Image imgFish;
    public Image imgWeight;
    public Label labelBait;
    public Label labelGold;
    public Label labelFish;
    public Label labelWeight;

    /**
     * Package-private callback slots, read back through the getters below; each is null until its
     * setter is called.
     */
    Runnable leftIconListener;
    Runnable rightIconListener;
    Runnable fishListener;
    Runnable goldListener;
    Runnable baitListener;

    /**
     * Backing values for the four labels; every numeric setter writes one of these together with
     * its label, and only setFishText changes a label without them.
     */
    private int baitNum;
    private int score;
    private int fishNum;
    private int weight;

    public TopBarActor() {
        TextureAtlas.AtlasRegion bgRegion = Assets.findRegion("ui/topmiddle");
        imgLeftIcon = new Image(Assets.findRegion("ui/topback"));
        imgRightIcon = new Image(Assets.findRegion("ui/topright"));
        imgBg = new Image(bgRegion);
        imgBait = new Image(Assets.findRegion("ui/baitnum"));
        imgGold = new Image(Assets.findRegion("ui/score"));
        imgFish = new Image(Assets.findRegion("ui/fishnum"));
        imgWeight = new Image(Assets.findRegion("ui/weight"));


        // Base label width: the bait label is 48 wide, the gold and fish labels 1.2 times that
        // (57.6), and the weight label 1.5 times (72).
        float baitWidth = 48f;

        float bgHeight = 50.4f;

        // The background spans x = 5 to 475, inside the 480-wide bar whose right icon is pinned at
        // 480 minus the bar height.
        float bgWidth = 470f;
        imgBg.setSize(bgWidth, bgHeight);
        imgBg.setX(5);
        // The height was set to bgHeight on the line above, so this centring works out to y = 0.
        imgBg.setY((bgHeight - imgBg.getHeight()) / 2);

        // Icons are half the bar height (25.2 square) and sit centred at y = (50.4 - 25.2) / 2 =
        // 12.6.
        float iconHeight = 25.2f;
        float iconWidth = iconHeight;
        imgBait.setSize(iconWidth, iconHeight);
        imgGold.setSize(iconWidth, iconHeight);
        imgFish.setSize(iconWidth, iconHeight);
        imgWeight.setSize(iconWidth, iconHeight);

        // The left icon is 60.48 by 50.4; the right icon is a 50.4 square.
        imgLeftIcon.setSize(bgHeight * 1.2f, bgHeight);
        imgRightIcon.setSize(bgHeight, bgHeight);

        float iy = (bgHeight - iconHeight) / 2;
        imgBait.setY(iy);
        imgGold.setY(iy);
        imgFish.setY(iy);
        imgWeight.setY(iy);

        // All four labels share one style and start with the text "0", so their natural heights
        // match.
        Label.LabelStyle ls = new Label.LabelStyle(Assets.fontYahei32, Color.BLACK);
        labelBait = new Label("0", ls);
        labelGold = new Label("0", ls);
        labelFish = new Label("0", ls);
        labelWeight = new Label("0", ls);
        labelWeight.setTouchable(Touchable.enabled);

        float s = 0.53333336f;
        labelBait.setFontScale(s);
        labelGold.setFontScale(s);
        labelFish.setFontScale(s);
        labelWeight.setFontScale(s);

        // The first label's height stands in for all four, which holds because they share style
        // and initial text.
        float iy2 = (bgHeight - labelBait.getHeight()) / 2;
        labelBait.setY(iy2);
        labelGold.setY(iy2);
        labelFish.setY(iy2);
        labelWeight.setY(iy2);

        // Scene2d draws children in insertion order, so adding the background first keeps it
        // behind every icon and label.
        this.addActor(imgBg);
        this.addActor(imgLeftIcon);

        // Running x cursor: it starts at 60.48 + 10 = 70.48, then advances by each icon (25.2) and
        // label width, giving bait icon 70.48, bait label 95.68, gold icon 143.68, gold label
        // 168.88, fish icon 226.48, fish label 251.68, weight icon 309.28 and weight label 334.48,
        // which ends at 406.48.
        float bx = 0 + imgLeftIcon.getWidth() + 10;
        imgBait.setX(bx);
        this.addActor(imgBait);

        bx += imgBait.getWidth();
        labelBait.setX(bx);
        labelBait.setWidth(baitWidth);
        this.addActor(labelBait);

        bx += baitWidth;
        final float goldWidth = baitWidth * 1.2f;
        imgGold.setX(bx);
        this.addActor(imgGold);

        bx += imgGold.getWidth();
        labelGold.setX(bx);
        labelGold.setWidth(goldWidth);
        this.addActor(labelGold);

        bx += goldWidth;
        imgFish.setX(bx);
        this.addActor(imgFish);

        bx += imgFish.getWidth();
        labelFish.setX(bx);
        labelFish.setWidth(goldWidth);
        this.addActor(labelFish);

        bx += goldWidth;
        imgWeight.setX(bx);
        this.addActor(imgWeight);

        bx += imgWeight.getWidth();
        labelWeight.setX(bx);
        labelWeight.setWidth(baitWidth * 1.5f);
        this.addActor(labelWeight);

        bx += baitWidth;
        // Placed from the right edge rather than the cursor: 480 - 50.4 = 429.6.
        imgRightIcon.setX(480 - bgHeight);
        this.addActor(imgRightIcon);

        // Only the height is set (50.4); the group's own width is left untouched.
        this.setHeight(imgLeftIcon.getHeight());

        imgLeftIcon.addListener(new TopBarLeftIconClickListener(this));
        imgRightIcon.addListener(new TopBarRightIconClickListener(this));

        // One fish listener instance serves both the fish pair and the weight pair, so taps on any
        // of those four actors reach the same handler.
        TopBarFishClickListener fl = new TopBarFishClickListener(this);
        imgFish.addListener(fl);
        labelFish.addListener(fl);

        imgWeight.addListener(fl);
        labelWeight.addListener(fl);

        TopBarGoldClickListener gl = new TopBarGoldClickListener(this);
        imgGold.addListener(gl);
        labelGold.addListener(gl);

        TopBarBaitClickListener bl = new TopBarBaitClickListener(this);
        imgBait.addListener(bl);
        labelBait.addListener(bl);
    }

    public int getBaitNum() {
        return baitNum;
    }

    public void setBaitNum(int baitNum) {
        this.baitNum = baitNum;
        // Plain decimal text, for example 12 becomes "12".
        labelBait.setText(Integer.toString(baitNum));
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
        labelGold.setText(Integer.toString(score));
    }

    public int getFishNum() {
        return fishNum;
    }

    public void setFishNum(int fishNum) {
        this.fishNum = fishNum;
        labelFish.setText(Integer.toString(fishNum));
    }

    /**
     * Shows a fish name in place of the fish count.
     */
    public void setFishText(String fishText) {
        // fishNum is left unchanged, so getFishNum still returns the last count and the next
        // setFishNum call replaces this text.
        labelFish.setText(fishText);
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
        // A gram suffix is appended, for example 350 shows as "350g".
        labelWeight.setText(Integer.toString(weight) + "g");
    }

    public void setWeight(long weight) {
        // A plain narrowing cast, so longs outside int range wrap: 4_294_967_396L becomes 100.
        setWeight((int) weight);
    }

    public Runnable getOnLeftIconClickListener() {
        return leftIconListener;
    }

    public void setOnLeftIconClickListener(Runnable leftIconListener) {
        this.leftIconListener = leftIconListener;
    }

    public Runnable getOnRightIconClickListener() {
        return rightIconListener;
    }

    public void setOnRightIconClickListener(Runnable rightIconListener) {
        this.rightIconListener = rightIconListener;
    }

    public Runnable getOnFishClickListener() {
        return fishListener;
    }

    public void setOnFishClickListener(Runnable fishListener) {
        this.fishListener = fishListener;
    }

    public Runnable getOnGoldClickListener() {
        return goldListener;
    }

    public void setOnGoldClickListener(Runnable goldListener) {
        this.goldListener = goldListener;
    }

    public Runnable getOnBaitClickListener() {
        return baitListener;
    }

    public void setOnBaitClickListener(Runnable baitListener) {
        this.baitListener = baitListener;
    }
}
