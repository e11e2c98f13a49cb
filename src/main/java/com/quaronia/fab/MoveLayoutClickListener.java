/*
 * Handles a click by logging it and, unless the activity stored in GameFAB is finishing, calling
 * DebugCallFunc.show with that activity.
 */
package com.quaronia.fab;

import android.util.Log;
import android.view.View;

import com.tennisleague.pocketgames.DebugCallFunc;

final class MoveLayoutClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        Log.d("GameFAB", "onClick: moveLayout");
        if (GameFAB.active.isFinishing()) return;
        DebugCallFunc.show(GameFAB.active);
    }
}
