package com.selrelio.gdxgame.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSystem;

/**
 * 粒子工具: one particle system per PAK_ASSETS.UIPARTICLE_NAME and GAMEPARTICLE_NAME entry,
 * its images from the uiParticle / gameParticle atlas. The two index ranges are separate.
 */
public class MyParticleTools
{
	private static GParticleSystem[]	uiParticles;
	private static GParticleSystem[]	gameParticles;

	/**
	 * 初始化界面粒子 (UIparticle/, atlas uiParticle)
	 */
	public static void initUIparticle()
	{
		uiParticles = load(PAK_ASSETS.UIPARTICLE_PATH, PAK_ASSETS.UIPARTICLE_NAME, GAssetsManager.getTextureAtlas("uiParticle"));
	}

	/**
	 * 初始化游戏粒子 (gameParticle/, atlas gameParticle)
	 */
	public static void initGAMEparticle()
	{
		gameParticles = load(PAK_ASSETS.GAMEPARTICLE_PATH, PAK_ASSETS.GAMEPARTICLE_NAME, GAssetsManager.getTextureAtlas("gameParticle"));
	}

	private static GParticleSystem[] load(String path, String[] names, TextureAtlas atlas)
	{
		GParticleSystem[] systems = new GParticleSystem[names.length];
		for (int i = 0; i < names.length; i++)
		{
			ParticleEffect effect = new ParticleEffect();
			effect.load(Gdx.files.internal(path + names[i]), atlas);
			// The stage is y-down: turn the effect's directions over (its images are already flipped).
			effect.flipY();
			systems[i] = new GParticleSystem(effect);
		}
		return systems;
	}

	/**
	 * @param index PAK_ASSETS.UIPARTICLE_NAME index
	 */
	public static GParticleSystem getUIp(int index)
	{
		return uiParticles[index];
	}

	/**
	 * @param index PAK_ASSETS.GAMEPARTICLE_NAME index
	 */
	public static GParticleSystem getGAp(int index)
	{
		return gameParticles[index];
	}

	/**
	 * @param name a particle file name without ".px", looked up in the game list, then the UI list
	 */
	public static GParticleSystem getParticleSystem(String name)
	{
		for (int i = 0; i < PAK_ASSETS.GAMEPARTICLE_NAME.length; i++)
		{
			if (PAK_ASSETS.GAMEPARTICLE_NAME[i].equals(name + ".px"))
			{
				return gameParticles[i];
			}
		}
		for (int i = 0; i < PAK_ASSETS.UIPARTICLE_NAME.length; i++)
		{
			if (PAK_ASSETS.UIPARTICLE_NAME[i].equals(name + ".px"))
			{
				return uiParticles[i];
			}
		}
		throw new GdxRuntimeException("particle not in PAK_ASSETS: " + name);
	}
}
