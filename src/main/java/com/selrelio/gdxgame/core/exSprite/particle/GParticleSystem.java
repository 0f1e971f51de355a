package com.selrelio.gdxgame.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * 粒子系统: one loaded particle effect from which particle actors are made.
 */
public class GParticleSystem
{
	private ParticleEffectPool pool;

	/**
	 * @param effect the loaded effect, used as the template of a pool
	 */
	public GParticleSystem(ParticleEffect effect)
	{
		pool = new ParticleEffectPool(effect, 1, 50);
	}

	/**
	 * 创建粒子: starts the effect at (x, y) in parent's coordinates and adds it to parent.
	 * @return the particle actor
	 */
	public GParticleSprite create(float x, float y, Group parent)
	{
		GParticleSprite sprite = new GParticleSprite(pool.obtain(), x, y);
		parent.addActor(sprite);
		return sprite;
	}
}
