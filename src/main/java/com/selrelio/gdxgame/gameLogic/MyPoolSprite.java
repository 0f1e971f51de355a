package com.selrelio.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.animation.GAnimationManager;

/**
 * 地图动画精灵: an animated map object (coin, monster, item, trap ...), frames from
 * GAnimationManager. getName() is the current animation name. The frame is drawn with its top-left
 * corner at the position plus the offset of the collision box it was made with.
 */
public class MyPoolSprite extends Actor
{
	private String						animationPack;
	private String						animationName;
	private Animation<TextureRegion>	animation;
	private boolean						loop;
	private float						stateTime;
	private int							stopFrame	= -1;
	private float						drawX, drawY;
	private int							flag;
	private float[]						area;
	private float						score;
	private String						coinLumpName;
	private int							coinLumpIndex;
	private boolean						change;

	private MyPoolSprite()
	{
		setTouchable(Touchable.disabled);
	}

	/**
	 * @param animationPack e.g. "mapObjects.json"
	 * @param animationName 动画名
	 * @param area collision box {dx, dy, w, h}; null = {0, 0, frame width, frame height}
	 * @param flag 类型
	 */
	public static MyPoolSprite getInstance(String animationPack, String animationName, float x, float y, float[] area, int flag)
	{
		MyPoolSprite sprite = new MyPoolSprite();
		sprite.changeAnimation(animationPack, animationName, (byte) 0, true);
		TextureRegion frame = sprite.animation.getKeyFrame(0);
		sprite.setSize(frame.getRegionWidth(), frame.getRegionHeight());
		sprite.area = area != null ? area : new float[] { 0, 0, frame.getRegionWidth(), frame.getRegionHeight() };
		sprite.drawX = sprite.area[0];
		sprite.drawY = sprite.area[1];
		sprite.setPosition(x, y);
		sprite.flag = flag;
		return sprite;
	}

	/**
	 * 切换动画, from its first frame
	 * @param mode unused (always 0)
	 */
	public void changeAnimation(String animationPack, String animationName, byte mode, boolean loop)
	{
		this.animationPack = animationPack;
		this.animationName = animationName;
		this.animation = GAnimationManager.getAnimation(animationPack, animationName);
		this.loop = loop;
		stateTime = 0;
		stopFrame = -1;
	}

	@Override
	public void act(float delta)
	{
		super.act(delta);
		stateTime += delta;
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		TextureRegion frame = stopFrame >= 0 ? animation.getKeyFrames()[stopFrame] : animation.getKeyFrame(stateTime, loop);
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		batch.draw(frame, getX() + drawX, getY() + drawY, getOriginX(), getOriginY(), frame.getRegionWidth(), frame.getRegionHeight(),
				getScaleX(), getScaleY(), getRotation());
	}

	/**
	 * @return whether a one-shot animation has shown its last frame (a looping one: its first pass)
	 */
	public boolean getAnimationComplete()
	{
		return animation.isAnimationFinished(stateTime);
	}

	public int getAnimationFrameIndex()
	{
		return stopFrame >= 0 ? stopFrame : animation.getKeyFrameIndex(stateTime);
	}

	/**
	 * 停在某帧
	 */
	public void stopAnimation(int frame)
	{
		stopFrame = frame;
	}

	/**
	 * @return 当前动画名
	 */
	@Override
	public String getName()
	{
		return animationName;
	}

	public String getAnimationPack()
	{
		return animationPack;
	}

	public int getFlag()
	{
		return flag;
	}

	public float getArea(int index)
	{
		return area[index];
	}

	public float[] getArea()
	{
		return area;
	}

	public void setArea(float x, float y, float w, float h)
	{
		area = new float[] { x, y, w, h };
	}

	public float getScore()
	{
		return score;
	}

	public void setScore(float score)
	{
		this.score = score;
	}

	/**
	 * @param name coin lump name (MyData.coinLumpData key)
	 * @param index number of the placed lump, the same for all its coins
	 */
	public void setCoinLump(String name, int index)
	{
		coinLumpName = name;
		coinLumpIndex = index;
	}

	public String getCoinLumpName()
	{
		return coinLumpName;
	}

	public int getCoinLumpIndex()
	{
		return coinLumpIndex;
	}

	public boolean isChange()
	{
		return change;
	}

	public void setChange(boolean change)
	{
		this.change = change;
	}

	/**
	 * @return true: every map sprite can be eaten
	 */
	public boolean isCanEat()
	{
		return true;
	}

	/**
	 * 释放: leaves its parent at once
	 */
	public void free()
	{
		clearActions();
		remove();
	}
}
