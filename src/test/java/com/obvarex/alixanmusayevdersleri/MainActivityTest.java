/*
 * Follows the app from its launcher entry to the lessons screen under Robolectric. It starts the
 * activity the manifest names and taps the lessons view, then checks that the recorded next intent
 * targets SecondActivity and that the start screen is finishing. Last, it builds SecondActivity
 * from that intent and counts its drawer groups.
 */
package com.obvarex.alixanmusayevdersleri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The app's start: the launcher activity named by the manifest, as Android starts it. */
    @Test
    public void launcherActivityLeadsToTheLessonsScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Read from the manifest, so the test follows whatever activity is declared as launcher;
        // without a launcher entry this is null.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        main.findViewById(R.id.lessons).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        SecondActivity lessons = Robolectric.buildActivity(SecondActivity.class, next).setup().get();
        assertEquals(3, ((ExpandableListView) lessons.findViewById(R.id.expanded_menu_navigation2))
                .getExpandableListAdapter().getGroupCount());
    }
}
