/*
 * Builds and runs the pet screen as a scene2d dialog. `init` creates the root `group` and particle
 * layer, `getGroup` adds the fixed widgets, and `initPet` fills a clipped, draggable strip with
 * one slot per owned pet, read from `MyData.gameData`. One `MyInputListener` on the dialog handles
 * every named child it receives. Tapping a slot selects or clears the active pet. `goldPet` and
 * `diamondPet` spend currency to grant the first unowned id from a fixed list. The `sure` button
 * closes the reveal and rebuilds the strip. An optional ad block grants pets 30 to 35 and shows a
 * countdown, and `isShowCg` links the shake animation to the reveal that follows it.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyPet;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.ui.group.FreeGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyPetComparator;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyPetDialog extends MyGroup implements MyDialog {
    /**
     * The glow ring and the marker drawn under the selected pet's slot; their x is the selected
     * slot's x plus 56.
     */
    private MyImage image_circle, image_select;
    /**
     * Overlay for the new-pet reveal. It is replaced on each grant and detached by the `sure`
     * handler.
     */
    private Group group_petBuy;
    /**
     * Set to false when a reveal's shake starts and to true when the shake ends; the reveal group
     * polls it before scaling in.
     */
    private boolean isShowCg;
    /**
     * Id of the selected pet as it was when the strip was last built; -1 means none is selected
     * and the marker stays hidden.
     */
    private int selectID;
    /**
     * Static, so every instance of the dialog shares it. It is true once the current press has
     * moved more than 20 px, and then a release does not count as a tap on a slot.
     */
    static boolean isDragged;
    Label liangyuan1;
    private Group group, group_pet;
    private GClipGroup clip_pet;
    /**
     * Owned pets in `MyPetComparator` order. `getPetID` reads it, and only `initPet` rebuilds it,
     * so a pet granted after the last rebuild is not in it yet.
     */
    private List<MyPet> list_pet;
    private MyImgButton button_bag;
    /**
     * X of the marker. It keeps its old value if no owned pet matches `selectID`.
     */
    private float selectX;
    private GEffectGroup effect;
    /**
     * Region ids of the seven stat icons; index j matches case j of the stat switch in `initPet`.
     */
    private static int[] images = new int[]{426, 427, 397, 398, 399, 400, 401};
    /**
     * Gold purchases grant ids in exactly this order; `getPetID` returns the first one not yet
     * owned.
     */
    public final int[] oneToThree = new int[]{0, 5, 11, 7, 22, 17, 20, 4, 21, 19, 2, 6, 15, 9, 16, 12, 1, 10, 8, 14, 13, 18, 3, 23};// 1-3星

    /**
     * Diamond purchases grant ids from this list in the same way.
     */
    public final int[] threeToFour = new int[]{27, 33, 26, 29, 24, 31, 30, 25, 32, 28, 35, 34};// 3-4星

    /**
     * Holds the ad block. `addADdiam` creates it, and `refreshADdiam` needs it to exist.
     */
    private GGroupEx adDiam;

    /**
     * 得到宠物编号
     */
    public static int getPetNum(String name) {
        // Maps a pet name to the index used for `petName`, `petInset` and `petNames`. An
        // unrecognised name falls through and returns 0, the same index as "mifeng".
        if (name.equals("mifeng")) {
            return 0;
        }
        if (name.equals("chuanshanjia")) {
            return 1;
        }
        if (name.equals("ciwei")) {
            return 2;
        }
        if (name.equals("maotouying")) {
            return 3;
        }
        if (name.equals("jiuselu")) {
            return 4;
        }
        if (name.equals("jiuweihu")) {
            return 5;
        }
        return 0;
    }

    private void initGroup() {

    }

    /**
     * 初始化宠物
     */
    private void initPet() {
        // The first call creates the clip and the strip. Later calls detach and empty the same
        // strip so it can be refilled in place, and the strip is added back to the clip further
        // down.
        if (clip_pet == null) {
            clip_pet = new GClipGroup();
            group_pet = new Group();
        } else {
            group_pet.remove();
            group_pet.clear();
        }
        MyImage image_zhuangshi;
        MyImage image_mark;
        // The chest button is removed here and added again at the end, so repeated rebuilds do not
        // stack copies of it.
        if (button_bag != null) {
            group.removeActor(button_bag);
        }
        // 当前选择宠物
        selectID = MyData.gameData.getPetSelectId();
        // 已拥有宠物列表
        list_pet = new ArrayList<>();
        int sum = MyData.gameData.getPetHave().size();
        System.out.println(sum);
        // Resolves each owned id through `MyPet.petData` and then sorts the result, so slot order
        // follows the comparator and not the order in which pets were gained.
        for (int i = 0; i < sum; i++) {
            list_pet.add(MyPet.petData.get(MyData.gameData.getPetHave().get(i)));
        }
        Collections.sort(list_pet, new MyPetComparator());
        for (int i = 0; i < list_pet.size(); i++) {
            final MyPet pet = list_pet.get(i);
            // 底部即可点击区域
            MyImage image_choose = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET4),
                    350 + i * 180, 285, 4);
            image_choose.setName("petPosition" + pet.getId());
            System.out.println(image_choose.getName());
            image_choose.setTouchable(Touchable.enabled);
            // 宠物名称
            MyImage image_petName = new MyImage(MyAssetsTools.getRegion(MyUITools.petName[getPetNum(pet.getName())]),
                    350 + (pet.getLv()==0?0:-14) + i * 180, 144, 4);
            // 宠物镶边
            image_zhuangshi = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[getPetNum(pet.getName())]),
                    350 + i * 180, 256, 4);
            group_pet.addActor(image_choose);
            group_pet.addActor(image_petName);
            // 是否升级过
            if (pet.getLv() != 0) {// 显示加号和数目
                // Levels start at 1, so `petLevel` is indexed by lv - 1.
                image_mark = new MyImage(MyAssetsTools.getRegion(MyUITools.petLevel[pet.getLv() - 1]),
                                        image_petName.getX() + image_petName.getWidth() / 2 + 14, 142, 4);
                group_pet.addActor(image_mark);
            }
            // 显示星星
            int star = pet.getStar();
            for (int j = 0; j < star; j++) {
                // Star k of n sits at insetX - w*(n-1)/2 + w*k, where w is the star width. For 3
                // stars this gives insetX - w, insetX and insetX + w, an even spread about the
                // inset's x.
                image_mark = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5),
                        image_zhuangshi.getX()
                                - MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5).getRegionWidth() * (star - 1) * 0.5f
                                + MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5).getRegionWidth() * j,
                        334, 4);
                group_pet.addActor(image_mark);
            }


            // 宠物效果
            int light = 0;
            for (int j = 0; j < images.length; j++) {
                String value = "";
                switch (j) {
                    case 0:
                        value = pet.getMagnetTime() + "";
                        break;
                    case 1:
                        // The multiplier is shown scaled by 100; for example, 0.5 is drawn as 50.
                        value = pet.getFlyCionMultiple() * 100 + "";
                        break;
                    case 2:
                        value = pet.getPowerTime() + "";
                        break;
                    case 3:
                        value = pet.getEscalatorTime() + "";
                        break;
                    case 4:
                        value = pet.getRushTime() + "";
                        break;
                    case 5:
                        value = (int) pet.getScorePercent() + "";
                        break;
                    case 6:
                        value = (int) pet.getCoinPercent() + "";
                        break;
                }
                // A trailing ".0" is dropped so whole numbers draw without a decimal: "5.0"
                // becomes "5", and "0.0" becomes "0", which the next test then skips.
                String[] parts = value.split("\\.");
                if (parts.length == 2 && parts[1].equals("0")) {
                    value = parts[0];
                }

                // A stat equal to zero draws no icon or number and does not advance `light`.
                if (!value.equals("0")) {
                    light++;
                    MyImage image_effect = new MyImage(MyAssetsTools.getRegion(images[j]),
                            350 + i * 180, 340 + 17 * light, 4);
                    GNumSprite spriteNum = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER8), value, ".",
                            -2, 4);
                    spriteNum.setPosition(350 + 25 + i * 180, 340 + 17 * light);
                    group_pet.addActor(image_effect);
                    group_pet.addActor(spriteNum);
                }
            }
            group_pet.addActor(image_zhuangshi);
            // 设置选中图片
            if (pet.getId() == selectID) {
                selectX = image_choose.getX() + 56;
                image_choose.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET34));
            }
        }
        // 脚下圆圈
        image_circle = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET6),
                                    selectX, 182, 4);
        image_select = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET7),
                                   selectX, 182, 4);
        // Both marker images are always created; when no pet is selected they are only hidden.
        image_circle.setVisible(selectID != -1);
        image_select.setVisible(selectID != -1);
        group_pet.addActor(image_circle);
        group_pet.addActor(image_select);

        // Only this window of the strip is drawn; slots that scroll outside it are clipped.
        clip_pet.setClip(250, 110, 548, 340);
        // The drag range comes from the owned count: 180 px per slot plus 15.
        group_pet.addListener(MyUItools.getMoveListener(group_pet,
                sum * 180 + 15, 550, 5f, true));
        clip_pet.addActor(group_pet);
        group.addActor(clip_pet);

        // The chest button is added only when `GMain.payInter.getAB()` returns a non-zero value.
        if (GMain.payInter.getAB() != 0) {
            // 宝箱
            button_bag = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT11),
                    815, 145, "treasure", 4);
            group.addActor(button_bag);
        }

    }

    /**
     * True only when `getPetID` finds no unowned id among 30 to 35, that is, when the player
     * already has all six ad pets.
     */
    private boolean isHaveADpet() {
        if (getPetID(new int[]{30, 31, 32, 33, 34, 35}) == -1) {
            return true;
        }
        return false;
    }

    /**
     * 钻石免费部分
     */
    private void refreshADdiam() {
        // Removing the old children also removes the old countdown sprite, so only one countdown
        // runs after each refresh.
        if (adDiam != null) {
            adDiam.clearChildren();
        }
        // 选框
        MyImage image_ad = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO18),
                166, 380, 4);
        // 提示文本
        MyImage image_text = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO16),
                235, 292, 2);
        // 免费标签
        MyImage image_free = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO15),
                114, 450, 4);
        final GNumSprite numSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO20),
                "0", ":", 0, 4);
        numSprite.setPosition(210, 450);
        numSprite.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.run(new Runnable() {
            // The countdown keeps its own copy of the remaining seconds, taken from
            // `MyData.petADtime` when this sprite is built. Each frame it subtracts only from this
            // copy, not from the shared value.
            double secondsLeft = MyData.petADtime;
            @Override
            public void run() {
                secondsLeft -= GStage.getDelta();
                numSprite.setNum(secondToTime((long) secondsLeft));
                // When the copy reaches zero, the whole block is rebuilt, and the branch at the
                // bottom is chosen again.
                if (secondsLeft <= 0) refreshADdiam();
            }
        })));
        MyImgButton button_free = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO19),
                160, 420, "diam", 4);
        button_free.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true lets this button receive the matching `touchUp`; it also skips
                // the pointer-0 check in the base `touchDown`.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                MyUITools.showViodelAd(new ShowAdCallBack() {
                    @Override
                    public void success() {
                        FreeGift.freeAdCancel();
                        getAdPet();
                        // After a successful ad, the next free pet becomes available in 3 × 3600 =
                        // 10800 s, which the countdown shows as "3:0:0".
                        MyData.petADtime = 3 * 3600f;
                        refreshADdiam();
                    }

                    @Override
                    public void cancel() {
                        FreeGift.hintADCancel();
                    }

                    // A failed ad leaves everything unchanged.
                    @Override
                    public void fail() {
                    }
                }, 0);
            }
        });
        // The choice between the countdown and the ad button is made when this method runs; the
        // countdown runs it again when it reaches zero.
        if (MyData.petADtime > 0) {
            adDiam.addActor(image_free);
            adDiam.addActor(numSprite);
        } else {
            adDiam.addActor(button_free);
            adDiam.addActor(image_ad);
            adDiam.addActor(image_text);
        }

    }

    /**
     * Splits a second count into hours, minutes and seconds with no zero padding. For example,
     * 3725 gives 1 h, 3725 % 3600 = 125 s left, then 2 min and 5 s, so "1:2:5".
     */
    private String secondToTime(long second) {
        long hours = second / 3600;    //转换小时数
        second = second % 3600;        //剩余秒数
        long minutes = second / 60;     //转换分钟
        second = second % 60;        //剩余秒数
        return hours + ":" + minutes + ":" + second;
    }


    /**
     * Must run before `refreshADdiam`, which adds its children to `adDiam`.
     */
    public void addADdiam() {
        adDiam = new GGroupEx();
        group.addActor(adDiam);
    }

    @Override
    public void exit() {
    }

    /**
     * 观看广告后获得宠物
     */
    public void getAdPet() {
        // Takes the first unowned id from 30 to 35, using `list_pet` as of the last strip rebuild.
        int pet = getPetID(new int[]{30, 31, 32, 33, 34, 35});
        MyHit.hint("恭喜获得新宠物", new Color(Color.WHITE), 25);
        // 统计成就
        MyData.dailyData.addNewPetNum(1);
        MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetPet, 1);
        // Record slot 1 holds achievement data; slot 0 holds `gameData` and slot 3 holds the
        // tutorial state.
        GRecord.writeRecord(1, MyData.achieventData);

        group_petBuy = new Group();
        // A full-screen mask named "mengban". The `sure` handler finds it by that name to remove
        // it.
        GShapeSprite sprite = new GShapeSprite();
        sprite.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
        sprite.setName("mengban");
        sprite.setColor(MyGamePlayData.mengBanColor);
        group.addActor(sprite);

        // `value` is fixed at 0 here, so region 420 is used; the gold purchase sets it to 1 and
        // gets 419.
        int value = 0;
        final MyImage image_cg = new MyImage(MyAssetsTools.getRegion(value == 1?419:420),
                424, 240, 4);
        group.addActor(image_cg);
        image_cg.setOrigin(image_cg.getWidth() / 2, image_cg.getHeight() / 2);
        isShowCg = false;
        // The shake turns +10°, then alternates -20°/+20° five times, then turns -10°. The net
        // turn is zero and the shake takes 12 × 0.05 = 0.6 s. Its last step sets `isShowCg` and
        // removes the image.
        image_cg.addAction(Actions.sequence(Actions.rotateBy(10, 0.05f),
                Actions.repeat(5, Actions.sequence(Actions.rotateBy(-20, 0.05f), Actions.rotateBy(20, 0.05f))),
                Actions.rotateBy(-10, 0.05f), new GSimpleAction() {
                    @Override
                    public boolean act(float delta) {
                        isShowCg = true;
                        image_cg.remove();
                        image_cg.clear();
                        return true;
                    }
                }));

        final MyPet newPet = MyPet.petData.get(pet);
        // The pet is saved as owned at once, but `list_pet` and the strip change only when `sure`
        // calls `initPet`.
        MyData.gameData.getPetHave().add(newPet.getId());
        MyData.gameData.setPetSize(MyData.gameData.getPetSize() + 1);
        GRecord.writeRecord(0, MyData.gameData);

        int num = getPetNum(newPet.getName());
        MyImage image = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[num]),
                455, 240, 4);
        Label label = new Label(MyUITools.petNames[num], new Label.LabelStyle(MyAssets.font, Color.WHITE));
        label.setFontScale(1.5f);
        // The name is centred on x 424 and placed 180 px below the inset's y.
        label.setPosition(424 - label.getWidth() / 2, image.getY() - 180);
        final MyImgButton button_select = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21),
                440, 385, "sure", 4);
        // The confirm button appears only after the reveal has finished scaling in.
        button_select.setVisible(false);
        GParticleSprite ps = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_CHONGWU_BG).create(image.getX(), image.getY(), effect);
        group_petBuy.addActor(ps);
        group_petBuy.addActor(image);
        group_petBuy.addActor(label);
        group_petBuy.addActor(button_select);

        int star = newPet.getStar();
        for (int i = 0; i < star; i++) {
            // The stars use the same centred spread as in the strip, about the label's centre plus
            // 10 px.
            MyImage image_zhuangshi = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5),
                    label.getX() + label.getWidth() / 2 + 10 - MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5).getRegionWidth() * (star - 1) * 0.5f
                            + MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5).getRegionWidth() * i,
                     125, 4);
            group_petBuy.addActor(image_zhuangshi);
        }
        group_petBuy.setOrigin(424, 240);
        // The reveal starts at scale 0 around the screen point (424, 240). `scaleBy(1, 1)` later
        // brings it to full size.
        group_petBuy.setScale(0);
        // This action returns false each frame, and so keeps running, until the shake sets
        // `isShowCg`. It then queues the 0.5 s scale-in and returns true to end itself.
        group_petBuy.addAction(new GSimpleAction() {
            @Override
            public boolean act(float delta) {
                if (isShowCg) {
                    group_petBuy.addAction(Actions.sequence(Actions.scaleBy(1, 1, 0.5f),
                            new GSimpleAction() {
                                @Override
                                public boolean act(float delta) {
                                    button_select.setVisible(true);
                                    GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
                                    return true;
                                }
                            }));
                    return true;
                }
                return false;
            }
        });
        group.addActor(group_petBuy);
    }

    /**
     * Attached to the dialog, so it receives events from every child. The `diam` button uses a
     * subclass of it that overrides both press and release.
     */
    class MyInputListener extends InputListener {
        float downX, downY, dragX, dragY;

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Only the first finger starts tracking; the press position is kept to measure drag
            // distance.
            if (pointer == 0) {
                isDragged = false;
                downX = x;
                downY = y;
                return true;
            }
            return false;
        }

        @Override
        public void touchDragged(InputEvent event, float x, float y, int pointer) {
            super.touchDragged(event, x, y, pointer);
            dragX = x;
            dragY = y;
            // A move of more than 20 px on either axis turns the press into a drag, which the
            // strip's move listener handles. The release then ignores slot taps.
            if (Math.abs(dragX - downX) > 20 || Math.abs(dragY - downY) > 20) {
                isDragged = true;
            }
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            Actor actor = event.getTarget();
            String name = actor.getName();
            // Children with no name, such as decorations, end the handling here.
            if (name == null || pointer > 1) {
                return;
            }

            if (name.contains("petPosition") && !isDragged) {
                // "petPosition" is 11 characters long, so the substring is the pet id; for
                // example, "petPosition27" gives "27". A tap on the pet that is already selected
                // clears the selection.
                if (name.substring(11, name.length()).equals("" + MyData.gameData.getPetSelectId())) {
                    image_circle.setVisible(false);
                    image_select.setVisible(false);
                    ((MyImage) group.findActor("petPosition" + MyData.gameData.getPetSelectId())).
                            setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET4));
                    MyData.gameData.setPetSelectId(-1);
                    GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                } else {
                    // The previous slot may not exist, for example when nothing was selected (id
                    // -1), hence the null check.
                    MyImage image_prevSelect = group.findActor("petPosition" + MyData.gameData.getPetSelectId());
                    if (image_prevSelect != null) {
                        image_prevSelect.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET4));
                    }
                    ((MyImage) actor).setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET34));
                    image_circle.setVisible(true);
                    image_select.setVisible(true);
                    image_circle.setPosition(actor.getX() + 56, 182);
                    image_select.setPosition(actor.getX() + 56, 182);
                    // The new id is parsed from the tapped name, not read from the `pet` object,
                    // so the name format must stay "petPosition" + id.
                    MyData.gameData.setPetSelectId(Integer.parseInt(name.substring(11, name.length())));
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    // The tutorial step ends here and is saved only when
                    // `MyUITools.isNoAandBestirAd()` is true. Otherwise the tutorial pointer is
                    // sent to (801, 29).
                    if (!MyData.teach.isMainQuest()) {
                        if (MyUITools.isNoAandBestirAd()) {
                            MyData.teach.removeTeach();
                            MyData.teach.setMainQuest(true);
                            GRecord.writeRecord(3, MyData.teach);
                        } else {
                            MyData.teach.teach(362 + 439, 38 - 9);
                        }
                    } else {
                        MyData.teach.removeTeach();
                    }
                }
                // The choice is kept across restarts.
                GRecord.writeRecord(0, MyData.gameData);
            }

            if (name.equals("goldPet") || name.equals("diamondPet")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                int value = 0;
                int pet;
                // The counter is checked first and allows 10 purchases. The label shows it as
                // n/10.
                if (MyData.gameData.getPetTimes() >= 10) {
                    MyHit.hint("已超限次", new Color(Color.WHITE), 25);
                    return;
                }
                MyData.teach.removeTeach();
                if (name.equals("goldPet")) {//金币购买
                    value = 1;
                    int[] tag = oneToThree;
                    pet = getPetID(tag);
                    // Funds are checked before whether any pet is left, so a player short of gold
                    // sees the gold hint even when every pet in the list is owned.
                    if (MyData.gameData.getGold() < 3000) {
                        MyHit.hint("金币不足", new Color(Color.WHITE), 75);
                        MyUITools.lockOfDG();
                        return;
                    }
                    if (pet == -1) {
                        MyHit.hint("你已获得该等级所有宠物", new Color(Color.WHITE), 75);
                        return;
                    }
                    // 扣掉3000金币
                    MyData.gameData.addGolds(-3000);
                } else {
                    int[] tag = threeToFour;
                    pet = getPetID(tag);
                    if (MyData.gameData.getDiamond() < 50) {//钻石购买
                        MyHit.hint("勾玉不足", new Color(Color.WHITE), 75);
                        MyUITools.lockOfDG();
                        return;
                    }
                    if (pet == -1) {
                        MyHit.hint("你已获得该等级所有宠物", new Color(Color.WHITE), 75);
                        return;
                    }
                    // 扣掉50钻石
                    MyData.gameData.addDiamonds(-50);
                }
                // The counter is kept as a byte; the limit of 10 stays well inside its range.
                MyData.gameData.setPetTimes((byte) (MyData.gameData.getPetTimes() + 1));
                liangyuan1.setText("每日限抽（" + MyData.gameData.getPetTimes() + "/10）次");
                GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);


                MyHit.hint("恭喜获得新宠物", new Color(Color.WHITE), 25);
                // 统计成就
                MyData.dailyData.addNewPetNum(1);
                MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetPet, 1);
                GRecord.writeRecord(1, MyData.achieventData);

                group_petBuy = new Group();
                GShapeSprite sprite = new GShapeSprite();
                sprite.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
                sprite.setName("mengban");
                sprite.setColor(MyGamePlayData.mengBanColor);
                group.addActor(sprite);

                // `value` is 1 only for gold, which selects region 419; diamonds keep 0 and get
                // 420.
                final MyImage image_cg = new MyImage(MyAssetsTools.getRegion(value == 1?419:420),
                        424, 240, 4);
                group.addActor(image_cg);
                image_cg.setOrigin(image_cg.getWidth() / 2, image_cg.getHeight() / 2);
                isShowCg = false;
                image_cg.addAction(Actions.sequence(Actions.rotateBy(10, 0.05f),
                        Actions.repeat(5, Actions.sequence(Actions.rotateBy(-20, 0.05f), Actions.rotateBy(20, 0.05f))),
                        Actions.rotateBy(-10, 0.05f), new GSimpleAction() {
                            @Override
                            public boolean act(float delta) {
                                isShowCg = true;
                                image_cg.remove();
                                image_cg.clear();
                                return true;
                            }
                        }));

                // This reveal repeats the one in `getAdPet`, with the same timing, ids and
                // `isShowCg` handshake; a change to one should be made to both.
                final MyPet newPet = MyPet.petData.get(pet);
                MyData.gameData.getPetHave().add(newPet.getId());
                MyData.gameData.setPetSize(MyData.gameData.getPetSize() + 1);
                GRecord.writeRecord(0, MyData.gameData);

                int num = getPetNum(newPet.getName());
                MyImage image = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[num]),
                        455, 240, 4);
                Label label = new Label(MyUITools.petNames[num], new Label.LabelStyle(MyAssets.font, Color.WHITE));
                label.setFontScale(1.5f);
                label.setPosition(424 - label.getWidth() / 2, image.getY() - 180);
                final MyImgButton button_select = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21),
                        440, 385, "sure", 4);
                button_select.setVisible(false);
                GParticleSprite ps = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_CHONGWU_BG).create(image.getX(), image.getY(), effect);
                group_petBuy.addActor(ps);
                group_petBuy.addActor(image);
                group_petBuy.addActor(label);
                group_petBuy.addActor(button_select);

                int star = newPet.getStar();
                for (int i = 0; i < star; i++) {
                    MyImage image_zhuangshi = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5),
                            label.getX() + label.getWidth() / 2 + 10 - MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5).getRegionWidth() * (star - 1) * 0.5f
                                    + MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5).getRegionWidth() * i,
                             125, 4);
                    group_petBuy.addActor(image_zhuangshi);
                }
                group_petBuy.setOrigin(424, 240);
                group_petBuy.setScale(0);
                group_petBuy.addAction(new GSimpleAction() {
                    @Override
                    public boolean act(float delta) {
                        if (isShowCg) {
                            group_petBuy.addAction(Actions.sequence(Actions.scaleBy(1, 1, 0.5f),
                                    new GSimpleAction() {
                                        @Override
                                        public boolean act(float delta) {
                                            button_select.setVisible(true);
                                            GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
                                            return true;
                                        }
                                    }));
                            return true;
                        }
                        return false;
                    }
                });
                group.addActor(group_petBuy);

            } else if (name.equals("sure")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                // Removes the reveal and the mask, then rebuilds the strip so the new pet gets a
                // slot and `list_pet` includes it for the next purchase.
                group_petBuy.remove();
                group_petBuy.clear();
                group.findActor("mengban").remove();
                initPet();
                // This tutorial step runs only after the second rank has been played and while the
                // main quest is still unfinished.
                if (MyData.teach.isPlaySecondRank() && !MyData.teach.isMainQuest()) {
                    MyData.teach.teach(360, 290);
                    MyData.teach.setPet(true);
                    GRecord.writeRecord(3, MyData.teach);
                }
            }
            // Reset at the end of every release so that a drag does not block the next tap.
            isDragged = false;
        }
    }

    /**
     * 创建宠物界面
     */
    @Override
    public Group getGroup() {
        // Relies on `group` and `effect` from `init`. Actors added later draw on top, so the strip
        // from `initPet` sits above the background and below the buttons and label.
        MyImage image_bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05),
                424, 260, 4);
        // 宠物展示名
        MyImage image_pet = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET0),
                424, 82, 4);
        // 光脸
        MyImage image_light = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET1),
                145, 285, 4);
        // 购买金币宠物
        MyImgButton button_coin = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON25),
                160, 255, "goldPet", 4);
        // 购买钻石宠物
        MyImgButton button_diamond = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON26),
                160, 420, "diamondPet", 4);
        // 每日限抽次数
        liangyuan1 = new Label("每日限抽（" + MyData.gameData.getPetTimes() + "/10）次",
                new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
        liangyuan1.setPosition(60, 70);

        group.addActor(image_bg);
        group.addActor(image_pet);
        initPet();
        group.addActor(image_light);
        group.addActor(button_coin);
        group.addActor(liangyuan1);
        group.addActor(button_diamond);
        // Both particle effects are built into `effect`, which is added last so they draw above
        // everything else in `group`.
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_CHONGWUDAN01).create(button_coin.getX(), button_coin.getY() + 40, effect);
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_CHONGWUDAN02).create(button_diamond.getX() - 10, button_diamond.getY() - 110, effect);
        group.addActor(effect);
        return group;
    }

    /**
     * 返回列表中第一个尚未拥有的宠物ID，全部拥有时返回-1
     */
    public int getPetID(int[] candidateIds) {
        // Linear scan. For example, with `oneToThree`, if ids 0 and 5 are owned and 11 is not, it
        // returns 11. It returns -1 only when every candidate is owned.
        for (int i = 0; i < candidateIds.length; i++) {
            boolean owned = false;
            for (int j = 0; j < list_pet.size(); j++) {
                if (candidateIds[i] == list_pet.get(j).getId()) {
                    owned = true;
                    break;
                }
            }
            if (owned == false) {
                return candidateIds[i];
            }

        }
        return -1;
    }


    @Override
    public void init() {
        // These two must be created before `getGroup`, which adds actors and particles to them.
        group = new Group();
        effect = new GEffectGroup();
        initGroup();
        addActor(getGroup());
        // 点击事件
        addListener(new MyInputListener());
        // The dialog is placed 480 px up and its content moves down 480 px over 0.3 s, so the
        // content slides in from above to a net offset of zero.
        setY(480);
        group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
        // The ad block is built only when `MyUITools.isNoAandBestirAd()` is true and at least one
        // of pets 30 to 35 is still unowned.
        if (MyUITools.isNoAandBestirAd()) {
            if (!isHaveADpet()) {
                addADdiam();
                refreshADdiam();
            }
        }
    }
}
