package com.selrelio.gdxgame.core.script;

/**
 * 脚本变量基类
 */
public abstract class GVariable
{
}
