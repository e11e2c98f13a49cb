/*
 * Builds a debug list dialog whose eight labels line up, by index, with the cases in call. A
 * tapped index is handed to the Cocos2d-x GL thread, where call invokes the matching CallCPlusPlus
 * native.
 */
package com.tennisleague.pocketgames;

import android.app.Activity;
import android.app.AlertDialog;

import org.cocos2dx.lib.Cocos2dxHelper;

import sdk.gamelg.CallCPlusPlus;

/**
 * The debug menu that the overlay's button opens: each item calls one of the game's debug natives
 * on the GL thread.
 */
public class DebugCallFunc {
    private static final String[] ITEMS = {"level up", "level down", "all worlds 3 stars",
            "all worlds 0 stars", "add diamonds", "add gold", "NPC loses a point", "players lose a point"};

    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Debug")
                .setItems(ITEMS, (dialog, which) -> Cocos2dxHelper.runOnGLThread(() -> call(which)))
                .show();
    }

    /**
     * An index without a case, anything outside 0 to 7, falls through the switch and does nothing.
     */
    private static void call(int which) {
        switch (which) {
            case 0:
                CallCPlusPlus.levelup();
                break;
            case 1:
                CallCPlusPlus.leveldown();
                break;
            case 2:
                CallCPlusPlus.worldall3star();
                break;
            case 3:
                CallCPlusPlus.worldall0star();
                break;
            case 4:
                CallCPlusPlus.adddiamond();
                break;
            case 5:
                // addgold takes an int array of a leading 0 then the amount; GameUseTest shows a
                // task reward of 30 arriving as {0, 30} in the same shape.
                CallCPlusPlus.addgold(new int[]{0, 1000});
                break;
            case 6:
                CallCPlusPlus.DebugNpcLossPoint();
                break;
            case 7:
                CallCPlusPlus.DebugGamersLossPoint();
                break;
        }
    }
}
