package com.selrelio.gdxgame.core.spine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.selrelio.gdxgame.core.assets.GAssetsManager;

/**
 * 骨骼动画演员: one spine skeleton (spine/&lt;name&gt;.json) drawn with its root at the actor's
 * position, with the actor's scale (about its origin), rotation and colour. The stage is y-down,
 * so the skeleton is drawn with a negative y scale.
 */
public class SpineActor extends Actor
{
	static final SkeletonRenderer	renderer		= new SkeletonRenderer();
	private Skeleton				skeleton;
	private AnimationStateData		stateData;
	private AnimationState			state;
	private boolean					flipX, flipY;
	private Matrix4					oldTransform	= new Matrix4();
	private Matrix4					transform		= new Matrix4();

	/**
	 * @param name a PAK_ASSETS.SPINE_NAME entry
	 */
	public SpineActor(String name)
	{
		// Callers put their own touch areas over skeletons, so a skeleton never takes a touch.
		setTouchable(Touchable.disabled);
		setSpine(name);
	}

	/**
	 * 更换骨骼: another skeleton in place of this one; tracks are cleared, listeners kept.
	 * @param name a PAK_ASSETS.SPINE_NAME entry
	 */
	public void setSpine(String name)
	{
		SkeletonData data = GAssetsManager.getSkeletonData(name);
		skeleton = new Skeleton(data);
		stateData = new AnimationStateData(data);
		if (state == null)
		{
			state = new AnimationState(stateData);
		}
		else
		{
			state.clearTracks();
			state.setData(stateData);
		}
		setSize(data.getWidth(), data.getHeight());
		updateSkeleton(skeleton, this, flipX, flipY);
	}

	/**
	 * 设置动画 (replaces the track's current entry)
	 * @param loop false: a one-shot entry, which ends (fires end) once it has played
	 */
	public AnimationState.TrackEntry setAnimation(int track, String name, boolean loop)
	{
		return oneShot(state.setAnimation(track, name, loop));
	}

	/**
	 * 添加动画 (queued after the track's current entry)
	 */
	public AnimationState.TrackEntry addAnimation(int track, String name, boolean loop, float delay)
	{
		return oneShot(state.addAnimation(track, name, loop, delay));
	}

	/**
	 * spine 3.8 fires end only when an entry is replaced or its track end is reached, so a one-shot
	 * entry ends where its animation ends.
	 */
	static AnimationState.TrackEntry oneShot(AnimationState.TrackEntry entry)
	{
		if (!entry.getLoop())
		{
			entry.setTrackEnd(entry.getAnimationEnd());
		}
		return entry;
	}

	public void addStateListener(AnimationState.AnimationStateListener listener)
	{
		state.addListener(listener);
	}

	public void setDefaultMix(float mix)
	{
		stateData.setDefaultMix(mix);
	}

	public void setTimeScale(float timeScale)
	{
		state.setTimeScale(timeScale);
	}

	/**
	 * 水平镜像
	 */
	public void setFlipX(boolean flipX)
	{
		this.flipX = flipX;
	}

	/**
	 * 镜像
	 */
	public void setFlip(boolean flipX, boolean flipY)
	{
		this.flipX = flipX;
		this.flipY = flipY;
	}

	/**
	 * 释放: removes the actor from its parent
	 */
	public void free()
	{
		remove();
	}

	@Override
	public void act(float delta)
	{
		super.act(delta);
		state.update(delta);
		state.apply(skeleton);
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		updateSkeleton(skeleton, this, flipX, flipY);
		drawSkeleton(batch, skeleton, this, parentAlpha, oldTransform, transform);
	}

	/**
	 * Places the skeleton's root at the actor's position, scaled about the actor's origin, y
	 * negated for the y-down stage, and updates its world transform.
	 */
	static void updateSkeleton(Skeleton skeleton, Actor actor, boolean flipX, boolean flipY)
	{
		float sx = actor.getScaleX();
		float sy = actor.getScaleY();
		skeleton.setPosition(actor.getX() + actor.getOriginX() * (1 - sx), actor.getY() + actor.getOriginY() * (1 - sy));
		skeleton.setScale(flipX ? -sx : sx, flipY ? sy : -sy);
		skeleton.updateWorldTransform();
	}

	/**
	 * Draws the skeleton tinted with the actor's colour; a rotated actor turns about its origin.
	 */
	static void drawSkeleton(Batch batch, Skeleton skeleton, Actor actor, float parentAlpha, Matrix4 oldTransform, Matrix4 transform)
	{
		Color color = skeleton.getColor();
		color.set(actor.getColor());
		color.a *= parentAlpha;
		if (actor.getRotation() == 0)
		{
			renderer.draw(batch, skeleton);
			return;
		}
		float ox = actor.getX() + actor.getOriginX();
		float oy = actor.getY() + actor.getOriginY();
		oldTransform.set(batch.getTransformMatrix());
		transform.set(oldTransform).translate(ox, oy, 0).rotate(0, 0, 1, actor.getRotation()).translate(-ox, -oy, 0);
		batch.setTransformMatrix(transform);
		renderer.draw(batch, skeleton);
		batch.setTransformMatrix(oldTransform);
	}
}
