/*
 * Reads and writes game variables by name. Each define method matches the name and, when its write
 * flag is true, stores the given value; otherwise it returns the stored one. Values live in
 * instance fields and two arrays, except isTouch and isOver, which are static and so shared by
 * every instance.
 */
package com.selrelio.gdxgame.gameLogic;

import com.selrelio.gdxgame.core.script.GVariable;

public final class GameVariable extends GVariable
{
 
	
	public final static int BOOL_EX_CHECK_EVENT_EQUALS = 0; //检测事件 判断 相等
	
	String id;
	String name;
	 int temp;
	int choice;
	
	byte[] event = new byte[300];
	short[] time = new short[10];
	
	/**
	 * True when the stored byte for eventID equals choice; eventID must lie in 0..299 or the array
	 * access throws.
	 */
	public boolean checkEvent(int eventID , int choice)
	{
		return event[eventID] == choice;
	}
    static boolean isTouch;
    static boolean isOver;
	
	protected int defineArray(String s, int index, int value, boolean inOut)
	{
		int r = 0;
 		if(s.equals("event"))
		{
 			// Values are cut to a byte, so writing 200 stores and returns -56; an array name other
 			// than event or time stores nothing and returns 0.
 			r = (byte) (inOut?value:event[index]);
 			event[index] = (byte) r;
		}
 		else if(s.equals("time"))
		{
			// The written value is cut to a short, e.g. 200 is stored as 200.
			r = (short) (inOut?value:time[index]);
			time[index] = (short) r;
		}
		return r;
	}
	
	/**
	 * An unknown name stores nothing and returns false, whatever value was passed.
	 */
	protected boolean defineBool(String s, boolean value, boolean set)
	{

		 if(s.equals("isTouch"))
		{
			 System.out.println("defineBool : " +s  + "   ,,,   " +value + "  ,,,  " + set);
			 value = set?value : isTouch;
			 isTouch	= value;
		}
		else if(s.equals("isOver"))
		{
			 value = set?value : isOver;
			 isOver     = value;
		}
		else
			value = false;
		
		return value;
	}
	
	/**
	 * Only id 0 is handled: param[0] is the event index and param[1] the expected value. Any other
	 * id gives false.
	 */
	protected boolean defineBoolEX(int id, short[] param)
	{
		boolean bool = false;
		switch(id)
		{
			case BOOL_EX_CHECK_EVENT_EQUALS:
				bool = checkEvent(param[0], param[1]);
			break;
		}
		return bool;
	}
	
	protected float defineFloat(String s, float value, boolean inOut)
	{
		return 0;
	}

	protected int defineInt(String s, int value, boolean inOut)
	{
		if(s.equals("temp"))
		{
		    value = inOut?value : temp;
		    temp = value;
		}
		else if(s.equals("choice"))
		{
			value = inOut?value : choice;
			choice = value;
		}
		else
			value = Integer.MAX_VALUE;
		// An unknown name stores nothing and yields Integer.MAX_VALUE.
		return value;
	}
	
	/**
	 * An unknown name returns the name itself, not the value passed in.
	 */
	protected String defineString(String s, String value, boolean inOut)
	{
		if(s.equals("id"))
		{
 		    value = inOut?value : id;
 		    id = value;
		}
		else if(s.equals("name"))
		{
			value = inOut?value : name;
			name = value;
		}
		else
			value = s;
		
		return value;
	}
}
