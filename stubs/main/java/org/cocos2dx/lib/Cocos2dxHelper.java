package org.cocos2dx.lib;

/**
 * Stand-in for the Cocos2d-x engine's helper. There is no GL thread here, so a task handed to it
 * runs at once on the caller's thread.
 */
public class Cocos2dxHelper {

    public static void runOnGLThread(final Runnable runnable) {
        runnable.run();
    }
}
