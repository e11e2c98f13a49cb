/*
 * Overlays a small panel with a live memory readout on top of the activity passed to init. init
 * must run first, because every view is built with that stored activity. The drawable overload
 * wraps an image in an ImageView sized to the image's minimum size and passes it on. The view
 * overload puts the image in a MoveLayout, adds the text readout, and adds the result over the
 * activity's content. addTextView then starts a background thread that refreshes the text through
 * getJHN once per second on the UI thread.
 */
package com.quaronia.fab;

import android.app.Activity;
import android.os.Debug;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GameFAB {
    private static final String TAG = "GameFAB";

    /**
     * Set by init and read by every method here and by MoveLayoutClickListener, so it must hold an
     * activity before any panel is added.
     */
    static Activity active;

    public static void init(final Activity activity) {
        active = activity;
    }

    /**
     * Used Java heap in bytes: the memory the runtime has reserved minus the part still free, so
     * 64 MB total with 40 MB free gives 24 MB.
     */
    public static long getJavaHeap(){
        return Runtime.getRuntime().totalMemory()-Runtime.getRuntime().freeMemory();
    }
    public static long getNativeHeap(){
        return Debug.getNativeHeapAllocatedSize();
    }

    public static MoveLayout addDragView(int drawable) {
        ImageView iv = new ImageView(active);
        iv.setImageResource(drawable);
        return addDragView(iv,iv.getDrawable().getMinimumWidth(),iv.getDrawable().getMinimumHeight());
    }

    /**
     * w and h serve as both the minimum size and the layout size of the wrapper.
     */
    public static MoveLayout addDragView(View v,int w,int h) {
        Log.d(TAG, "addDragView: minwidth: "+w+" minheight: "+h);
        MoveLayout moveLayout = new MoveLayout(active);
        moveLayout.setClickable(true);

        moveLayout.setMinHeight(h);
        moveLayout.setMinWidth(w);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
        lp.alignWithParent = true;
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.addRule(RelativeLayout.ALIGN_RIGHT);
        moveLayout.setLayoutParams(lp);
        moveLayout.addView(v);
        addTextView(moveLayout);

        // The default WindowManager.LayoutParams have match-parent width and height, so the holder
        // spans the content area above the existing views.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        RelativeLayout relativeLayout = new RelativeLayout(active);
        moveLayout.setGravity(Gravity.CENTER_VERTICAL);
        relativeLayout.addView(moveLayout);
        active.addContentView(relativeLayout, params);
        return moveLayout;
    }

    public static void addTextView(MoveLayout moveLayout){
        // Declared final so the refresh runnables can reach the view from another thread.
        final TextView mTextView = new TextView(active);
        mTextView.setText(getJHN());
        moveLayout.addView(mTextView);

        // Refreshes the heap readout once per second, until its activity is destroyed or the
        // thread is interrupted
        final Activity owner = active;
        Thread thread = new Thread( new Runnable() {
            @Override
            public void run() {
                // The check comes before the sleep, so if the activity is destroyed during a
                // sleep, one more update is still posted.
                while (!owner.isDestroyed()){
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        return;
                    }
                    // Views may only be changed on the UI thread, so each refresh is posted there.
                    owner.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mTextView.setText(getJHN());
                        }
                    });
                }
            }
        });
        // Each call starts its own refresh thread, one per panel.
        thread.start();
    }

    // Java heap and native heap in MB, one per line
    private static String getJHN(){
        StringBuilder stringBuilder = new StringBuilder();
        long nativeHeap = getNativeHeap();
        long javaHeap = getJavaHeap();

        // Dividing by 1024 twice turns bytes into MB, so 25165824 / 1024 / 1024 gives 24.00.
        float bt =1024;
        // String.format uses the default locale, so the decimal separator may be a comma.
        return stringBuilder.append(String.format("%.2f", javaHeap / bt / bt)).append("\n").append(String.format("%.2f", nativeHeap / bt / bt)).toString();
    }

}
