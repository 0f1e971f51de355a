package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;

/**
 * 声音: sound effects by PAK_ASSETS.SOUND_NAME index and one background music.
 */
public class GSound
{
	private static Sound[]	sounds	= new Sound[PAK_ASSETS.SOUND_NAME.length];
	private static Music	music;

	/**
	 * 播放音效, unless sound effects are switched off in the settings
	 * @param index PAK_ASSETS.SOUND_NAME index
	 */
	public static void playSound(int index)
	{
		if (!MyData.gameData.isSound())
		{
			return;
		}
		if (sounds[index] == null)
		{
			sounds[index] = Gdx.audio.newSound(Gdx.files.internal(PAK_ASSETS.SOUND_PATH + PAK_ASSETS.SOUND_NAME[index]));
		}
		sounds[index].play();
	}

	/**
	 * 初始化背景音乐, replacing (stopping and disposing) the previous one
	 * @param fileName a PAK_ASSETS.SOUND_NAME entry
	 */
	public static void initMusic(String fileName)
	{
		if (music != null)
		{
			music.stop();
			music.dispose();
		}
		music = Gdx.audio.newMusic(Gdx.files.internal(PAK_ASSETS.SOUND_PATH + fileName));
	}

	/**
	 * 播放背景音乐
	 * @param loop 是否循环
	 */
	public static void playMusic(boolean loop)
	{
		music.setLooping(loop);
		music.play();
	}

	/**
	 * 暂停背景音乐
	 */
	public static void pauseMusic()
	{
		music.pause();
	}
}
