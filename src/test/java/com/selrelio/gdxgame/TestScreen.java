package com.selrelio.gdxgame;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;

/**
 * An empty screen for tests: leaves the stage to the test and writes down what the framework
 * calls on it ("init", "run", "dispose", "exitAction true").
 */
public class TestScreen extends GScreen
{
	public final String			name;
	public final List<String>	calls;

	/**
	 * @param name written before every call, e.g. "a init"
	 * @param calls the list the calls are written to (shared between screens to see their order)
	 */
	public TestScreen(String name, List<String> calls)
	{
		this.name = name;
		this.calls = calls;
	}

	public TestScreen()
	{
		this("test", new CopyOnWriteArrayList<String>());
	}

	@Override
	public void init()
	{
		backNum = 0;
		calls.add(name + " init");
	}

	@Override
	public void run()
	{
		if (!calls.contains(name + " run"))
		{
			calls.add(name + " run");
		}
	}

	@Override
	public void dispose()
	{
		calls.add(name + " dispose");
		GStage.clearAllLayers();
	}

	@Override
	public void exitAction(boolean isBack)
	{
		calls.add(name + " exitAction " + isBack);
	}
}
