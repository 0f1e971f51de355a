package com.selrelio.gdxgame.core.util;

import java.util.Comparator;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 舞台层, drawn in this order (later layers on top)
 */
public enum GLayer
{
	map, sprite, ui, top, most;

	private GLayerGroup group;

	void init(GLayerGroup group)
	{
		this.group = group;
	}

	public GLayerGroup getGroup()
	{
		return group;
	}

	/**
	 * @return the comparator the layer is sorted with; no layer is sorted
	 */
	public Comparator<Actor> getComparator()
	{
		return null;
	}
}
