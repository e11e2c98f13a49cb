/*
 * Hosts the game. On creation it starts GameUse, hands Pay a GooglePay bound to this activity, and
 * adds GameFAB's draggable overlay showing the app icon; later lifecycle steps are forwarded to
 * GameUse.
 */
package com.tennisleague.pocketgames;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaronia.fab.GameFAB;

import sdk.gamelg.GameUse;
import sdk.gamelg.GooglePay;
import sdk.gamelg.Pay;

public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameUse.onCreate(this);
        Pay.onCreate(new GooglePay(this));
        GameFAB.init(this);
        GameFAB.addDragView(R.mipmap.icon);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        GameUse.checkOpenAppByPush();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GameUse.onResume();
    }

    @Override
    protected void onPause() {
        // GameUse hooks run after super while the activity comes up and before super while it goes
        // down.
        GameUse.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        GameUse.onDestroy();
        super.onDestroy();
    }
}
