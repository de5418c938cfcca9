/*
 * Runs a lucky-wheel mini game: a plate image spins to a random angle that decides a coin award,
 * coins fly out, and an award label bounces into view. spin picks the angle, the award and the
 * text, then queues the plate and label actions; the runnables in the plate sequence play a sound,
 * call generateCoins and report the end. setSize lays out the plate, pointer and label around the
 * group origin, and setType swaps the textures and places the title, so setSize has to run before
 * setType. resetStatus puts the wheel back in its starting state for another spin. The awards come
 * from one of two tables of 8 entries each, one entry per 45° sector.
 */
package velnelia.fishgame.game.actor;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.visible;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import velnelia.fishgame.game.Assets;

/**
 * 幸运大转盘
 *
 */
public class RouletteActor extends Group {

    public static final float PLATE_ROTATE_DURATION = 5; // 转盘转动时间
    public static final float COIN_MOVE_DURATION = 1;    // 金币移动时间
    public static final float COIN_SHOW_DURATION = 0.5f; // 金币显示时间
    public static final float COIN_HIDE_DURATION = 0.5f; // 金币隐藏时间
    public static final float RANDOM_COIN_DELAY = 3;     // 随机金币显示延迟时间
    /**
     * Equals the longest coin sequence: a 3 s delay, 1 s of movement, a 0.5 s pause and a 0.5 s
     * fade, 5 s in all.
     */
    public static final float MAX_COIN_ANI_DURATION = 5; // 最大金币动画时间
    /**
     * 8 sectors of 45° cover the full circle; the index of a sector picks the matching entry of
     * the award table.
     */
    public static final float SECTION_DEGREE = 45; // 每个扇形区域的角度

    private Image titleImage;     // 标题
    Image plateImage;             // 转盘
    Image pointerImage;           // 指示针
    private Group coinGroup;         // 金币Actor组
    Label awardLabel;             // 中奖说明标签
    OnRotateDoneListener doneListener; // 转盘停止事件监听

    LabelStyle labelStyle;
    private String textFormat;
    /**
     * Award tables indexed by sector 0 to 7; type 1 uses awardsType1, and every other type uses
     * awardsDefault.
     */
    private int[] awardsType1 = {100, 1200, 900, 1500, 600, 1800, 300, 2000};
    private int[] awardsDefault = {100, 120, 70, 110, 150, 90, 180, 80};

    int type;           // 转盘类型
    int award;          // 奖品
    /**
     * The last random angle in [0, 360), added to five full turns when the plate spins.
     */
    private float rotation = 0; // 转盘当前角度

    public RouletteActor(float width, float height, LabelStyle labelStyle, int type, String textFormat) {
        this.labelStyle = labelStyle;
        this.textFormat = textFormat;

        titleImage = new Image();
        plateImage = new Image();

        pointerImage = new Image(Assets.findRegion("ui/luck/pointer"));
        coinGroup = new Group();
        awardLabel = new Label("恭喜100金币!", labelStyle);
        awardLabel.setAlignment(Align.center);

        addActor(titleImage);
        addActor(plateImage);
        // Child order sets the drawing order: coins are drawn over the plate but under the pointer
        // and the award label.
        addActor(coinGroup);
        addActor(pointerImage);
        addActor(awardLabel);

        awardLabel.setVisible(false);

        // Must come before setType, which sizes the title from the group's width and height.
        setSize(width, height);

        setType(type);

        RouletteSpinClickListener spinListener = new RouletteSpinClickListener(this);
        pointerImage.addListener(spinListener);
        plateImage.addListener(spinListener);
    }

    /**
     * 开始旋转
     */
    final void spin() {
        // 生成随机角度
        while (true) {
            // Draws angles until one lies more than 5° away from both edges of its sector, so the
            // result is never ambiguous at a boundary.
            rotation = MathUtils.random(360f);
            // 判断角度是否在合适的区间
            int section = MathUtils.floor(rotation / SECTION_DEGREE);
            // For example, 100° gives sector 2 and 10° into it, so it is accepted and type 1
            // awards 900. 44° gives sector 0 and 44° into it, so a new angle is drawn.
            float degree = rotation - section * SECTION_DEGREE;
            if (degree > 5 && degree < 40) {
                // 判断奖品
                switch (type) {
                    case 1:
                        award = awardsType1[section];
                        break;
                    default:
                        award = awardsDefault[section];
                        break;
                }

                Gdx.app.log("RouletteActor", String.format(
                        "Random Degree: %f, Award Coins: %d", rotation, award));

                // textFormat takes the award through String.format, so it needs a placeholder that
                // fits an int, such as %d.
                awardLabel.setText(String.format(textFormat, award));
                // Starts at scale 0 so that the scaleTo step later grows the label from nothing.
                awardLabel.setScale(0);

                // The plate turns 1800° plus the chosen angle over 5 s, then the coins are
                // started. After 5 s more, RouletteDoneRunnable runs.
                plateImage.addAction(
                        sequence(
                                run(new RouletteFishGoSoundRunnable(this)),
                                Actions.rotateBy(360 * 5 + rotation, PLATE_ROTATE_DURATION, Interpolation.fade),
                                run(new RouletteGenerateCoinsRunnable(this)),
                                delay(PLATE_ROTATE_DURATION),
                                run(new RouletteDoneRunnable(this))
                        )
                );
                // The label's delay matches the plate's turn time, so it appears just as the plate
                // stops.
                awardLabel.addAction(
                        sequence(
                                delay(PLATE_ROTATE_DURATION),
                                visible(true),
                                scaleTo(1, 1, 0.5f, Interpolation.bounce)
                        )
                );
                break;
            }

            Gdx.app.log("RouletteActor", String.format("Random Degree: %f, regeneration", rotation));
        }
    }

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);

        // The plate is a square as large as the shorter side, centred on the group origin. For
        // 400x300 it is 300 wide and placed at (-150, -150). Setting its origin to its midpoint
        // makes it rotate around its centre.
        float plateSize = Math.min(getWidth(), getHeight());
        plateImage.setSize(plateSize, plateSize);
        plateImage.setPosition(-plateSize / 2, -plateSize / 2);
        plateImage.setOrigin(plateSize / 2, plateSize / 2);

        float pointerWidth = plateSize / 4;
        // Keeps the pointer's aspect ratio at a quarter of the plate's width.
        float pointerHeight = pointerWidth / pointerImage.getPrefWidth() *
                pointerImage.getPrefHeight();
        pointerImage.setSize(pointerWidth, pointerHeight);
        pointerImage.setPosition(-pointerWidth / 2, -pointerWidth / 2);

        awardLabel.setWidth(plateSize);
        awardLabel.setHeight(awardLabel.getPrefHeight());
        awardLabel.setFontScale(1);
        // Places the label 20 px below the bottom edge of the plate.
        awardLabel.setPosition(-plateSize / 2, -plateSize / 2 - awardLabel.getHeight() - 20);
    }

    /**
     * 生成金币动画
     *
     * @param coins 金币数量
     */
    public void generateCoins(int coins) {
        for (int i = 0; i < coins; i++) {
            // The horizontal offset is pushed 50 px away from zero: a raw value in [-150, 150)
            // becomes [-200, -50) or [50, 200), so no coin lands straight above the plate.
            float w = MathUtils.random(300f) - 150;
            if (w < 0) {
                w -= 50;
            } else {
                w += 50;
            }
            float h = MathUtils.random(100f) - 50;
            float delay = MathUtils.random(RANDOM_COIN_DELAY);
            // The coin rises by l, the length of the offset vector, and then falls by h - l, so it
            // lands at h. For w = 150 and h = 30, l is about 153: it rises 153 and drops 123.
            float l = (float) Math.sqrt(w * w + h * h);

            AniCoinActor coin = new AniCoinActor();
            coin.setVisible(false);
            coinGroup.addActor(coin);
            // Each coin stays hidden for its random delay, then flies while its sound runnable
            // starts, waits, fades out and removes itself from coinGroup.
            coin.addAction(
                    sequence(
                            delay(delay),
                            visible(true),
                            parallel(
                                    Actions.moveBy(w, 0, COIN_MOVE_DURATION),
                                    sequence(
                                            Actions.moveBy(0, l, COIN_MOVE_DURATION / 2, Interpolation.sineOut),
                                            Actions.moveBy(0, h - l, COIN_MOVE_DURATION / 2, Interpolation.sineIn)
                                    ),
                                    run(new RouletteCoinPrizeSoundRunnable(this))
                            ),
                            delay(COIN_SHOW_DURATION),
                            alpha(0, COIN_HIDE_DURATION),
                            Actions.removeActor()
                    )
            );
        }
    }

    public void resetStatus() {
        plateImage.setRotation(0);
        // Turns touch on again for both the pointer and the plate, so both can start another spin.
        pointerImage.setTouchable(Touchable.enabled);
        plateImage.setTouchable(Touchable.enabled);
        rotation = 0;
        award = 0;
        awardLabel.setVisible(false);
    }

    public void setOnRotateDoneListener(OnRotateDoneListener doneListener) {
        this.doneListener = doneListener;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;

        switch (this.type) {
            case 1:
                titleImage.setDrawable(
                        new TextureRegionDrawable(Assets.findRegion("ui/luck/title_luck")));
                plateImage.setDrawable(
                        new TextureRegionDrawable(Assets.findRegion("ui/luck/plate")));
                break;
            default:
                titleImage.setDrawable(
                        new TextureRegionDrawable(Assets.findRegion("ui/luck/title_5day")));
                plateImage.setDrawable(
                        new TextureRegionDrawable(Assets.findRegion("ui/luck/plate_5day")));
                break;
        }

        // Sizes the title to the plate's width with its aspect ratio kept, and places its bottom
        // 20 px above the plate's top edge.
        float size = Math.min(getWidth(), getHeight());
        titleImage.setSize(size, size / titleImage.getPrefWidth() * titleImage.getPrefHeight());
        titleImage.setPosition(-size / 2, size / 2 + 20);
    }

    /**
     * Receives the wheel type and the coins won once a spin finishes.
     */
    public interface OnRotateDoneListener {
        public void onDone(int type, int award);
    }
}
