/*
 * Finds the MoveLayout overlay in a started AppActivity and drives it with synthetic touches. The
 * first test checks what the overlay contains. It also checks that a drag moves the overlay by the
 * finger's offset without opening anything, and that a tap opens the eight-item debug menu whose
 * first item calls levelup. The second test checks that a finishing activity ignores the tap.
 */
package com.tennisleague.pocketgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaronia.fab.MoveLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

public class DebugOverlayTest extends AppTestBase {

    /**
     * Searches the view tree depth-first in pre-order and returns the first MoveLayout found, or
     * null when there is none.
     */
    static MoveLayout findOverlay(View view) {
        if (view instanceof MoveLayout) {
            return (MoveLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MoveLayout found = findOverlay(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0; only action and position vary.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void overlayShowsHeapMovesWhenDraggedAndOpensTheMenuWhenTapped() {
        AppActivity activity = start().get();
        MoveLayout overlay = findOverlay(activity.getWindow().getDecorView());
        assertTrue(overlay.getChildAt(0) instanceof ImageView);
        // Two lines, each of digits with two decimals after a dot or comma, so the check holds
        // with either locale separator.
        assertTrue(((TextView) overlay.getChildAt(1)).getText().toString().matches("\\d+[.,]\\d\\d\\n\\d+[.,]\\d\\d"));

        touch(overlay, MotionEvent.ACTION_DOWN, 10, 10);
        touch(overlay, MotionEvent.ACTION_MOVE, 110, 60);
        touch(overlay, MotionEvent.ACTION_UP, 110, 60);
        // Moving from (10, 10) to (110, 60) shifts the overlay by 110 − 10 = 100 and 60 − 10 = 50.
        assertEquals(100f, overlay.getTranslationX(), 0.01f);
        assertEquals(50f, overlay.getTranslationY(), 0.01f);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Cleared so only the menu item's native call is left to compare.
        natives().clear();
        touch(overlay, MotionEvent.ACTION_DOWN, 10, 10);
        touch(overlay, MotionEvent.ACTION_UP, 10, 10);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // Eight items, matching DebugCallFunc's labels; item 0 has recorded levelup() by the time
        // clickOnItem returns.
        assertEquals(8, shadowOf(menu).getItems().length);
        shadowOf(menu).clickOnItem(0);
        assertEquals(Arrays.asList("levelup()"), natives());
    }

    @Test
    public void tapWhileFinishingOpensNothing() {
        AppActivity activity = start().get();
        MoveLayout overlay = findOverlay(activity.getWindow().getDecorView());
        activity.finish();
        touch(overlay, MotionEvent.ACTION_DOWN, 10, 10);
        touch(overlay, MotionEvent.ACTION_UP, 10, 10);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
