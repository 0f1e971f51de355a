package com.selrelio.gdxgame.core.tools;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyFail;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;

/**
 * 界面工具: resuming a run, drag-to-scroll lists, role voices.
 */
public class MyUItools
{
	/** role voice clips (PAK_ASSETS.SOUND_NAME indices), one row per role */
	private static final int[][] ROLE_SOUND = { { PAK_ASSETS.SOUND_BAI_BOUNS_1, PAK_ASSETS.SOUND_BAI_BOUNS_2 }, { PAK_ASSETS.SOUND_XIE_BOUNS_1, PAK_ASSETS.SOUND_XIE_BOUNS_2, PAK_ASSETS.SOUND_XIE_BOUNS_3 }, { PAK_ASSETS.SOUND_SHE_BOUNS_1, PAK_ASSETS.SOUND_SHE_BOUNS_2, PAK_ASSETS.SOUND_SHE_BOUNS_3 }, { PAK_ASSETS.SOUND_HONG_BOUNS_1, PAK_ASSETS.SOUND_HONG_BOUNS_2, PAK_ASSETS.SOUND_HONG_BOUNS_3 }, { PAK_ASSETS.SOUND_DIE_BOUNS_1, PAK_ASSETS.SOUND_DIE_BOUNS_2, PAK_ASSETS.SOUND_DIE_BOUNS_3 } };

	/**
	 * 继续运行: undoes MyFail.setPause() (role, map and background go on).
	 */
	public static void setALLRun()
	{
		MyFail.isPause = false;
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
		MyGamePlayData.role.setPause(false);
		MyRank.playMap.setPause(false);
	}

	/**
	 * 拖动监听: dragging moves group along one axis within [min(0, viewLen - contentLen), 0].
	 * @param contentLen length of the content
	 * @param viewLen length of the window it is seen through
	 * @param slack a drag shorter than this does not move the group
	 * @param horizontal true: x, false: y
	 */
	public static EventListener getMoveListener(final Group group, final float contentLen, final float viewLen, final float slack,
			final boolean horizontal)
	{
		return new InputListener()
		{
			private float	startTouch, startPos;
			private boolean	isMove;

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				startTouch = horizontal ? event.getStageX() : event.getStageY();
				startPos = horizontal ? group.getX() : group.getY();
				isMove = false;
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer)
			{
				float move = (horizontal ? event.getStageX() : event.getStageY()) - startTouch;
				if (!isMove && Math.abs(move) <= slack)
				{
					return;
				}
				isMove = true;
				float pos = Math.max(Math.min(0, viewLen - contentLen), Math.min(0, startPos + move));
				if (horizontal)
				{
					group.setX(pos);
				}
				else
				{
					group.setY(pos);
				}
			}
		};
	}

	/**
	 * 角色语音: one of the role's voice clips at random.
	 * @param roleId 0..4
	 */
	public static void playRoleSound(int roleId)
	{
		int[] sounds = ROLE_SOUND[roleId];
		GSound.playSound(sounds[GTools.getRandom(0, sounds.length - 1)]);
	}
}
