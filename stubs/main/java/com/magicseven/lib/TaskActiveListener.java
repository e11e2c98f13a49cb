package com.magicseven.lib;

import android.content.Context;

/**
 * Stand-in for the ad SDK's task listener: the coins a finished SDK task rewards.
 */
public interface TaskActiveListener {
    void onReward(Context context, int coin);
}
