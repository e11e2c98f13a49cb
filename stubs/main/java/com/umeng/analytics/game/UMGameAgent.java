package com.umeng.analytics.game;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Umeng's game analytics agent (not served here): it keeps each call, in order, as
 * "name(arguments)", and sends nothing.
 */
public class UMGameAgent {

    public static final List<String> calls = new ArrayList<>();

    public static void bonus(double coin, int trigger) {
        calls.add("bonus(" + coin + ", " + trigger + ")");
    }

    public static void setPlayerLevel(int level) {
        calls.add("setPlayerLevel(" + level + ")");
    }

    public static void pay(double money, double coin, int source) {
        calls.add("pay(" + money + ", " + coin + ", " + source + ")");
    }

    public static void startLevel(String level) {
        calls.add("startLevel(" + level + ")");
    }

    public static void failLevel(String level) {
        calls.add("failLevel(" + level + ")");
    }

    public static void finishLevel(String level) {
        calls.add("finishLevel(" + level + ")");
    }
}
