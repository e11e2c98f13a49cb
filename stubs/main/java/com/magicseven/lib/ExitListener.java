package com.magicseven.lib;

/**
 * Stand-in for the ad SDK's exit-dialog listener: the dialog's yes and no buttons.
 */
public interface ExitListener {
    void onExit();

    void onNo();
}
