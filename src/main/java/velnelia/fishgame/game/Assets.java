/*
 * Static holder for the libGDX game's art, fonts and sounds. load() must run before any lookup,
 * and SeeBobberGame.create calls it before building its screen. Every region and animation comes
 * from the single atlas, so the findRegion and buildAnimation helpers are thin wrappers over it.
 * dispose() frees everything that load() made.
 */
package velnelia.fishgame.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The game's art, fonts and sounds. Frames of an animation are one region name with indexes.
 */
public class Assets {
	/**
	 * Each frame shows for a 24th of a second, so a 12-frame animation lasts half a second.
	 */
	public static final float FRAME_DURATION = 1 / 24f;

	/**
	 * Null until load() runs; every lookup below dereferences it.
	 */
	public static TextureAtlas atlas;

	public static BitmapFont fontYahei32;
	public static BitmapFont fontYahei32Outline;
	public static BitmapFont fontTourney;

	public static Sound sndGetFish;
	public static Sound sndNoFish;
	public static Sound sndFishCatch;
	public static Sound sndWheel;
	public static Sound sndTourneyStart;
	public static Sound sndTourneyAlert;
	public static Sound sndFishGo;
	public static Sound sndBroken;
	public static Sound sndIntoWater;
	public static Sound sndFeedLureGranular;
	public static Sound sndCoinPrize;

	public static void load() {
		atlas = new TextureAtlas(Gdx.files.internal("game/game.atlas"));
		// These three are libGDX's built-in default font, not fonts read from files.
		fontYahei32 = new BitmapFont();
		fontYahei32Outline = new BitmapFont();
		fontTourney = new BitmapFont();

		sndGetFish = loadSound("getfish");
		sndNoFish = loadSound("nofish");
		sndFishCatch = loadSound("fishcatch");
		sndWheel = loadSound("wheel");
		sndTourneyStart = loadSound("tourneystart");
		sndTourneyAlert = loadSound("tourneyalert");
		sndFishGo = loadSound("fishgo");
		sndBroken = loadSound("broken");
		sndIntoWater = loadSound("intowater");
		sndFeedLureGranular = loadSound("feedlure");
		sndCoinPrize = loadSound("coinprize");
	}

	/**
	 * For example, "getfish" opens sound/getfish.ogg from the internal assets.
	 */
	private static Sound loadSound(String name) {
		return Gdx.audio.newSound(Gdx.files.internal("sound/" + name + ".ogg"));
	}

	/**
	 * Call only after load(): the fields are null before that, and the first dispose call would
	 * throw.
	 */
	public static void dispose() {
		atlas.dispose();
		fontYahei32.dispose();
		fontYahei32Outline.dispose();
		fontTourney.dispose();
		for (Sound sound : new Sound[] { sndGetFish, sndNoFish, sndFishCatch, sndWheel, sndTourneyStart,
				sndTourneyAlert, sndFishGo, sndBroken, sndIntoWater, sndFeedLureGranular, sndCoinPrize }) {
			sound.dispose();
		}
	}

	public static AtlasRegion findRegion(String name) {
		return atlas.findRegion(name);
	}

	public static AtlasRegion findRegion(String name, TextureFilter filter) {
		AtlasRegion region = atlas.findRegion(name);
		// The filter is set on the whole texture page, so every other region packed on the same
		// page gets it too.
		region.getTexture().setFilter(filter, filter);
		return region;
	}

	public static AtlasRegion findRegion(String name, int index) {
		return atlas.findRegion(name, index);
	}

	/** Frames 1 to count. */
	public static Animation<TextureRegion> buildAnimation(String name, int count) {
		return buildAnimation(name, 1, count);
	}

	/** Frames from to to. */
	public static Animation<TextureRegion> buildAnimation(String name, int from, int to) {
		// For example, from 3 and to 6 give indexes 3, 4, 5 and 6. When from is to + 1 there are
		// no frames, and a larger from makes the array size negative and throws.
		int[] indexes = new int[to - from + 1];
		for (int i = 0; i < indexes.length; i++) {
			indexes[i] = from + i;
		}
		return buildAnimation(name, indexes, FRAME_DURATION, false, false);
	}

	public static Animation<TextureRegion> buildAnimation(String name, int[] indexes, float frameDuration,
			boolean flipX, boolean flipY) {
		TextureRegion[] frames = new TextureRegion[indexes.length];
		for (int i = 0; i < indexes.length; i++) {
			// Each frame is wrapped in a new TextureRegion so that flipping it leaves the atlas
			// region, which other callers share, unflipped.
			frames[i] = new TextureRegion(atlas.findRegion(name, indexes[i]));
			frames[i].flip(flipX, flipY);
		}
		return new Animation<TextureRegion>(frameDuration, frames);
	}

	public static Animation<TextureRegion> buildAnimation(String[] names) {
		TextureRegion[] frames = new TextureRegion[names.length];
		for (int i = 0; i < names.length; i++) {
			// Unlike the indexed form, these frames are the atlas regions themselves, not copies.
			frames[i] = atlas.findRegion(names[i]);
		}
		return new Animation<TextureRegion>(FRAME_DURATION, frames);
	}

	public static NinePatch createPatch(String name) {
		return atlas.createPatch(name);
	}
}
