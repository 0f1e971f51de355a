package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.utils.JsonValue;
import com.selrelio.gdxgame.gameLogic.data.game.MyJudgeTask;

/**
 * 关卡任务: the level length and its two extra goals, from the level file
 * ("length" in metres, "task": [["&lt;MyJudgeTask.TaskType&gt;", num], [...]]).
 */
public class MyGeneralModeTask {
	private int						length;
	private MyJudgeTask.TaskType	type1, type2;
	private int						num1, num2;

	public MyGeneralModeTask(JsonValue level) {
		length = level.getInt("length");
		JsonValue task = level.get("task");
		type1 = MyJudgeTask.TaskType.valueOf(task.get(0).getString(0));
		num1 = task.get(0).getInt(1);
		type2 = MyJudgeTask.TaskType.valueOf(task.get(1).getString(0));
		num2 = task.get(1).getInt(1);
	}

	/**
	 * @return 关卡长度 in metres; the level is over at getLength() - 11
	 */
	public int getLength() {
		return length;
	}

	public MyJudgeTask.TaskType getType1() {
		return type1;
	}

	public int getNum1() {
		return num1;
	}

	public MyJudgeTask.TaskType getType2() {
		return type2;
	}

	public int getNum2() {
		return num2;
	}
}
