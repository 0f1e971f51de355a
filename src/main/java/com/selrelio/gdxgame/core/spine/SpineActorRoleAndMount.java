package com.selrelio.gdxgame.core.spine;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.selrelio.gdxgame.core.assets.GAssetsManager;

/**
 * 角色与坐骑骨骼演员: a role skeleton and, optionally, a mount skeleton at the same position (the
 * mount drawn first). Drawn like {@link SpineActor}.
 */
public class SpineActorRoleAndMount extends Actor
{
	private Skeleton			skeletonRole, skeletonMount;
	private AnimationStateData	stateDataRole, stateDataMount;
	private AnimationState		stateRole, stateMount;
	private boolean				isPause;
	private Matrix4				oldTransform	= new Matrix4();
	private Matrix4				transform		= new Matrix4();

	/**
	 * @param roleName a PAK_ASSETS.SPINE_NAME entry
	 */
	public SpineActorRoleAndMount(String roleName)
	{
		SkeletonData data = GAssetsManager.getSkeletonData(roleName);
		skeletonRole = new Skeleton(data);
		stateDataRole = new AnimationStateData(data);
		stateRole = new AnimationState(stateDataRole);
		setSize(data.getWidth(), data.getHeight());
		SpineActor.updateSkeleton(skeletonRole, this, false, false);
	}

	/**
	 * @param roleName a PAK_ASSETS.SPINE_NAME entry
	 * @param mountName a PAK_ASSETS.SPINE_NAME entry (hulu, xiongmao, qilin)
	 */
	public SpineActorRoleAndMount(String roleName, String mountName)
	{
		this(roleName);
		SkeletonData data = GAssetsManager.getSkeletonData(mountName);
		skeletonMount = new Skeleton(data);
		stateDataMount = new AnimationStateData(data);
		stateMount = new AnimationState(stateDataMount);
		SpineActor.updateSkeleton(skeletonMount, this, false, false);
	}

	public AnimationStateData getAnimationStateDataRole()
	{
		return stateDataRole;
	}

	/**
	 * @return null without a mount
	 */
	public AnimationStateData getAnimationStateDataMount()
	{
		return stateDataMount;
	}

	public void setAnimationRole(int track, String name, boolean loop)
	{
		SpineActor.oneShot(stateRole.setAnimation(track, name, loop));
	}

	public void setAnimationMount(int track, String name, boolean loop)
	{
		SpineActor.oneShot(stateMount.setAnimation(track, name, loop));
	}

	/**
	 * Listens to the role's animations. A listener already added is not added twice.
	 */
	public void addStateListener(AnimationState.AnimationStateListener listener)
	{
		stateRole.removeListener(listener);
		stateRole.addListener(listener);
	}

	public Skeleton getSkeletonRole()
	{
		return skeletonRole;
	}

	/**
	 * 暂停: while paused neither the animations nor the actions run
	 */
	public void setPause(boolean isPause)
	{
		this.isPause = isPause;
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
		if (isPause)
		{
			return;
		}
		super.act(delta);
		stateRole.update(delta);
		stateRole.apply(skeletonRole);
		SpineActor.updateSkeleton(skeletonRole, this, false, false);
		if (skeletonMount != null)
		{
			stateMount.update(delta);
			stateMount.apply(skeletonMount);
			SpineActor.updateSkeleton(skeletonMount, this, false, false);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		if (skeletonMount != null)
		{
			SpineActor.updateSkeleton(skeletonMount, this, false, false);
			SpineActor.drawSkeleton(batch, skeletonMount, this, parentAlpha, oldTransform, transform);
		}
		SpineActor.updateSkeleton(skeletonRole, this, false, false);
		SpineActor.drawSkeleton(batch, skeletonRole, this, parentAlpha, oldTransform, transform);
	}
}
