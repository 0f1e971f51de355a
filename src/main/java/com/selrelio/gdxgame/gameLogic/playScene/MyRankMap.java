package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyMap;
import com.selrelio.gdxgame.gameLogic.MyMapBackground;
import com.selrelio.gdxgame.gameLogic.MyPoolImage;
import com.selrelio.gdxgame.gameLogic.MyPoolSprite;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

/**
 * 关卡地图: the level file, the background, the scrolling map and the particle groups of a run.
 */
public class MyRankMap {
	/** map pixels per metre of distance */
	public static final int		PX_PER_METRE	= 10;

	/** particles in map-local x (a child of the map, scrolls with it) */
	public static Group			group_move;
	/** the upper map layer the role checks (flag 21 images hurt); no level puts anything in it */
	public static Group			group_mapUp;
	/** screen-fixed particles (HUD slots) */
	public static Group			group_particle1_stop;
	/** screen-fixed particles at the role */
	public static Group			group_particle1_Role;

	/** set by the role on a spring */
	public boolean				isSpring;

	private MyMap				map;
	private MyMapBackground		mapBackground;
	private float				speed;

	/**
	 * @return the level file of the current mode: data/rank&lt;N&gt;.json, inferno&lt;N&gt;.json or endless.json
	 */
	public static JsonValue readLevel() {
		String name;
		if (MyGamePlayData.modeType == MyConstant.ModeType.endLess) {
			name = "endless";
		} else if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
			name = "inferno" + MyGamePlayData.infernoRankID;
		} else {
			name = "rank" + MyGamePlayData.generalModeRankID;
		}
		return new JsonReader().parse(GRes.readTextFile(GRes.getDataPath(name + ".json")));
	}

	/**
	 * Builds the background and the map of level into the map layer and the particle groups into the ui layer.
	 */
	public MyRankMap(JsonValue level) {
		speed = level.getFloat("speed");

		mapBackground = new MyMapBackground();
		mapBackground.init(level.getInt("bg", 0));
		GStage.addToLayer(GLayer.map, mapBackground);

		group_mapUp = new GGroupEx();
		group_particle1_Role = new GEffectGroup();
		group_particle1_stop = new GEffectGroup();
		GStage.addToLayer(GLayer.ui, group_mapUp);
		GStage.addToLayer(GLayer.ui, group_particle1_Role);
		GStage.addToLayer(GLayer.ui, group_particle1_stop);

		map = new MyMap(level);
		group_move = new GEffectGroup();
		map.addActor(group_move);
		GStage.addToLayer(GLayer.map, map);
	}

	public MyMap getMap() {
		return map;
	}

	/**
	 * @return map pixels scrolled since the start
	 */
	public float getRunOverX() {
		return -map.getX();
	}

	/**
	 * @return scroll speed in px per frame: the level's, doubled while rushing, half as much again on a speed-up
	 */
	public float getCurScorllSpeed() {
		if (MyGamePlayData.itemTime_rush > 0) {
			return speed * 2;
		}
		if (MyRank.gameItem.speedTime > 0) {
			return speed * 1.5f;
		}
		return speed;
	}

	/**
	 * Once a frame: the distance run and the level end.
	 */
	public void run() {
		MyGamePlayData.distance = (int) (getRunOverX() / PX_PER_METRE);
		if (MyGamePlayData.modeType != MyConstant.ModeType.endLess && !MyGamePlayData.isRankOver
				&& MyGamePlayData.distance >= MyRank.generalModeTask.getLength() - 11) {
			MyGamePlayData.isRankOver = true;
		}
	}

	/**
	 * A copy of thing (a MyPoolSprite or MyPoolImage of the map) jumps up and falls to y endY, then goes.
	 */
	public void flyThing(Actor thing, int endY) {
		Actor copy;
		if (thing instanceof MyPoolSprite) {
			MyPoolSprite sprite = (MyPoolSprite) thing;
			copy = MyPoolSprite.getInstance(sprite.getAnimationPack(), sprite.getName(), sprite.getX(), sprite.getY(), sprite.getArea().clone(), -1);
		} else {
			MyPoolImage image = (MyPoolImage) thing;
			copy = MyPoolImage.getInstance(image.getRegion(), image.getX(), image.getY(), image.getAlign(), image.getArea(), -1);
		}
		copy.setOrigin(copy.getWidth() / 2, copy.getHeight() / 2);
		copy.addAction(Actions.sequence(
				Actions.parallel(Actions.moveBy(60, -100, 0.25f, Interpolation.pow2Out), Actions.rotateBy(-180, 0.25f)),
				Actions.parallel(Actions.moveTo(copy.getX() + 260, endY, 0.5f, Interpolation.pow2In), Actions.rotateBy(-360, 0.5f)),
				Actions.removeActor()));
		map.getFlyGroup().addActor(copy);
	}

	/**
	 * 暂停/继续 the map (scrolling, objects, map particles)
	 */
	public void setPause(boolean isPause) {
		map.setPause(isPause);
	}

	/**
	 * 释放 the background
	 */
	public void free() {
		mapBackground.freeMapbg();
	}
}
