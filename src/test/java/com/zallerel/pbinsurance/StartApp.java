package com.zallerel.pbinsurance;

import android.app.Activity;
import android.content.Intent;

import com.zallerel.pbinsurance.Ui.Home.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the program (README): the stand-in server, then the launcher under Robolectric, printing each
 * screen it reaches until a screen waits for the user. Not part of the test run.
 */
public class StartApp extends JobTestSupport {
    @Test
    public void start() {
        System.out.println("stand-in server at " + server.baseUrl());
        Activity screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        while (true) {
            System.out.println("screen: " + screen.getClass().getSimpleName());
            Intent next;
            try {
                next = waitForNext(screen);
            } catch (AssertionError waiting) {
                System.out.println("waiting for the user on " + screen.getClass().getSimpleName());
                return;
            }
            screen = launch(next);
        }
    }
}
