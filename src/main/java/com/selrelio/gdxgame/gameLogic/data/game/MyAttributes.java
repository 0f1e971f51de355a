/*
 * Holds one character's gameplay modifiers as plain fields: flags that unlock abilities, effect
 * durations, percentage bonuses and multipliers, all starting at zero or false. setEquip is the
 * only logic here. It turns an equipment id and an advance level into a single field assignment,
 * while the remaining fields are filled through their setters by whoever builds the object.
 * MyCharacter extends this class. It first fills the level-based values, then applies the
 * equipment ids of one skill list through setEquip, so equipment bonuses and level-based bonuses
 * sit in separate fields rather than being merged.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

public class MyAttributes {
	private boolean helper;
	/**
	 * Set to 400 by equipment id 8; no other case in setEquip writes it.
	 */
	private int openFlyLength;
	/**
	 * Not written by setEquip; only its own setter changes it.
	 */
	private int equipId;
	private boolean canGilde;//可滑翔
	private boolean canJumpThice;//可三段跳
	private boolean canJumpFour;//可四段跳
	private boolean reBrith;//可重生
	private float powerTime;//大力持续时间
	private float magnetTime;//磁铁持续时间
	private float rushTime;//冲刺持续时间
	private float escalatorTime;//滑板持续时间
	private boolean changeGold;//金币变宝石
	private short coinPercent;//金币提升百分比
	private short coinPercentEquip;//金币装备提升百分比
	private short scorePercent;//得分提升百分比
	private short scorePercentEquip;//得分装备提升百分比
	private short snatchPercent;//猎取提升百分比
	private short snatchPercentEquip;//猎取装备提升百分比
	private byte killEnemyMultiple;//击杀敌人得倍数1
	private byte goldMultiple;//金币得分得倍数2
	private short flyScoreAdd;//飞行分数加成
	private byte bounsMultiple;//奖励得额外倍数3
	private boolean deathFly;//可死亡飞行
	private int goldFrequently;//金币出现频率
	private byte flyCionMultiple;//飞金币多倍
	private byte reduceCD;//缩短CD
	private boolean fastGoSky;//升空阶段瞬间成人
	private byte timeSpaceBig;//大力增加时间
	private boolean openShield;//开场大力+护盾
	private short interceptMissileNum;//拦截多少点追踪导弹
	private short rushAddNum;//增加冲刺次数
	private byte magicSprintNum;//角色施法加速
	private boolean giantPoints;//巨人血脖吃骨头
	private byte jadeRuyi;//打小怪回血
	/**
	 * Written by equipment ids 28 and 41, scaled by advance at 400 or 150 per level.
	 */
	private short interceptionObstacleNum;
	private byte treasureBox;//收集金币开箱子
	private byte automaticScreen;//开场30秒时，就会自动开启一次全屏收集
	private short hp;//血量
	/**
	 * Set to 2 by equipment id 16.
	 */
	private byte bigScoreMultiple;
	private byte armorShield;//护盾时间

	/**
	 * Maps an equipment id to one field assignment. Ids 0 to 21 set a fixed flag or amount and
	 * ignore advance; ids 22 to 51 multiply advance by a per-id factor. Each case assigns rather
	 * than adds, so when several ids target the same field, only the last call's value remains;
	 * ids 22, 27, 30, 34, 49 and 51 all write scorePercentEquip. An id outside 0..51 matches no
	 * case and changes nothing.
	 */
	public void setEquip(int id, byte advance) {
		switch (id) {
		case 0:
			setCanGilde(true);
			break;
		case 1:
			setCanJumpThice(true);
			break;
		case 2:
			setCanJumpFour(true);
			break;
		case 3:
			setReBrith(true);
			break;
		case 4:
			setChangeGold(true);
			break;
		case 5:
			setFastGoSky(true);
			break;
		case 6:
			setTimeSpaceBig((byte) 60);
			break;
		case 7:
			setOpenShield(true);
			break;
		case 8:
			setOpenFlyLength(400);
			break;
		case 9:
			setInterceptMissileNum((short) 1000);
			break;
		case 10:
			setRushAddNum((short) 1000);
			break;
		case 11:
			setKillEnemyMultiple((byte) 2);
			break;
		case 12:
			setBounsMultiple((byte) 5);
			break;
		case 13:
			// Id 13 fixes the fly-coin multiple at 1, while ids 26 and 42 scale the same field by
			// advance, so whichever of them runs last decides it.
			setFlyCionMultiple((byte) 1);
			break;
		case 14:
			setAutomaticScreen((byte) 30);
			break;
		case 15:
			setGiantPoints(true);
			break;
		case 16:
			setBigScoreMultiple((byte) 2);
			break;
		case 17:
			setArmorShield((byte) 45);
			break;
		case 18:
			setJadeRuyi((byte) 30);
			break;
		case 19:
			setMagicSprintNum((byte) 60);
			break;
		case 20:
			setTreasureBox((byte) 30);
			break;
		case 21:
			setHelper(true);
			break;
		// From here each result scales with advance; for example id 22 with advance 3 sets
		// scorePercentEquip to 15.
		case 22:
			setScorePercentEquip((short) (advance * 5));
			break;
		case 23:
			setFlyScoreAdd((short) (advance * 5));
			break;
		case 24:
			// advance * 10 is an int widened to float, so advance 2 gives 20.0.
			setMagnetTime(advance * 10);
			break;
		case 25:
			setEscalatorTime(advance * 10);
			break;
		case 26:
			setFlyCionMultiple((byte) (advance * 2));
			break;
		case 27:
			setScorePercentEquip((short) (advance * 6));
			break;
		case 28:
			// Advance 2 gives 800. The short cast keeps the value exact only while advance * 400
			// stays within -32768..32767, that is advance up to 81.
			setInterceptionObstacleNum((short) (advance * 400));
			break;
		case 29:
			setPowerTime(advance * 10);
			break;
		case 30:
			setScorePercentEquip((short) (advance * 7));
			break;
		case 31:
			// goldFrequently is an int, so no narrowing cast is applied; advance 4 gives 80.
			setGoldFrequently(advance * 20);
			break;
		case 32:
			setCoinPercentEquip((short) (advance * 10));
			break;
		case 33:
			// The byte cast keeps results within -128..127, so with factor 10 the value stays
			// exact only for advance up to 12.
			setReduceCD((byte) (advance * 10));
			break;
		case 34:
			setScorePercentEquip((short) (advance * 10));
			break;
		case 35:
			setFlyScoreAdd((short) (advance * 10));
			break;
		case 36:
			setPowerTime(advance * 5);
			break;
		case 37:
			setKillEnemyMultiple((byte) (advance * 3));
			break;
		case 38:
			setCoinPercentEquip((short) (advance * 5));
			break;
		case 39:
			setReduceCD((byte) (advance * 5));
			break;
		case 40:
			setFlyScoreAdd((short) (advance * 2));
			break;
		case 41:
			setInterceptionObstacleNum((short) (advance * 150));
			break;
		case 42:
			setFlyCionMultiple((byte) (advance * 3));
			break;
		case 43:
			// The product is cast to byte before widening to float, so advance 3 stores 15.0.
			setEscalatorTime((byte) (advance * 5));
			break;
		case 44:
			setPowerTime((byte) (advance * 5));
			break;
		case 45:
			setGoldFrequently(advance * 10);
			break;
		case 46:
			setReduceCD((byte) (advance * 2));
			break;
		case 47:
			setKillEnemyMultiple((byte) (advance * 4));
			break;
		case 48:
			setCoinPercentEquip((short) (advance * 15));
			break;
		case 49:
			setScorePercentEquip((short) (advance * 15));
			break;
		case 50:
			setCoinPercentEquip((short) (advance * 20));
			break;
		case 51:
			setScorePercentEquip((short) (advance * 20));
			break;
		}
	}

	/**
	 * The accessors that follow only return or store a field; none of them compute or validate
	 * anything.
	 */
	public byte getArmorShield() {
		return armorShield;
	}

	public byte getAutomaticScreen() {
		return automaticScreen;
	}

	public byte getBigScoreMultiple() {
		return bigScoreMultiple;
	}

	public byte getBounsMultiple() {
		return bounsMultiple;
	}

	/**
	 * coinPercent, scorePercent and snatchPercent hold the level-based values, kept apart from the
	 * matching Equip fields that setEquip writes, so a reader can combine the two itself.
	 */
	public short getCoinPercent() {
		return coinPercent;
	}

	public short getCoinPercentEquip() {
		return coinPercentEquip;
	}

	public int getEquipId() {
		return equipId;
	}

	public float getEscalatorTime() {
		return escalatorTime;
	}

	public byte getFlyCionMultiple() {
		return flyCionMultiple;
	}

	public short getFlyScoreAdd() {
		return flyScoreAdd;
	}

	public int getGoldFrequently() {
		return goldFrequently;
	}

	public byte getGoldMultiple() {
		return goldMultiple;
	}

	public short getHp() {
		return hp;
	}

	public short getInterceptMissileNum() {
		return interceptMissileNum;
	}

	public short getInterceptionObstacleNum() {
		return interceptionObstacleNum;
	}

	public byte getJadeRuyi() {
		return jadeRuyi;
	}

	public byte getKillEnemyMultiple() {
		return killEnemyMultiple;
	}

	public byte getMagicSprintNum() {
		return magicSprintNum;
	}

	public float getMagnetTime() {
		return magnetTime;
	}

	public int getOpenFlyLength() {
		return openFlyLength;
	}

	public float getPowerTime() {
		return powerTime;
	}

	public byte getReduceCD() {
		return reduceCD;
	}

	public short getRushAddNum() {
		return rushAddNum;
	}

	public float getRushTime() {
		return rushTime;
	}

	public short getScorePercent() {
		return scorePercent;
	}

	public short getScorePercentEquip() {
		return scorePercentEquip;
	}

	public short getSnatchPercent() {
		return snatchPercent;
	}

	public short getSnatchPercentEquip() {
		return snatchPercentEquip;
	}

	public byte getTimeSpaceBig() {
		return timeSpaceBig;
	}

	public byte getTreasureBox() {
		return treasureBox;
	}

	public boolean isCanGilde() {
		return canGilde;
	}

	public boolean isCanJumpFour() {
		return canJumpFour;
	}

	public boolean isCanJumpThice() {
		return canJumpThice;
	}

	public boolean isChangeGold() {
		return changeGold;
	}

	/**
	 * deathFly and goldMultiple, like hp and rushTime, are never assigned by setEquip; only their
	 * setters change them.
	 */
	public boolean isDeathFly() {
		return deathFly;
	}

	public boolean isFastGoSky() {
		return fastGoSky;
	}

	public boolean isGiantPoints() {
		return giantPoints;
	}

	public boolean isHelper() {
		return helper;
	}

	public boolean isOpenShield() {
		return openShield;
	}

	public boolean isReBrith() {
		return reBrith;
	}
	
	/**
	 * Setters store the value as given, with no range check; setEquip goes through them for every
	 * assignment it makes.
	 */
	public void setArmorShield(byte armorShield) {
		this.armorShield = armorShield;
	}

	public void setAutomaticScreen(byte automaticScreen) {
		this.automaticScreen = automaticScreen;
	}

	public void setBigScoreMultiple(byte bigScoreMultiple) {
		this.bigScoreMultiple = bigScoreMultiple;
	}

	public void setBounsMultiple(byte bounsMultiple) {
		this.bounsMultiple = bounsMultiple;
	}

	public void setCanGilde(boolean canGilde) {
		this.canGilde = canGilde;
	}

	public void setCanJumpFour(boolean canJumpFour) {
		this.canJumpFour = canJumpFour;
	}

	public void setCanJumpThice(boolean canJumpThice) {
		this.canJumpThice = canJumpThice;
	}

	public void setChangeGold(boolean changeGold) {
		this.changeGold = changeGold;
	}

	public void setCoinPercent(short coinPercent) {
		this.coinPercent = coinPercent;
	}

	public void setCoinPercentEquip(short coinPercentEquip) {
		this.coinPercentEquip = coinPercentEquip;
	}

	public void setDeathFly(boolean deathFly) {
		this.deathFly = deathFly;
	}

	public void setEquipId(int equipId) {
		this.equipId = equipId;
	}

	public void setEscalatorTime(float escalatorTime) {
		this.escalatorTime = escalatorTime;
	}

	public void setFastGoSky(boolean fastGoSky) {
		this.fastGoSky = fastGoSky;
	}

	public void setFlyCionMultiple(byte flyCionMultiple) {
		this.flyCionMultiple = flyCionMultiple;
	}

	public void setFlyScoreAdd(short flyScoreAdd) {
		this.flyScoreAdd = flyScoreAdd;
	}

	public void setGiantPoints(boolean giantPoints) {
		this.giantPoints = giantPoints;
	}

	public void setGoldFrequently(int goldFrequently) {
		this.goldFrequently = goldFrequently;
	}

	public void setGoldMultiple(byte goldMultiple) {
		this.goldMultiple = goldMultiple;
	}

	public void setHelper(boolean helper) {
		this.helper = helper;
	}

	public void setHp(short hp) {
		this.hp = hp;
	}

	public void setInterceptMissileNum(short interceptMissileNum) {
		this.interceptMissileNum = interceptMissileNum;
	}

	public void setInterceptionObstacleNum(short interceptionObstacleNum) {
		this.interceptionObstacleNum = interceptionObstacleNum;
	}

	public void setJadeRuyi(byte jadeRuyi) {
		this.jadeRuyi = jadeRuyi;
	}

	public void setKillEnemyMultiple(byte killEnemyMultiple) {
		this.killEnemyMultiple = killEnemyMultiple;
	}

	public void setMagicSprintNum(byte magicSprintNum) {
		this.magicSprintNum = magicSprintNum;
	}

	public void setMagnetTime(float magnetTime) {
		this.magnetTime = magnetTime;
	}

	public void setOpenFlyLength(int openFlyLength) {
		this.openFlyLength = openFlyLength;
	}

	public void setOpenShield(boolean openShield) {
		this.openShield = openShield;
	}

	public void setPowerTime(float powerTime) {
		this.powerTime = powerTime;
	}

	public void setReBrith(boolean reBrith) {
		this.reBrith = reBrith;
	}

	public void setReduceCD(byte reduceCD) {
		this.reduceCD = reduceCD;
	}

	public void setRushAddNum(short rushAddNum) {
		this.rushAddNum = rushAddNum;
	}

	public void setRushTime(float rushTime) {
		this.rushTime = rushTime;
	}

	public void setScorePercent(short scorePercent) {
		this.scorePercent = scorePercent;
	}

	public void setScorePercentEquip(short scorePercentEquip) {
		this.scorePercentEquip = scorePercentEquip;
	}

	public void setSnatchPercent(short snatchPercent) {
		this.snatchPercent = snatchPercent;
	}

	public void setSnatchPercentEquip(short snatchPercentEquip) {
		this.snatchPercentEquip = snatchPercentEquip;
	}

	public void setTimeSpaceBig(byte timeSpaceBig) {
		this.timeSpaceBig = timeSpaceBig;
	}

	public void setTreasureBox(byte treasureBox) {
		this.treasureBox = treasureBox;
	}

}
