/*
 * Drives SecondActivity under Robolectric as a user would. setUp gives every audio source the
 * length LENGTH, makes the shadow player throw on calls made in a wrong state, and builds a fresh
 * resumed screen. Helpers open the drawer, tap lesson rows, press buttons and touch the seek bar,
 * then run the main looper so posted work happens before checks. The player is read from the
 * activity's private field mediaPlayer, so that name is part of what the tests rely on.
 */
package com.obvarex.alixanmusayevdersleri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

    /**
     * In milliseconds: 3725 s is 62 min 5 s, and one percent is exactly 37250 ms, so LENGTH / 100
     * * 50 in the seek check loses nothing.
     */
    private static final int LENGTH = 3725000; // 1:02:05
    private static final String FIRST_LESSON = "https://ia601507.us.archive.org/29/items/ibretamizrevayetler/zalim%20padshaha%20ders%20veren%20ushaq.mp3";

    private ActivityController<SecondActivity> controller;
    private SecondActivity activity;
    private DrawerLayout drawer;
    private ExpandableListView list;

    @Before
    public void setUp() {
        // Every source reports LENGTH as its duration and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(LENGTH, 0));
        // As on a device, prepare() on a started or paused player throws IllegalStateException.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE));
        controller = Robolectric.buildActivity(SecondActivity.class).setup();
        activity = controller.get();
        drawer = activity.findViewById(R.id.drawer_layout2);
        list = activity.findViewById(R.id.expanded_menu_navigation2);
    }

    private MediaPlayer mediaPlayer() {
        // Re-read on each call, so if the activity replaces its player the helpers follow the new
        // one.
        return ReflectionHelpers.getField(activity, "mediaPlayer");
    }

    private ShadowMediaPlayer player() {
        return shadowOf(mediaPlayer());
    }

    /**
     * Finds the first ImageButton among the toolbar's direct children, which is where the
     * framework Toolbar keeps its navigation button.
     */
    private View navigationButton() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar2);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** Opens the drawer with the toolbar button and taps a lesson as a user does. */
    private View tapLesson(int group, int child) {
        // The button toggles, so it is pressed only while the drawer is closed; a second press
        // would close it again.
        if (!drawer.isDrawerOpen(Gravity.START)) {
            navigationButton().performClick();
        }
        list.expandGroup(group);
        // Flat positions count every visible row: if group 0 (12 children) is still expanded,
        // child 1 of group 1 is at 15, after header 0, children 1 to 12, header 13 and child 14.
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The list keeps views only for visible rows, so the child index is the flat position
        // minus the first visible one; setSelection and the idle above bring the row into view
        // first.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // Goes through the list's own click handling, so a child row reaches its
        // OnChildClickListener with the group and child positions.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    private int pictureOf(int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void idleFor(int millis) {
        // Moves the main looper's clock forward and runs the tasks due in that time, such as the
        // screen's repeated progress updates and the shadow player's completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private int position() {
        return mediaPlayer().getCurrentPosition();
    }

    /** Taps a skip button and returns the position that it asked the player for. */
    private int skip(int id) {
        activity.findViewById(id).performClick();
        // Read before idling: once the looper runs, the shadow completes the seek and the request
        // stops being pending.
        int requested = player().getPendingSeek();
        shadowOf(Looper.getMainLooper()).idle();
        return requested;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_UP at (0,0), so what counts is the progress set earlier with setProgress,
        // not where the touch lands.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen opened the given one, finished and stopped the audio. */
    private Intent assertLeftFor(Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // IDLE is the state after reset(), so merely stopping the player would leave STOPPED and
        // fail.
        assertEquals(State.IDLE, player().getState());
        return next;
    }

    @Test
    public void lessonsScreenOpensWithToolbarMenuControlsAndLessonGroups() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar2);
        assertNotNull(toolbar.getMenu().findItem(R.id.backbutton));
        assertNotNull(toolbar.getMenu().findItem(R.id.youtubebutton));
        assertEquals(0, activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
        for (int id : new int[] {R.id.playpausebutton, R.id.backward, R.id.forward, R.id.seek_bar, R.id.shareurl,
                R.id.songCurrentDurationLabel, R.id.songTotalDurationLabel, R.id.adView2}) {
            assertNotNull(activity.findViewById(id));
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        android.widget.ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(3, adapter.getGroupCount());
        assertEquals(12, adapter.getChildrenCount(0));
        assertEquals(5, adapter.getChildrenCount(1));
        assertEquals(1, adapter.getChildrenCount(2));
        // Rows exist only once the drawer is shown and laid out; with every group collapsed, the
        // first three children are the three headers.
        navigationButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("İbrətamiz rəvayətlər", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Müxtəlif Dərslər", ((TextView) list.getChildAt(1)).getText().toString());
        assertEquals("Youtube Dərsləri", ((TextView) list.getChildAt(2)).getText().toString());
    }

    @Test
    public void navigationButtonTogglesTheDrawerAndBackClosesItFirst() {
        View button = navigationButton();
        assertEquals(activity.getString(R.string.navigation_drawer_open), button.getContentDescription());
        button.performClick();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertEquals(activity.getString(R.string.navigation_drawer_close), button.getContentDescription());
        button.performClick();
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        button.performClick();
        // Back with the drawer open only closes it: the screen neither finishes nor starts
        // another.
        activity.onBackPressed();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tappingALessonPlaysItAndHighlightsTheRow() {
        View first = tapLesson(0, 0);
        assertEquals(DataSource.toDataSource(FIRST_LESSON), player().getDataSource());
        assertEquals(State.STARTED, player().getState());
        assertEquals("1:02:05", text(R.id.songTotalDurationLabel));
        assertEquals(R.drawable.img_btn_pause, pictureOf(R.id.playpausebutton));
        assertEquals(0xFFDDDDDD, ((ColorDrawable) first.getBackground()).getColor());
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        View second = tapLesson(1, 1);
        assertEquals(DataSource.toDataSource("https://ia601509.us.archive.org/16/items/muxtelifdersler/ehmed%20ibn%20henbel.mp3"), player().getDataSource());
        assertEquals(0xFFDDDDDD, ((ColorDrawable) second.getBackground()).getColor());
        // Tapping another lesson repaints the previous row white, so the highlight moves rather
        // than piling up.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) first.getBackground()).getColor());

        // A lesson that can't be loaded (offline) is not started and says so.
        ShadowMediaPlayer.addException(DataSource.toDataSource("https://ia601507.us.archive.org/29/items/ibretamizrevayetler/beshikde%20danishmish%20korpeler.mp3"), new IOException("offline"));
        // Lesson 2 of group 0 is the source that throws; the screen shows a toast, keeps the play
        // icon and leaves the player IDLE.
        tapLesson(0, 2);
        assertEquals("Dərs yüklənmədi", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.img_btn_play2, pictureOf(R.id.playpausebutton));
        assertEquals(State.IDLE, player().getState());
    }

    @Test
    public void playPauseButtonPausesAndResumes() {
        tapLesson(0, 0);
        click(R.id.playpausebutton);
        assertEquals(State.PAUSED, player().getState());
        assertEquals(R.drawable.img_btn_play2, pictureOf(R.id.playpausebutton));
        click(R.id.playpausebutton);
        assertEquals(State.STARTED, player().getState());
        assertEquals(R.drawable.img_btn_pause, pictureOf(R.id.playpausebutton));
    }

    @Test
    public void progressFollowsPlaybackBufferingAndCompletion() {
        tapLesson(0, 0);
        SeekBar bar = activity.findViewById(R.id.seek_bar);
        String label = text(R.id.songCurrentDurationLabel);
        int progress = bar.getProgress();
        // A tenth of the length is 372500 ms of playback; the label and bar must both move, so the
        // screen refreshes them on a timer.
        idleFor(LENGTH / 10);
        assertFalse(label.equals(text(R.id.songCurrentDurationLabel)));
        assertTrue(bar.getProgress() > progress);

        // The device's player reports buffering to the listener it was given.
        MediaPlayer.OnBufferingUpdateListener buffering = ReflectionHelpers.getField(mediaPlayer(), "mOnBufferingUpdateListener");
        // Calls the listener the screen registered on MediaPlayer directly; 40 percent buffered
        // must appear as secondary progress 40.
        buffering.onBufferingUpdate(mediaPlayer(), 40);
        assertEquals(40, bar.getSecondaryProgress());

        // Advancing a whole LENGTH more passes the end, so completion fires and the icon returns
        // to play.
        idleFor(LENGTH);
        assertEquals(R.drawable.img_btn_play2, pictureOf(R.id.playpausebutton));
    }

    @Test
    public void seekBarTouchAndSkipButtonsMoveThePosition() {
        tapLesson(0, 0);
        SeekBar bar = activity.findViewById(R.id.seek_bar);
        bar.setProgress(50);
        touch(bar);
        int position = position();
        // The bar counts percent: progress 50 gives 37250 × 50 = 1862500 ms.
        assertEquals(LENGTH / 100 * 50, position);

        // Skips are 20000 ms: backward asks for 1842500, the next forward returns to 1862500, and
        // the one after asks for 1882500.
        assertEquals(position - 20000, skip(R.id.backward));
        skip(R.id.forward);
        assertEquals(position + 20000, skip(R.id.forward));
    }

    @Test
    public void skipsStopAtBothEndsAndABarTouchWhilePausedDoesNotSeek() {
        tapLesson(0, 0);
        idleFor(5000);
        // After 5000 ms a 20000 ms backward skip would reach −15000, so it is clamped to 0.
        assertEquals(0, skip(R.id.backward));

        SeekBar bar = activity.findViewById(R.id.seek_bar);
        bar.setProgress(99);
        touch(bar);
        skip(R.id.forward);
        // Progress 99 is 3687750 ms; forward gives 3707750, and the next forward would be 3727750,
        // past LENGTH, so it is clamped to 3725000.
        assertEquals(LENGTH, skip(R.id.forward));

        tapLesson(0, 1);
        click(R.id.playpausebutton);
        // Captured after the pause so no playback time is counted; any seek caused by the touch
        // would change it.
        int position = position();
        bar.setProgress(50);
        touch(bar);
        assertEquals(position, position());
    }

    @Test
    public void shareSendsTheCurrentTrackUrlThroughAChooser() {
        tapLesson(0, 0);
        click(R.id.shareurl);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Paylaş", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(FIRST_LESSON, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void youtubeLessonsOpenFromTheDrawerAndTheToolbar() {
        tapLesson(0, 0);
        // Group 2's only child is not audio: tapping it leaves for YoutubeActivity, and the lesson
        // started just before must be reset.
        tapLesson(2, 0);
        Intent intent = assertLeftFor(YoutubeActivity.class);
        YoutubeActivity youtube = Robolectric.buildActivity(YoutubeActivity.class, intent).setup().get();
        ViewGroup content = youtube.findViewById(android.R.id.content);
        // The layout's root is the first child of android.R.id.content, here a TextView with the
        // lessons title.
        assertEquals("Youtube Dərsləri", ((TextView) content.getChildAt(0)).getText().toString());

        setUp();
        tapLesson(0, 0);
        shadowOf(activity).clickMenuItem(R.id.youtubebutton);
        assertLeftFor(YoutubeActivity.class);
    }

    @Test
    public void backButtonAndBackWithTheDrawerClosedReturnToMain() {
        tapLesson(0, 0);
        shadowOf(activity).clickMenuItem(R.id.backbutton);
        assertLeftFor(MainActivity.class);
        // Android then destroys the screen: the player is released and its refresh no longer runs.
        controller.destroy();
        assertEquals(State.END, player().getState());
        // Runs a second of delayed tasks, so a refresh still queued would reach the released
        // player here.
        idleFor(1000);

        setUp();
        tapLesson(0, 0);
        // With the drawer closed, back leaves for MainActivity just as the toolbar back item does.
        activity.onBackPressed();
        assertLeftFor(MainActivity.class);
    }

    @Test
    public void adBannerTakesTheRequestThatOnCreateBuilds() {
        Object request = ReflectionHelpers.getField(activity.findViewById(R.id.adView2), "request");
        assertEquals("android_studio:ad_template", ReflectionHelpers.getField(request, "requestAgent"));
    }
}
