/*
 * Builds a scrolling map background from the MyData.bgData entry chosen by id. Image and
 * animated-sprite elements are tiled loopNum times, and each copy gets an endless slide-and-snap
 * action. Particle elements go into one shared effect group that can slide the same way. Actions
 * only advance while the group is unpaused and play is running. free and freeMapbg release the
 * children and unload any animation pack loaded during init.
 */
package com.selrelio.gdxgame.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.SnapshotArray;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.animation.GAnimationManager;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

/**
 * 地图背景类
 */
public class MyMapBackground extends GGroupEx
{
	private int			id;
	private boolean		isPause;
	private String		bgAnimationPack;
	private GEffectGroup	particleGroup;
	private static final byte	BG_IMAGE		= 0;
	private static final byte	BG_ANIMATION	= 1;
	private static final byte	BG_PARTICLE		= 2;

	@Override
	public void act(float delta)
	{
		// When paused, or when the play status is not ST_RUN, every scrolling loop and child
		// action stops where it is.
		if (isPause || MyGamePlayData.playStatus != MyConstant.GamePlayStatus.ST_RUN) return;
		super.act(delta);
	}

	private Action getLoopAction(float toX, float backX, float y, float time)
	{
		// This repeats forever: glide to toX over time, then snap back to backX instantly. With x=0,
		// loopLength=800 and copy j=1, the copy glides from -800 to 0 and jumps back to -800.
		return Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveTo(toX, y, time), Actions.moveTo(backX, y, 0)));
	}

	public void free()
	{

		clearChildren();

		if (bgAnimationPack != null)
		{
			GAnimationManager.unload(bgAnimationPack);
			bgAnimationPack = null;
		}
	}

	public void freeMapbg()
	{
		// Each freed or removed child is followed by j--, so the same index is read again. This
		// relies on that child having left the list.
		int j = 0;
		 // These counts record how many images and sprites this call freed.
		 imgNum = 0;
		 spriteNum = 0;
		 SnapshotArray<Actor> children = getChildren();
		for (j = 0; j < children.size; j++)
		{
			if (children.get(j).getClass() == MyPoolImage.class)
			{
				((MyPoolImage) children.get(j)).free();
				j--;
				imgNum += 1;
			 
			}
			else if (children.get(j).getClass() == MyPoolSprite.class)
			{  
				((MyPoolSprite) children.get(j)).free();
					j--;			
					spriteNum += 1;
			}
			else if (children.get(j).getClass() == GGroupEx.class)
			{

					GGroupEx g = (GGroupEx) children.get(j);
					g.clear();
					g.remove();
					j--;
				groupNum += 1;
			}
		}
		
		// Particle sprites are freed before the particle group is cleared and detached.
		for (int i = 0; i < particleGroup.getChildren().size ; i++) //freeParticle
		{  
			((GParticleSprite) particleGroup.getChildren().get(i)).free();
		}
		particleGroup.clear();  
		particleGroup.remove();
		// Once its children are released, the background drops its own actions and detaches from
		// its parent.
		clearActions();
		clear();
		remove();
		clearChildren();

		// Setting the pack name to null after unloading means a later free() will not unload it
		// again.
		if (bgAnimationPack != null)
		{
			GAnimationManager.unload(bgAnimationPack);
			bgAnimationPack = null;
		}
	}

	int imgNum,spriteNum,groupNum;
	public int getId()
	{
		return id;
	}

	/**
	 * 初始化
	 * @param id 背景id
	 * 
	 */
	public void init(int id)
	{
		this.id = id;
		MyData.BGData bgData = MyData.bgData.get(id);
		// A new particle group is made on each init, and particle elements are attached to it.
		particleGroup = new GEffectGroup();
 
		for (int i = 0; i < bgData.bgElement.length; i++)
		{
			int type = bgData.bgElement[i].type;
			int loopLength = bgData.bgElement[i].loopLength;
			int loopNum = bgData.bgElement[i].loopNum;
			float loopTime = bgData.bgElement[i].loopTime;
			float x = bgData.bgElement[i].x;
			float y = bgData.bgElement[i].y;
			String imageName = bgData.bgElement[i].imageName;
			switch (type)
			{
			case BG_IMAGE:
				if (type == -1) break;
				// Copy j starts at x - j*loopLength and slides right by loopLength. With x=100,
				// loopLength=500 and loopNum=3, the copies start at 100, -400 and -900 and move to
				// 600, 100 and -400.
				for (int j = 0; j < loopNum; j++)
				{
					MyPoolImage p = MyPoolImage.getInstance(MyAssetsTools.getRegion(imageName + ".png"), x - (j) * loopLength, y, 0, null, 0);
				 
					p.addAction(getLoopAction(x - (j) * loopLength + loopLength, x - (j) * loopLength, y, loopTime));
					addActor(p);
				}
				break;
			case BG_ANIMATION:

				bgAnimationPack = bgData.animationPack;
				// The pack is loaded before any sprite is built from its .json file.
				GAnimationManager.load(bgAnimationPack);
				for (int j = 0; j < loopNum; j++)
				{
					MyPoolSprite s = MyPoolSprite.getInstance(bgData.animationPack + ".json", imageName, x - (j) * loopLength, y, null, -1);
					s.addAction(getLoopAction(x - (j) * loopLength + loopLength, x - (j) * loopLength, y, loopTime));
					addActor(s);
				}
				break;
			case BG_PARTICLE:
				// Particle elements are added only when isFluency() returns false.
				if (!MyData.gameData.isFluency())
				{
					System.out.println(loopLength);
					// A loopLength of 0 leaves the particles still. Otherwise the whole group
					// slides from 0 to loopLength and snaps back.
					if (loopLength != 0f)
					{
						particleGroup.addAction(getLoopAction(loopLength, 0f, 0, loopTime));
					} 
					for (int j = 0; j < loopNum; j++)
					{
						// Emitters are placed loopLength apart, leftward from x, in the same way
						// as the image copies.
						MyParticleTools.getParticleSystem(imageName).create(x - j * loopLength, y, particleGroup);
					}
					addActor(particleGroup);
				}
				break;

			}

		}

	}

	public boolean isPause()
	{
		return isPause;
	}

	public void run()
	{
	}

	/**
	 * Pausing stops act() from advancing this background's actions.
	 */
	public void setPause(boolean isPause)
	{
		this.isPause = isPause;
	}

}
