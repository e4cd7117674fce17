package com.elvorio.wsy;

import com.elvorio.wsy.items.UserItem;

/**
 * App-wide state.
 */
public class myglobal {
    /** The screen width in pixels, set by MyApplication at start. */
    public static int SCR_WIDTH;
    /** The signed-in user. */
    public static UserItem user;
}
