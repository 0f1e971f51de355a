package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * 层的演员组
 */
public class GLayerGroup extends Group
{
}
