package com.selrelio.gdxgame.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 粒子演员: plays one pooled particle effect at the actor's position, scale and rotation.<br>
 * A finished (non-continuous) effect frees itself.
 */
public class GParticleSprite extends Actor
{
	private PooledEffect	effect;
	private Matrix4			oldTransform	= new Matrix4();
	private Matrix4			transform		= new Matrix4();

	GParticleSprite(PooledEffect effect, float x, float y)
	{
		this.effect = effect;
		setPosition(x, y);
		effect.setPosition(x, y);
		effect.start();
	}

	@Override
	public void act(float delta)
	{
		super.act(delta);
		if (effect == null)
		{
			return;
		}
		effect.update(delta);
		if (effect.isComplete())
		{
			free();
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		if (effect == null)
		{
			return;
		}
		if (getScaleX() == 1 && getScaleY() == 1 && getRotation() == 0)
		{
			effect.setPosition(getX(), getY());
			effect.draw(batch);
			return;
		}
		// Scaled or rotated: draw the effect about its own origin through the batch transform.
		oldTransform.set(batch.getTransformMatrix());
		transform.set(oldTransform).translate(getX(), getY(), 0).rotate(0, 0, 1, getRotation()).scale(getScaleX(), getScaleY(), 1);
		batch.setTransformMatrix(transform);
		effect.setPosition(0, 0);
		effect.draw(batch);
		batch.setTransformMatrix(oldTransform);
	}

	/**
	 * 释放: stops the effect, returns it to its pool and removes the actor from its parent.
	 * Freeing again does nothing more.
	 */
	public void free()
	{
		if (effect != null)
		{
			effect.free();
			effect = null;
		}
		remove();
	}
}
