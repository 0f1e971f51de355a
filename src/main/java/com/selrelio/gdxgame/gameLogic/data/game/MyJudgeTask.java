/*
 * Keeps one progress counter for each TaskType in an int array. A fixed switch in
 * exchange(TaskType) maps each constant to its slot, and exchange(byte) maps slots back. setNum
 * writes to that slot: score and distance are overwritten, while every other type is added on.
 * getNum and isFinished read the same slot, so every access goes through the same mapping.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

/**
 * 任务计数
 */
public class MyJudgeTask {
	/**
	 * Has one entry per enum constant (16 in all), and exchange gives slots 0 to 15, so each
	 * constant has its own counter. Every counter starts at zero.
	 */
	private int[] taskNum = new int[TaskType.values().length];

	public enum TaskType {
		hulu("收集葫芦","个"),superhulu("收集超级葫芦","个"),jinbi("收集金币","个"),yinbi("收集银币","个"),tongbi("收集铜币","个"),shaguai("踩怪","个"),boss("击败首领",""),
		biaoxianfen("分数到达", "分"),juli("跑过", "米"),
		great("打出","个真棒"),duodaodan("躲避飞剑", "个"), chuanhuoquan("穿越火圈","个"), perfect("打出","个完美"),
		bonus("获得连击", "次"),block("摧毁黄色方块", "个"),flyCoin("收集飞币", "个");

		
		// 任务类型的描述
		public String info;
		// 任务单位
		public String unit;

		TaskType(String taskInfo, String unit) {
			this.info = taskInfo;
			this.unit = unit;
		}

		// 返回任务单位
		public String getUnit() {
			return this.unit;
		}


		public String getInfo() {
			return info;
		}
	}

	/**
	 * The slot comes from this switch, not from ordinal(). For example, hulu is slot 0, but
	 * superhulu, which is declared second, is slot 15. A new constant needs its own case here and
	 * in exchange(byte), or it falls to the default and shares slot 0.
	 */
	public static byte exchange(TaskType myTaskType) {
		byte slot = 0;
		switch (myTaskType) {
		
		case hulu:
			slot = 0;
			break;
		case tongbi:
			slot = 1;
			break;
		case shaguai:
			slot = 2;
			break;
		case boss:
			slot = 3;
			break;
		case biaoxianfen:
			slot = 4;
			break;
		case juli:
			slot = 5;
			break;
		case great:
			slot = 6;
			break;

		case duodaodan:
			slot = 7;
			break;
		case chuanhuoquan:
			slot = 8;
			break;
		case yinbi:
			slot = 9;
			break;
		case jinbi:
			slot = 10;
			break;
		case perfect:
			slot = 11;
			break;
		case bonus:
			slot = 12;
			break;
		case block:
			slot = 13;
			break;
		case flyCoin:
			slot = 14;
			break;
		case superhulu:
			slot = 15;
			break;

		default:
			break;
		}

		return slot;
	}

	/**
	 * Reverses exchange(TaskType): for example, (byte) 15 gives superhulu. Any slot outside 0 to
	 * 15 returns null.
	 */
	public static TaskType exchange(byte slot) {
		TaskType taskType = null;

		switch (slot) {
		case 0:
			taskType = TaskType.hulu;
			break;
		case 1:
			taskType = TaskType.tongbi;
			break;
		case 2:
			taskType = TaskType.shaguai;
			break;
		case 3:
			taskType = TaskType.boss;
			break;
		case 4:
			taskType = TaskType.biaoxianfen;
			break;
		case 5:
			taskType = TaskType.juli;
			break;
		case 6:
			taskType = TaskType.great;
			break;

		case 7:
			taskType = TaskType.duodaodan;
			break;
		case 8:
			taskType = TaskType.chuanhuoquan;
			break;
		case 9:
			taskType = TaskType.yinbi;
			break;
			
		case 10:
			taskType = TaskType.jinbi;
			break;
		case 11:
			taskType = TaskType.perfect;
			break;
		case 12:
			taskType = TaskType.bonus;
			break;
		case 13:
			taskType = TaskType.block;
			break;
		case 14:
			taskType = TaskType.flyCoin;
			break;
		case 15:
			taskType = TaskType.superhulu;
			break;

		default:
			break;
		}

		return taskType;
	}

	/**
	 * A fresh instance prints 0, because the hulu counter has not been touched yet.
	 */
	public static void main(String[] args) {
		MyJudgeTask task = new MyJudgeTask();
		System.out.println(task.getNum(TaskType.hulu));
	}

	/**
	 * A task is finished when its stored counter is at least num. On a fresh instance, any num of
	 * 0 or less already counts as finished.
	 */
	public boolean isFinished(TaskType myTaskType, int num) {
		boolean flag = false;

		if (taskNum[exchange(myTaskType)] >= num) {
			flag = true;
		}
		return flag;
	}

	public int getNum(TaskType myTaskType) {

		return taskNum[exchange(myTaskType)];
	}

	/**
	 * For biaoxianfen and juli, setNum(juli, 500) followed by setNum(juli, 300) leaves 300. For
	 * the other types, two calls of setNum(jinbi, 3) leave 6.
	 */
	public void setNum(TaskType myTaskType, int num) {
		switch (myTaskType) {
		case biaoxianfen:
			taskNum[exchange(myTaskType)] = num;// 分数直接保存。
			break;
		case juli:
			taskNum[exchange(myTaskType)] = num;// 距离也是
			break;
		case hulu:
		case superhulu:
		case block:
		case chuanhuoquan:
		case great:
		case perfect:	
		case jinbi:
		case tongbi:
		case yinbi:
		case boss:
		case shaguai:
		case bonus:
		case duodaodan:
		case flyCoin:
			taskNum[exchange(myTaskType)] += num;
			break;

		default:
			break;
		}
	}


}
