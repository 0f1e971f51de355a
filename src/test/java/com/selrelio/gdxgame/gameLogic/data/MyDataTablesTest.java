/*
 * Checks that the data tables filled by the loading screen hold every id the screens and the run
 * look up. The static tables are emptied before the headless game starts, so anything found in
 * them came from this game's loading. Skill and luck entries are also checked against the packed
 * image names.
 */
package com.selrelio.gdxgame.gameLogic.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.math.MathUtils;
import com.selrelio.gdxgame.HeadlessGame;
import com.selrelio.gdxgame.TestPayInter;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyClothe;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyLuck;
import com.selrelio.gdxgame.gameLogic.data.game.MyMagic;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.data.game.MyPet;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;

/**
 * The tables the loading screen reads from the shipped data files hold every id the screens and
 * the run look up.
 */
public class MyDataTablesTest
{
	/**
	 * The names of the packed images, which an icon name must match once ".png" is added.
	 */
	private static final List<String>	IMAGES		= Arrays.asList(PAK_ASSETS.imageNameStr);
	/** MyPetDialog.getPetNum order: pet id / 6 */
	private static final List<String>	PET_KINDS	= Arrays.asList("mifeng", "chuanshanjia", "ciwei", "maotouying",
			"jiuselu", "jiuweihu");
	private static HeadlessGame			game;

	@BeforeClass
	public static void start()
	{
		// empty so that only this game's loading fills them
		MyCharacter.roleData.clear();
		MyClothe.clotheData.clear();
		MyMount.mountData.clear();
		MyPet.petData.clear();
		MyLuck.luckData.clear();
		MyData.roleSkillData.clear();
		game = new HeadlessGame(new TestPayInter());
		game.waitUntil(() -> game.getGame().getScreen() instanceof MyCoverScreen, 60000);
	}

	@AfterClass
	public static void stop()
	{
		if (game != null)
		{
			game.stop();
		}
	}

	/** The skill has a description, and an icon unless its image name is "0". */
	private static void assertSkill(String where, int id)
	{
		MyData.RoleSkill skill = MyData.roleSkillData.get(id);
		assertNotNull(where + " names skill " + id, skill);
		assertEquals(id, skill.getId());
		// An image name of "0" marks a skill without an icon, and such a skill passes without the
		// image check.
		assertTrue(where + " skill " + id + " icon", "0".equals(skill.getImgName()) || IMAGES.contains(skill.getImgName() + ".png"));
	}

	@Test
	public void rolesMountsAndTheirSkillsAreAllThere()
	{
		game.run(() ->
		{
			// Roles 0 to 4 must have clothes and a positive hp at level 1 and at the level cap,
			// for each advance from 0 to 3. Every skill id they name must be in the skill table.
			for (int id = 0; id < 5; id++)
			{
				MyCharacter role = MyCharacter.roleData.get(id);
				assertNotNull("role " + id, role);
				assertNotNull("clothes of role " + id, MyClothe.clotheData.get(id));
				for (int advance = 0; advance < 4; advance++)
				{
					assertTrue(MyCharacter.getCharacter(id, 1, advance).getHp() > 0);
					assertTrue(MyCharacter.getCharacter(id, role.getLevelMax(), advance).getHp() > 0);
				}
				for (int[] skills : new int[][] { role.getSkill0(), role.getSkill1(), role.getSkill2(), role.getSkill3(),
						MyClothe.clotheData.get(id).getSkill0() })
				{
					for (int skill : skills)
					{
						assertSkill("role " + id, skill);
					}
				}
				// MyAdvanceDialog reads the active skill at these places
				int active = id == 0 ? 0 : 2;
				// For example, role 1 needs more than 4 entries in skill1, more than 5 in skill2
				// and more than 6 in skill3. Role 0 needs more than 2, 3 and 4.
				assertTrue(role.getSkill1().length > active + 2);
				assertTrue(role.getSkill2().length > active + 3);
				assertTrue(role.getSkill3().length > active + 4);
			}
			// a dressed role's clothes raise its cap and hearts once
			boolean dressed = MyData.gameData.getRoleDressed()[1];
			MyData.gameData.getRoleDressed()[1] = true;
			MyCharacter dressedRole = MyCharacter.getCharacter(1, 1, 0);
			assertEquals(MyCharacter.roleData.get(1).getLevelMax(), dressedRole.getLevelMax());
			assertEquals(MyCharacter.roleData.get(1).getHpMax(), dressedRole.getHpMax());
			MyData.gameData.getRoleDressed()[1] = dressed;
			// Mounts 0 to 2 must build at their top level, and their level skills must all exist.
			for (int id = 0; id < 3; id++)
			{
				MyMount mount = MyMount.mountData.get(id);
				assertNotNull("mount " + id, mount);
				assertNotNull(MyMount.getMount(id, mount.getLevelMax(), 0));
				for (int skill : mount.getLvSkill0())
				{
					assertSkill("mount " + id, skill);
				}
			}
		});
	}

	@Test
	public void petsLucksAndOtherTablesHoldTheIdsTheScreensUse()
	{
		game.run(() ->
		{
			// There are 36 pets, six of each kind. The id divided by 6 gives the kind's place in
			// PET_KINDS.
			for (int id = 0; id < 36; id++)
			{
				MyPet pet = MyPet.petData.get(id);
				assertNotNull("pet " + id, pet);
				assertEquals("kind of pet " + id, id / 6, PET_KINDS.indexOf(pet.getName()));
				assertTrue(pet.getLv() >= 0 && pet.getLv() <= 5);
			}
			// the treasure and lucky-draw pools (0..20) and the treasure hunt's ids
			int[] used = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 88 };
			for (int id : used)
			{
				// Each luck in use needs a packed image and a positive chance.
				MyLuck luck = MyLuck.getMyLuck(id);
				assertTrue("luck " + id + " image", IMAGES.contains(luck.getImage() + ".png"));
				assertTrue("luck " + id + " chance", luck.getRp() > 0);
			}
			int[] indiana = { 3, 9, 88 };
			// A draw from a given list returns one of those ids.
			int drawn = MyLuck.getLuck(indiana).getId();
			assertTrue(drawn == 3 || drawn == 9 || drawn == 88);
			// draws follow the chances: two lucks of chance 1 come up equally often
			MathUtils.random.setSeed(1);
			int first = 0;
			for (int i = 0; i < 3000; i++)
			{
				first += MyLuck.getLuck(new int[] { 12, 15 }).getId() == 12 ? 1 : 0;
			}
			assertEquals(1500, first, 150);
			for (int id = 0; id < 30; id++)
			{
				assertNotNull("magic " + id, MyMagic.getMagic(id, 0));
			}
			assertEquals(30, MyData.infernoMapPlace.size());
			// MyTaskDialog walks the achievements by position into achievementGet
			int achievements = MyAchieventData.achievenmentData.size();
			// Achievements are read by position into achievementGet, so the table cannot be longer
			// than that array.
			assertTrue(achievements > 0 && achievements <= MyData.achieventData.getAchievementGet().length);
			for (int i = 0; i < achievements; i++)
			{
				assertNotNull("achievement " + i, MyAchieventData.achievenmentData.get(i));
			}
		});
	}
}
