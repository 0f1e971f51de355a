/*
 * Shows an upgrade panel for the mount picked in MyMountDialog: a hexagon chart and bars for six
 * abilities, two bonus numbers, and a buy button whose price depends on the current level.
 * getGroup builds a dim full-screen backdrop and a pop-in group, then initShape, initButton and
 * initProgress fill three sub-groups from MyData.gameData. The static ability and abilityValues
 * arrays carry the stats that initShape computes over to initProgress. A tap on the buy button
 * spends gold or diamonds, raises the level, saves the record and rebuilds all three sub-groups.
 * run hides the buying controls once the level reaches the mount's maximum.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.text.DecimalFormat;

public class MyMountUpgradeDialog extends MyGroup implements MyDialog {
    private MyImage image_diamond;
    private GParticleSprite particleUpgrade;
    /**
     * Six hexagon corners as {x, y}; static, so all instances share them, and initShape rewrites
     * all six before its triangles read them.
     */
    private static float[][] vertexPositions = new float[6][2];
    private MyImgButton button_gold;
    private Group group_shape;
    private Group group_progress;
    private int lev;
    private GNumSprite num_cost;
    private int mountID;
    private Group group_button;
    private Group group;
    /**
     * Pixel radius on a 0–105 scale for indices 0–5; indices 6 and 7 hold the score and gold
     * bonuses shown as numbers, and 8 and 9 are set to zero.
     */
    private static float[] ability = new float[10];
    /**
     * Pairs for the six bar abilities: entry 2i is the current value and 2i+1 its cap, so a bar's
     * fill is their ratio.
     */
    private static float[] abilityValues = new float[12];
    /**
     * Price of the next level, set by initButton and charged by the listener: gold below level 61,
     * diamonds from 61 on.
     */
    private int cost;

    @Override
    public void init() {
        me = this;
        group = new Group();
        // Copied once here and used for drawing, while run and the listener read
        // MyMountDialog.mountID afresh each time.
        mountID = MyMountDialog.mountID;
        // The three sub-groups must exist before getGroup, because initButton and initProgress
        // call remove and clear on them with no null check.
        initGroup();
        addActor(this.getGroup());
        addListener(new MyInputListener());
    }


    @Override
    public Group getGroup() {
        GShapeSprite shapeSprite = new GShapeSprite();
        shapeSprite.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
        shapeSprite.setColor(MyGamePlayData.mengBanColor);

        MyImage image_kuang_bg = new MyImage(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424,
                230, 4);

        MyImage image_big_bottom = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG07),
                258, 252,
                4);

        MyImage image_big_top = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG09),
                607, 223,
                4);

        MyImage image_big_bottom2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG08),
                424, 53, 4);


        MyImgButton myImageButton_close = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 660, 110, "upgradeCancel", 4);

        myImageButton_close.setPosition(765, 52);
        // The backdrop goes on the dialog itself, not on group, so it stays full size while group
        // scales in.
        addActor(shapeSprite);
        group.addActor(image_kuang_bg);
        group.addActor(image_big_bottom);
        group.addActor(image_big_top);
        group.addActor(image_big_bottom2);
        group.addActor(myImageButton_close);

        // Order matters. initShape sets lev, which initButton uses for the cost and button art. It
        // also fills ability and abilityValues, which initProgress draws.
        initShape();
        initButton();
        initProgress();

        // Starts at zero scale and grows to full size over 0.3 s with an overshooting swing, about
        // the panel centre (424, 240).
        group.setScale(0.0f);
        group.setOrigin(424, 240);
        group.addAction(Actions.scaleTo(1f, 1f, 0.3f, Interpolation.swingOut));
        return group;
    }


    /**
     * 初始化属性值
     */
    private void initProgress() {
        // Detach and empty the old rows so a rebuild after an upgrade does not stack new actors on
        // old ones; re-adding at the end puts this layer above the other layers in group.
        group_progress.remove();
        group_progress.clear();

        // Rows 0–5 are clipped progress bars with their values; rows 6 and 7 show ability[6] and
        // ability[7] as plain numbers at x 544 and 696.
        for (int i = 0; i < 8; i++) {
            if (i > 5) {
                GNumSprite numSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), (int) ability[i], "", -2, 4);
                numSprite.setPosition(152 * (i - 6) + 544, 324);

                group_progress.addActor(numSprite);
            } else {
                //进度条
                GClipGroup clipGroup = new GClipGroup();
                // The bar region index is 168 plus the row, and rows sit 34.5 px apart starting at
                // y 115.
                MyImage image_progressBar = new MyImage(MyAssetsTools.getRegion(i + 168), 557.5f, 115 + i * 34.5f, 4);
                clipGroup.addActor(image_progressBar);
                // The clip keeps only the left part of the centred bar: its width times value over
                // cap, plus one pixel, so a zero value still shows a sliver. Example: a 200 px bar
                // at 3.5 of 7 is clipped to 101 px.
                clipGroup.setClip((int) (image_progressBar.getX() - image_progressBar.getWidth() / 2), (int) (image_progressBar.getY() - image_progressBar.getHeight() / 2), ((int) (image_progressBar.getWidth() * (abilityValues[i * 2] / abilityValues[i * 2 + 1]))) + 1, (int) image_progressBar.getHeight());

                // Row 5 always prints 0.0; other rows format the value with one decimal, so 3.5
                // shows as 3.5 and 0.5 as .5.
                GNumSprite numSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER3), (i == 5) ? "0.0" : new DecimalFormat(".0").format(abilityValues[i * 2]), ".", -2, 4);
                numSprite.setPosition(726, 118 + i * 33.5f);

                clipGroup.addActor(image_progressBar);
                group_progress.addActor(numSprite);
                group_progress.addActor(clipGroup);
            }
        }

        //箭头
        MyImage image_arrows = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER146), 755, 152, 4);

        MyImage image_lev = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER146), 716, 350, 4);
        // The arrow row cycles with the level in steps of five: level mod 5 of 1–4 picks rows 0–3,
        // and a multiple of 5 picks row 4. Example: level 7 gives row 1, y = 1 × 34 + 117 = 151.
        image_arrows.setPosition(770, ((MyData.gameData.getMountLev()[mountID] % 5 == 0) ? 4 : (MyData.gameData.getMountLev()[mountID] % 5 - 1)) * 34 + 117);
        // This name lets the listener find the arrow through group.findActor, which also searches
        // child groups, to place the upgrade effect.
        image_arrows.setName("arrows");

        // Odd levels put this marker at x 600 and even levels at x 750, so it alternates on each
        // upgrade.
        image_lev.setPosition(((MyData.gameData.getMountLev()[mountID] % 2 == 1) ? 0 : 1) * 150 + 600, 326);
        group_progress.addActor(image_arrows);
        group_progress.addActor(image_lev);

        this.group.addActor(group_progress);
    }

    /**
     * 六边形
     */
    private void initShape() {

        // Drops the previous hexagon's actors so each call draws one fresh shape.
        if (group_shape != null) {
            group_shape.remove();
            group_shape.clear();
        }

        // Reads the saved level; initButton and the listener take the price and currency from this
        // lev.
        lev = MyData.gameData.getMountLev()[mountID];

        //能力值
        for (int i = 0; i < 10; i++) {
            // Cases 0–5 each divide the stat by its cap (7, 100 or 450) and scale the result to a
            // 105 px radius. Example: fly_coin_probability 40 gives 105 × 40 / 100 = 42.
            switch (i) {
                case 0://磁吸长度
                    float length_magnet = MyUITools.getMountMagnet(mountID, lev);
                    ability[i] = 105f * (length_magnet / 7);
                    abilityValues[i * 2] = length_magnet;
                    abilityValues[i * 2 + 1] = 7;
                    break;
                case 1://飞钱
                    float fly_coin_probability = MyUITools.getMountFlyCoin(mountID, lev);
                    ability[i] = 105f * (fly_coin_probability / 100);
                    abilityValues[i * 2] = fly_coin_probability;
                    abilityValues[i * 2 + 1] = 100;
                    break;
                case 2://本命召唤兽巨大化
                    float big = MyUITools.getMountBig(mountID, lev);
                    ability[i] = 105f * (big / 7);
                    abilityValues[i * 2] = big;
                    abilityValues[i * 2 + 1] = 7;
                    break;
                case 3://本命梯领大
                    float ladder_enlarge = MyUITools.getMountEscalator(mountID, lev);
                    ability[i] = 105f * (ladder_enlarge / 7);
                    abilityValues[i * 2] = ladder_enlarge;
                    abilityValues[i * 2 + 1] = 7;
                    break;
                case 4://梯领持续时间
                    float stairs_leader = MyUITools.getMountRush(mountID, lev);
                    ability[i] = 105f * (stairs_leader / 7);
                    abilityValues[i * 2] = stairs_leader;
                    abilityValues[i * 2 + 1] = 7;
                    break;
                case 5:
                    float kill_distance = MyUITools.getMountHunt(mountID, lev);
                    ability[i] = 105f * (kill_distance / 450);
                    abilityValues[i * 2] = kill_distance;
                    abilityValues[i * 2 + 1] = 450;
                    break;
                case 6://击杀增加分数
                    // These two bonuses vary only with lev here and are shown as numbers, not
                    // drawn in the hexagon.
                    ability[6] = MyUITools.getScore(-1, lev);
                    break;
                case 7://击杀增加金币
                    ability[7] = MyUITools.getGold(-1, lev);
                    break;
                case 8:
                    ability[8] = 0;
                    break;
                case 9:
                    ability[9] = 0;
                    break;
            }

        }


        //点
        for (int i = 0; i < 6; i++) {

            float centerX = 248;
            float centerY = 243;

            float x = 8f;
            float y = 0f;
            // Corners run clockwise from upper-left in 60° steps, each ability[i] px from the
            // centre: horizontal offset r/2 or r, vertical r·√3/2. Every x gets +8. Example: r =
            // 42 at corner 0 gives x = 8 + 248 − 21 = 235 and y ≈ 243 − 36.4 = 206.6.
            switch (i) {
                case 0:
                    x = x + (centerX - ability[i] / 2);
                    y = (float) (centerY - ability[i] * Math.sqrt(3) / 2);
                    break;
                case 1:
                    x = x + (centerX + ability[i] / 2);
                    y = (float) (centerY - ability[i] * Math.sqrt(3) / 2);
                    break;
                case 2:
                    x = x + (centerX + ability[i]);
                    y = centerY;
                    break;
                case 3:
                    x = x + (centerX + ability[i] / 2);
                    y = (float) (centerY + ability[i] * Math.sqrt(3) / 2);
                    break;
                case 4:
                    x = x + (centerX - ability[i] / 2);
                    y = (float) (centerY + ability[i] * Math.sqrt(3) / 2);
                    break;
                case 5:
                    x = x + (centerX - ability[i]);
                    y = centerY;
                    break;
            }


            vertexPositions[i][0] = x;
            vertexPositions[i][1] = y;

            // A 2.5 px filled dot marks each corner.
            GShapeSprite shapeSprite = new GShapeSprite();
            shapeSprite.setColor(MyUITools.color_point);
            shapeSprite.createCircle(true, x, y, 2.5f);

            group_shape.addActor(shapeSprite);
        }

        //线
        for (int i = 0; i < 6; i++) {
            GShapeSprite shapeSprite = new GShapeSprite();
            shapeSprite.setColor(MyUITools.color_triangle);
            // A fan of six filled triangles runs from the shifted centre (256, 243) to each pair
            // of neighbouring corners; index 5 wraps to 0 to close the hexagon.
            shapeSprite.createTriangle(true, 248 + 8, 243, vertexPositions[i][0], vertexPositions[i][1], vertexPositions[i + 1 > 5 ? 0 : i + 1][0], vertexPositions[i + 1 > 5 ? 0 : i + 1][1]);
            group_shape.addActor(shapeSprite);
        }

        group.addActor(group_shape);
    }

    private void initButton() {
        // Clears the old button, diamond icon, price and particle before new ones are built for
        // the current lev.
        group_button.remove();
        group_button.clear();

        // From level 61, where the price is in diamonds, the button uses region 81 and gets a
        // diamond icon.
        if (lev > 60) {
            button_gold = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON9), 632 + 8, 400 - 10, "upbygold", 4);
            image_diamond = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER139), 600, 400 - 10, 4);

            group_button.addActor(button_gold);
            group_button.addActor(image_diamond);
        } else {
            button_gold = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON8), 632 + 8, 400 - 10, "upbygold", 4);

            group_button.addActor(button_gold);
        }

        // Only the i = 1 pass builds anything, so there is a single price, placed at x 400 + 230 =
        // 630.
        for (int i = 0; i < 2; i++) {
            if (i != 0) {

                // Price tiers: below 26 it is lev × 100 (level 10 costs 1000), levels 26–60 cost
                // 2500, and 61 or more cost 20.
                if (lev < 26) {
                    cost = lev * 100;
                } else if (lev < 61) {
                    cost = 2500;
                } else {
                    cost = 20;
                }

                num_cost = new GNumSprite(MyAssetsTools.getRegion((i > 0) ? 386 : 385), cost, "", -4, 4);
                // Shrinks the number to 0.8 about its own centre.
                num_cost.setOrigin(num_cost.getWidth() / 2, num_cost.getHeight() / 2);
                num_cost.setScale(0.8f);
                num_cost.setPosition((400 + i * 230), 388);

                // The effect sits at the button's position inside group_button, so the next
                // rebuild clears it along with the button, and run can hide it.
                particleUpgrade = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_gold.getX(), button_gold.getY(), group_button);

                group_button.addActor(num_cost);
            }
        }

        group.addActor(group_button);
    }

    /**
     * Creates the three layers that the init methods refill; it must run before getGroup.
     */
    private void initGroup() {
        group_button = new Group();
        group_shape = new Group();
        group_progress = new Group();
    }

    @Override
    public void run(float dt) {
        super.run(dt);
        // Re-read every frame. Once at the mount's max level, everything used to buy is hidden.
        // button_gold and num_cost are always set by initButton.
        lev = MyData.gameData.getMountLev()[MyMountDialog.mountID];
        // scene2d hit testing skips hidden actors, so at max level the buy button can no longer be
        // tapped.
        if (lev >= MyMount.mountData.get(MyMountDialog.mountID).getLevelMax()) {
            button_gold.setVisible(false);
            // image_diamond exists only if a diamond-priced button has been built.
            if (image_diamond != null) {
                image_diamond.setVisible(false);
            }
            num_cost.setVisible(false);

            if (particleUpgrade != null) {
                particleUpgrade.setVisible(false);
            }
        }
    }


    @Override
    public void exit() {
    }


    // 点击某一个时触发
    class MyInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y,
                                 int pointer, int button) {
            // Only the first pointer is accepted; scene2d sends touchUp only for touches whose
            // touchDown returned true.
            if (pointer != 0) {
                return false;
            }
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer,
                            int button) {
            // 获取点击的actor的name
            Actor actor = event.getTarget();
            // The dispatch uses the name of the deepest actor hit, and unnamed actors are ignored.
            String name = actor.getName();

            if (name == null) {
                return;
            }
            if (pointer > 1) {
                return;
            }
            // Stays true on every path but a failed purchase, so a cancel tap also rebuilds the
            // panel while it shrinks.
            boolean isSuccess = true;


            System.out.println(actor.getName());
            if (name.equals("upgradeCancel")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                ScaleToAction action_scale = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
                // Runs once after the shrink ends: it frees this dialog, then calls
                // MyMountDialog.initShape; returning true finishes the action.
                GSimpleAction hide = new GSimpleAction() {

                    @Override
                    public boolean act(float delta) {
                        MyMountUpgradeDialog.this.free();
                        MyMountDialog.initShape();
                        return true;
                    }
                };
                group.addAction(Actions.sequence(action_scale, hide));
            } else if (name.equals("upbygold")) {
                // Currency follows the price tiers: gold below level 61, diamonds from 61.
                if (lev < 61) {
                    // The deduction, the level rise and the daily count all come before
                    // writeRecord(0, …), so the save holds all three.
                    if (MyData.gameData.getGold() - cost >= 0) {
                        MyData.gameData.addGolds(-cost);
                        MyData.gameData.addMountLevs(MyMountDialog.mountID, 1);
                        MyData.dailyData.addMountUpgradeNum(1);
                        GRecord.writeRecord(0, MyData.gameData);
                        GSound.playSound(PAK_ASSETS.SOUND_U_LEVEL_UP);
                        // Reaching exactly the maximum records the max-mount achievement and saves
                        // it as record 1.
                        if (MyData.gameData.getMountLev()[MyMountDialog.mountID] == MyMount.mountData.get(MyMountDialog.mountID).getLevelMax()) {
                            MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMaxMount, 1);
                            GRecord.writeRecord(1, MyData.achieventData);
                        }
                    } else {
                        // A failed purchase leaves isSuccess false so nothing is rebuilt; it plays
                        // a click, shows a shortage hint and calls lockOfDG.
                        isSuccess = false;
                        GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                        MyHit.hint("金币不足", new Color(Color.WHITE), 25f);
                        MyUITools.lockOfDG();
                    }
                } else {
                    // Same steps as the gold branch, charged in diamonds.
                    if (MyData.gameData.getDiamond() - cost >= 0) {
                        MyData.gameData.addDiamonds(-cost);
                        MyData.gameData.addMountLevs(MyMountDialog.mountID, 1);
                        MyData.dailyData.addMountUpgradeNum(1);
                        GRecord.writeRecord(0, MyData.gameData);
                        GSound.playSound(PAK_ASSETS.SOUND_U_LEVEL_UP);
                        if (MyData.gameData.getMountLev()[MyMountDialog.mountID] == MyMount.mountData.get(MyMountDialog.mountID).getLevelMax()) {
                            MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMaxMount, 1);
                            GRecord.writeRecord(1, MyData.achieventData);
                        }
                    } else {
                        isSuccess = false;
                        GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                        MyHit.hint("勾玉不足", new Color(Color.WHITE), 25f);
                        MyUITools.lockOfDG();
                    }
                }
            }

            if (isSuccess) {
                // Same order as in getGroup, so the new level flows into the price and the bars.
                initShape();
                initButton();
                initProgress();
                if (name.equals("upbygold")) {
                    GEffectGroup effectGroup = new GEffectGroup();

                    MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_LIGHT01).create(425, 230, effectGroup);
                    // Looks up the rebuilt arrow, so the bar effect lands 255 px left of the new
                    // level's row.
                    MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_JINDUTIAO).create(group.findActor("arrows").getX() - 255, group.findActor("arrows").getY(), effectGroup);
                    group.addActor(effectGroup);
                    // A level-up burst at the panel centre (424, 240).
                    MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_SJL).create(424, 240, group);
                }
            }
        }
    }
}
