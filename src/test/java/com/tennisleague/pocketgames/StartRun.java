package com.tennisleague.pocketgames;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.magicseven.lib.SDKAgent;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as a user would, under Robolectric, and prints what happened: the launcher's
 * views, then what the game's native side and the stand-ins received through create, resume,
 * pause and destroy. Not a test; run it with: mvn test -Dtest=StartRun
 */
public class StartRun extends AppTestBase {

    private static void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight();
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText().toString().replace("\n", "\\n") + "\"";
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            line += " image " + ((ImageView) view).getDrawable().getIntrinsicWidth() + "px";
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    @Test
    public void startTheApp() {
        ActivityController<AppActivity> app = start();
        System.out.println("== the launcher's views");
        print(app.get().getWindow().getDecorView(), "");
        app.pause().stop().destroy();
        System.out.println("== the game's native side received: " + natives());
        System.out.println("== the ad SDK stand-in received: " + SDKAgent.calls);
        System.out.println("== the Adjust stand-in tracked: " + adjustTokens());
    }
}
