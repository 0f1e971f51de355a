package com.selrelio.gdxgame.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.SnapshotArray;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 地图: the scrolling level. Its children hold map-local x; the map itself moves left.
 * Group 0 holds ground pieces (MyPoolImage only), group 1 every other object. Objects of the
 * level file are added as they come within reach and freed once they are well behind.
 * <p>
 * Level object keys: c "i" image / "s" sprite / "lump" coin lump; g 0 or 1 (the group);
 * f flag; n region (image), animation (sprite) or lump name; x, y; a area {dx, dy, w, h} (optional);
 * s score; vx px per frame (optional). A lump puts one coin (animation
 * "coin" + s, flag 2) at each offset of MyData.coinLumpData.get(n). An image of flag 100 is a chest
 * trigger: it is not drawn, the chest is drawn in its place.
 */
public class MyMap extends GGroupEx
{
	/** collision box of a coin of a lump, round its point */
	private static final float[]	COIN_AREA	= { -12, -12, 24, 24 };
	/** objects are added this far beyond the right screen edge */
	private static final float		AHEAD		= 200;
	/** objects are freed this far behind the left screen edge */
	private static final float		BEHIND		= 300;

	private GGroupEx[]				groups		= { new GGroupEx(), new GGroupEx() };
	private Group					flyGroup	= new Group();
	private JsonValue				objects;
	private boolean					repeat;
	private float					width;
	private JsonValue				next;
	private int						cycle;
	private int						lumpIndex;
	private int						chestNum;
	private boolean					isPause;
	private MyImage					baoXiang;
	private boolean					isAddBaoXiang1, isAddBaoXiang2, isAddBaoXiang3;
	private Actor					roleHead	= new Actor(), roleHeadbase = new Actor();

	/**
	 * @param level the level file: "objects" sorted by x, "width" of the layout, "repeat" to run it again and again
	 */
	public MyMap(JsonValue level)
	{
		objects = level.get("objects");
		repeat = level.getBoolean("repeat", false);
		width = level.getFloat("width");
		next = objects.child;
		addActor(groups[0]);
		addActor(groups[1]);
		addActor(flyGroup);
		add(0);
	}

	@Override
	public void act(float delta)
	{
		if (isPause)
		{
			return;
		}
		super.act(delta);
	}

	public void setPause(boolean isPause)
	{
		this.isPause = isPause;
	}

	/**
	 * @return 0 ground pieces, 1 other objects
	 */
	public GGroupEx getGroup(int index)
	{
		return groups[index];
	}

	/**
	 * @return the group flying copies are drawn in (MyRankMap.flyThing)
	 */
	public Group getFlyGroup()
	{
		return flyGroup;
	}

	/**
	 * 更新: runs once a frame while the map scrolls; adds what comes within reach and frees what is behind.
	 */
	public Action updata()
	{
		return Actions.run(new Runnable()
		{
			@Override
			public void run()
			{
				add(-getX());
				remove(-getX());
			}
		});
	}

	private void add(float runOverX)
	{
		while (next != null)
		{
			float shift = cycle * width;
			if (next.getFloat("x") + shift > runOverX + MyUITools.SCREEN_WIDTH + AHEAD)
			{
				return;
			}
			addObject(next, shift);
			next = next.next;
			if (next == null && repeat)
			{
				next = objects.child;
				cycle++;
			}
		}
	}

	private void addObject(JsonValue o, float shift)
	{
		String kind = o.getString("c");
		String name = o.getString("n");
		int flag = o.getInt("f", 0);
		float x = o.getFloat("x") + shift;
		float y = o.getFloat("y");
		float[] area = o.has("a") ? o.get("a").asFloatArray() : null;
		float score = o.getFloat("s", 0);
		Group group = groups[o.getInt("g", 1)];
		if (kind.equals("lump"))
		{
			int[][] coins = MyData.coinLumpData.get(name).coinData;
			lumpIndex++;
			for (int i = 0; i < coins.length; i++)
			{
				MyPoolSprite coin = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0], "coin" + (int) score, x + coins[i][0],
						y + coins[i][1], COIN_AREA.clone(), 2);
				coin.setScore(score);
				coin.setCoinLump(name, lumpIndex);
				group.addActor(coin);
			}
			return;
		}
		Actor actor;
		if (kind.equals("s"))
		{
			MyPoolSprite sprite = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0], name, x, y, area, flag);
			sprite.setScore(score);
			actor = sprite;
		}
		else
		{
			MyPoolImage image = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion(name), x, y, 0, area, flag);
			image.setScore(score);
			actor = image;
			if (flag == 100)
			{
				addBaoXiang(image);
			}
		}
		if (o.has("vx"))
		{
			actor.addAction(Actions.forever(Actions.moveBy(o.getFloat("vx"), 0)));
		}
		group.addActor(actor);
	}

	/**
	 * The chest trigger stays invisible; the chest itself is drawn in group 1 and flies to the HUD when touched.
	 */
	private void addBaoXiang(MyPoolImage trigger)
	{
		trigger.setVisible(false);
		baoXiang = new MyImage(trigger.getRegion(), trigger.getX(), trigger.getY(), 0);
		groups[1].addActor(baoXiang);
		chestNum++;
		isAddBaoXiang1 = chestNum >= 1;
		isAddBaoXiang2 = chestNum >= 2;
		isAddBaoXiang3 = chestNum >= 3;
	}

	private void remove(float runOverX)
	{
		remove(groups[0], runOverX);
		remove(groups[1], runOverX);
	}

	private void remove(Group group, float runOverX)
	{
		SnapshotArray<Actor> array = group.getChildren();
		for (int i = array.size - 1; i >= 0; i--)
		{
			Actor actor = array.get(i);
			if (actor.getX() + actor.getWidth() < runOverX - BEHIND)
			{
				actor.clearActions();
				actor.remove();
			}
		}
	}

	/**
	 * @return whether the level has chests
	 */
	public boolean isHaveBaoXiang()
	{
		for (JsonValue o = objects.child; o != null; o = o.next)
		{
			if (o.getInt("f", 0) == 100)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * @return the chest added last
	 */
	public MyImage getBaoXiang()
	{
		return baoXiang;
	}

	public boolean isAddBaoXiang1()
	{
		return isAddBaoXiang1;
	}

	public boolean isAddBaoXiang2()
	{
		return isAddBaoXiang2;
	}

	public boolean isAddBaoXiang3()
	{
		return isAddBaoXiang3;
	}

	public Actor getRoleHead()
	{
		return roleHead;
	}

	public Actor getRoleHeadbase()
	{
		return roleHeadbase;
	}
}
