/*
 * Turns an integer dialog id into a newly built dialog group through one shared factory object.
 * Callers take the single instance, pass an id, and get back a MyGroup. When the id matches no
 * case they get null instead, so a caller must check the result before adding it to the stage. The
 * factory has no fields of its own beyond the static instance, so calls do not affect one another.
 */
package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyAdvanceDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyCustomerDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyGamePrepareDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyHelpAndAboutDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyLuckyDrawDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMountDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMountUpgradeDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyNoticeDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPetDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPromptDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPropDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyRoleDiaog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyRoleUpgradeDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySettingDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySignInDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySkillInfoDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyTaskDialog;

/**
 * Builds dialogs by their MyUITools.DIALOG_* id. Every call makes a new dialog, because the
 * dialogs read statics the caller sets just before (MyPromptDialog.text, MyShopDialog.positionID ...).
 */
public class MyDialogFactory {
	/**
	 * Built when the class loads, so getInstance never returns null and needs no locking.
	 */
	private static final MyDialogFactory instance = new MyDialogFactory();

	public static MyDialogFactory getInstance() {
		return instance;
	}

	/** A new dialog for id, or null for an id no dialog stands for. */
	public MyGroup getDialog(int id) {
		// Case labels must be compile-time constants, so each MyUITools.DIALOG_* id has to be a
		// constant, and no two may share a value or this switch will not compile. A new dialog
		// needs both its id there and a case here.
		switch (id) {
		case MyUITools.DIALOG_HELP_AND_ABOUT:
			return new MyHelpAndAboutDialog();
		case MyUITools.DIALOG_PROMPT:
			return new MyPromptDialog();
		case MyUITools.DIALOG_LUCKYDRAW:
			return new MyLuckyDrawDialog();
		case MyUITools.DIALOG_NOTICE:
			return new MyNoticeDialog();
		case MyUITools.DIALOG_SETTING:
			return new MySettingDialog();
		case MyUITools.DIALOG_SHOP:
			return new MyShopDialog();
		case MyUITools.DIALOG_ROLEUPGRADE:
			return new MyRoleUpgradeDialog();
		case MyUITools.DIALOG_SIGNIN:
			return new MySignInDialog();
		case MyUITools.DIALOG_Task:
			return new MyTaskDialog();
		case MyUITools.DIALOG_PET:
			return new MyPetDialog();
		case MyUITools.DIALOG_GAMEPREPARE:
			return new MyGamePrepareDialog();
		case MyUITools.DIALOG_PROP:
			return new MyPropDialog();
		case MyUITools.DIALOG_ROLE:
			return new MyRoleDiaog();
		case MyUITools.DIALOG_ADVANCE:
			return new MyAdvanceDialog();
		case MyUITools.DIALOG_MOUNT:
			return new MyMountDialog();
		case MyUITools.DIALOG_MOUNTUPGRADE:
			return new MyMountUpgradeDialog();
		case MyUITools.DIALOG_SKILLINFO:
			return new MySkillInfoDialog();
		case MyUITools.DIALOG_CUSTOMER:
			return new MyCustomerDialog();
		// Any id without a case ends here, negatives included; for example getDialog(-1) returns
		// null rather than throwing.
		default:
			return null;
		}
	}
}
