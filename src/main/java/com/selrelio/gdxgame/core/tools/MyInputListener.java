package com.selrelio.gdxgame.core.tools;

import com.badlogic.gdx.scenes.scene2d.InputListener;

/** The shared touch listener; callers override touchDown/touchUp. */
public class MyInputListener extends InputListener {
}
