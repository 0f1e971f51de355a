package com.selrelio.gdxgame.core.spine;

/**
 * Animation names of the UI skeletons: animation (track 0), withwing / withoutwing (track 1).
 */
public enum State
{
	animation, withwing, withoutwing
}
