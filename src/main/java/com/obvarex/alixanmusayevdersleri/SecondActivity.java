/*
 * Plays lesson audio streamed from URLs and lets the user pick tracks from an expandable list
 * inside a navigation drawer. A child click highlights the tapped row, loads its URL into one
 * shared MediaPlayer, starts it, and stores the URL for the share button. The play/pause button,
 * the ±20 second seek buttons and the seek bar all act on that same player. While playback runs, a
 * Handler re-posts a refresh once a second that updates the position label and seek bar. Leaving
 * through back, the menu or the list's last group resets the player, and onDestroy drops pending
 * refreshes before releasing it.
 */
package com.obvarex.alixanmusayevdersleri;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * One instance serves as click, touch, completion and buffering listener. initView registers it on
 * backward and forward too, but onCreate later replaces those two listeners, so onClick here only
 * acts on the play/pause id.
 */
public class SecondActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {

    /**
     * Built in onCreate from mListDataHeader and mListDataChild, so prepareLists must fill both
     * fields first.
     */
    private ExpandableListAdapter mExpandableListAdapter;
    private ExpandableListView mExpandableListView;
    /**
     * Header order sets the groupPosition values 0, 1 and 2 that the child-click branches test.
     */
    private List<String> mListDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<String>> mListDataChild;
    /**
     * Row view currently shown as selected. It is null until the first child click, so the reset
     * to white is skipped on that first click.
     */
    private View menuItem;
    private Button backward;
    private Button forward;
    private Button buttonPlayPause;
    private SeekBar seekBarProgress;


    /**
     * URL of the most recently chosen track. It stays null until a row in group 0 or 1 is clicked,
     * and it is sent as the share text.
     */
    String sharebody;
    Button sharebutton;
    
    /**
     * One player for the screen's whole life. It is reset before each new source and released only
     * in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Created with the activity on the main thread, so the refresh runnables it posts run on the
     * UI thread and may touch views.
     */
    private final Handler handler = new Handler();
    /**
     * Refreshed after every prepare. It is the divisor for the seek bar percent and the base for
     * touch seeking.
     */
    private int mediaFileLengthInMilliseconds; // this value contains the song duration in milliseconds. Look at getDuration() method in MediaPlayer class

    private TextView songCurrentDurationLabel;
    private TextView songTotalDurationLabel;

    /**
     * Step in milliseconds for the forward and backward buttons. Both seeks clamp to the track
     * bounds.
     */
    private int seekForwardTime = 20000; // 20 second
    private int seekBackwardTime = 20000; // 20 second

    /**
     * Loads and starts one track. reset() returns the player to idle, which setDataSource needs
     * when a track is already loaded. The prepare call blocks the UI thread until the player can
     * play.
     */
    private void player(String url) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare(); // might take long! (for buffering, etc)
        } catch (IOException e) {
            e.printStackTrace();
            // The track could not be loaded (offline, say): nothing plays, so say so and show play.
            Toast.makeText(this, "Dərs yüklənmədi", Toast.LENGTH_LONG).show();
            buttonPlayPause.setBackgroundResource(R.drawable.img_btn_play2);
            return;
        }

        // Cached for primarySeekBarProgressUpdater and onTouch, so it must be read only after a
        // successful prepare.
        mediaFileLengthInMilliseconds = mediaPlayer.getDuration(); // gets the song length in milliseconds from URL

        // Just after reset and prepare the player is not playing, so the start branch is the one
        // taken here.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            buttonPlayPause.setBackgroundResource(R.drawable.img_btn_pause);
        } else {
            mediaPlayer.pause();
            buttonPlayPause.setBackgroundResource(R.drawable.img_btn_play2);
        }

        // Starts the once-a-second refresh loop. The loop keeps re-posting only while the player
        // is playing.
        primarySeekBarProgressUpdater();
    }
    /**
     * Binds the playback controls and creates the player. Later listeners in onCreate use these
     * fields, so it must run before them.
     */
    private void initView() {
        backward = findViewById(R.id.backward);
        backward.setOnClickListener(this);
        forward = findViewById(R.id.forward);
        forward.setOnClickListener(this);
        buttonPlayPause = findViewById(R.id.playpausebutton);
        buttonPlayPause.setOnClickListener(this);

        seekBarProgress = findViewById(R.id.seek_bar);
        // A max of 99 gives values 0–99, which matches the integer percent set in
        // primarySeekBarProgressUpdater and read back in onTouch.
        seekBarProgress.setMax(99); // It means 100% .0-99
        // A touch listener is used rather than a change listener, so seeking happens on touch
        // events and reads the bar's progress at that moment.
        seekBarProgress.setOnTouchListener(this);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnBufferingUpdateListener(this);
        // Completion only restores the play icon. The refresh loop stops on its own because
        // isPlaying turns false.
        mediaPlayer.setOnCompletionListener(this);

        songCurrentDurationLabel = findViewById(R.id.songCurrentDurationLabel);
        songTotalDurationLabel = findViewById(R.id.songTotalDurationLabel);

    }
    /**
     * Method which updates the SeekBar primary progress by current song playing position
     */
    private void primarySeekBarProgressUpdater() {
        // Formats the current position as h:mm:ss. For 3,725,000 ms: hours = 1, minutes = 62 % 60
        // = 2, seconds = 3725 % 60 = 5, so the label shows "1:02:05".
        songCurrentDurationLabel.setText(String.format("%d:%02d:%02d",

                TimeUnit.MILLISECONDS.toHours(mediaPlayer.getCurrentPosition()),
                TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.getCurrentPosition()) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.getCurrentPosition()) % TimeUnit.MINUTES.toSeconds(1)));
        // The float division keeps the fraction before scaling. For position 30,000 of 120,000:
        // 0.25 × 100 = 25, then the cast truncates any remainder.
        seekBarProgress.
                setProgress((int) (((float) mediaPlayer.getCurrentPosition() / mediaFileLengthInMilliseconds) * 100)); // This math construction give a percentage of "was playing"/"song length"
        // The method re-posts itself only while the player is playing. After a pause or completion
        // the loop ends until the next start calls it again.
        if (mediaPlayer.isPlaying()) {
            Runnable refresh = new Runnable() {
                public void run() {
                    primarySeekBarProgressUpdater();
                }
            };
            // One-second period between label and bar updates.
            handler.postDelayed(refresh, 1000); // this is delay
        }
    }

    // Hereby method which will listen all our click events

    public void onClick(View v) {
        // The catch takes any Exception, not only IOException, so a refused prepare in the
        // player's current state does not stop the toggle below from running.
        if (v.getId() == R.id.playpausebutton) {
            /** ImageButton onClick event handler. Method which start/pause mediaplayer playing */

            try {
                mediaPlayer.prepare(); // might take long! (for buffering, etc)
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Re-read after the prepare attempt so the seek math uses the current source's length.
            mediaFileLengthInMilliseconds = mediaPlayer.getDuration(); // gets the song length in milliseconds from URL

            // The same toggle as in player(): a paused or stopped player starts and shows the
            // pause icon, and a playing one pauses and shows the play icon.
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                buttonPlayPause.setBackgroundResource(R.drawable.img_btn_pause);
            } else {
                mediaPlayer.pause();
                buttonPlayPause.setBackgroundResource(R.drawable.img_btn_play2);
            }

            primarySeekBarProgressUpdater();
        }
    }

    /**
     * Maps the bar's percent back to milliseconds. Duration 180,000 gives 180,000 / 100 = 1,800,
     * and progress 50 gives 90,000 ms. The seek is skipped when not playing, and returning false
     * lets the SeekBar still handle the touch and move its thumb.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.seek_bar) {
            /** Seekbar onTouch event handler. Method which seeks MediaPlayer to seekBar primary progress position */
            if (mediaPlayer.isPlaying()) {
                SeekBar sb = (SeekBar) v;
                int playPositionInMillisecconds = (mediaFileLengthInMilliseconds / 100) * sb.getProgress();
                mediaPlayer.seekTo(playPositionInMillisecconds);
            }
        }
        return false;
    }

    /**
     * Only the icon changes here. Position and duration stay as they were, so play/pause starts
     * from the player's current state.
     */
    public void onCompletion(MediaPlayer mp) {
        /** MediaPlayer onCompletion event handler. Method which calls then song playing is complete*/
        buttonPlayPause.setBackgroundResource(R.drawable.img_btn_play2);
    }

    /**
     * The player reports how much of the stream is buffered as 0–100. It is shown as the bar's
     * secondary progress on the same 0–99 scale.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        /** Method which updates the SeekBar secondary progress by current song loading from URL position*/
        seekBarProgress.setSecondaryProgress(percent);
    }


    /**
     * Order matters. Layout and toolbar come first, then the drawer toggle and the ad, then
     * initView, and only then the listeners that read backward, forward and mediaPlayer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.secondactivity);

        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        // The toolbar stays but its title text is hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        DrawerLayout drawer = findViewById(R.id.drawer_layout2);

        // Links the toolbar's drawer icon to the drawer. syncState sets the icon to match whether
        // the drawer is open at creation.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();


        //Admob Banner

        AdView mAdView = findViewById(R.id.adView2);

        // Builds a standard ad request for the banner. The request agent string only tags the
        // request's origin.
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        // Must come before the share, seek and prepared listeners below, because it creates the
        // views and the player they use.
        initView();
        // Shares whatever sharebody holds at the moment of the click, not at the time this
        // listener is set.
        sharebutton = findViewById(R.id.shareurl);
        sharebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A plain-text ACTION_SEND wrapped in a chooser, so the user picks the receiving
                // app every time.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, sharebody);
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, "Paylaş"));
            }
        });

        // Replaces the activity-level listener set in initView. At 15,000 ms, 15,000 − 20,000 is
        // below zero, so the seek clamps to 0.
        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //get current song position
                int currentPosition = mediaPlayer.getCurrentPosition();
                // check if seekbackward time is greater than 0 sec
                if(currentPosition - seekBackwardTime >= 0){
                    // backward song
                    mediaPlayer.seekTo(currentPosition - seekBackwardTime);
                }else{
                    // backward to starting position
                    mediaPlayer.seekTo(0);
                }

            }
        });

        // fast forward button click event
        forward.setOnClickListener(new View.OnClickListener() {
            // Clamps at the track's end. With duration 100,000 and position 90,000, 110,000 is
            // past the end, so the seek goes to 100,000.
            @Override
            public void onClick(View v) {

                // get current song position
                int currentPosition = mediaPlayer.getCurrentPosition();
                // check if seekForward time is lesser than song duration
                if(currentPosition + seekForwardTime <= mediaPlayer.getDuration()){
                    // forward song
                    mediaPlayer.seekTo(currentPosition + seekForwardTime);
                }else{
                    // forward to end position
                    mediaPlayer.seekTo(mediaPlayer.getDuration());
                }

            }
        });
        // Sets the total-duration label each time the player reports a prepared source.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
          {
              @Override
              public void onPrepared(MediaPlayer mp) {
                  // Splits whole seconds into h:m:s. For 3,725,000 ms: 3,725 s gives hours 1,
                  // minutes 62 − 60 = 2, and seconds 3,725 − 3,600 − 120 = 5, which shows
                  // "1:02:05".
                  int millisecondsTime = mp.getDuration();
                  int hours = (millisecondsTime / 1000) / 3600;
                  int minutes = ((millisecondsTime / 1000) / 60) - hours * 60;
                  int seconds = (millisecondsTime / 1000) - (hours * 3600) - (minutes * 60);
                  String totalDuration = String.format("%d:%02d:%02d", hours, minutes, seconds);
                  songTotalDurationLabel.setText(totalDuration);
              }
          });

        // Fills the header list and child map that the adapter constructor below reads.
        prepareLists();
        mExpandableListView = findViewById(R.id.expanded_menu_navigation2);
        //expandable list view

        mExpandableListAdapter = new ExpandableListAdapter(this, mListDataHeader, mListDataChild);
        // setting list adapter
        mExpandableListView.setAdapter(mExpandableListAdapter);

        // Each branch for groups 0 and 1 whitens the previous row and greys the tapped one. It
        // then plays the track's URL, stores it for sharing and closes the drawer. The position
        // pairs must stay in step with the order of titles added in prepareLists.
        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // Group 0, child 0 is the first title in the first header's list.
                if(groupPosition == 0 && childPosition == 0){
                    //child click

                    if (menuItem != null) {
                        menuItem.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                    menuItem = v;
                    menuItem.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    // menu item click backgound
                  String var = "https://ia601507.us.archive.org/29/items/ibretamizrevayetler/zalim%20padshaha%20ders%20veren%20ushaq.mp3";
                  // player() blocks until the source is prepared, or returns early if loading
                  // fails. sharebody is assigned after it returns in either case.
                  player(var);
                  sharebody = var;

                    // Closes the drawer after playback has already started, so the drawer stays
                    // open while the track loads.
                    closeMenuDrawer();

                }
                else if(groupPosition == 0 && childPosition == 1){
                    if (menuItem != null) {
                        menuItem.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                    menuItem = v;
                    menuItem.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    // menu item click backgound
                   String var = "https://ia601507.us.archive.org/29/items/ibretamizrevayetler/musa%20(aleyhisselam)%20ile%20xidirin%20(aleyhisselam)%20ehvalati.mp3";
                    player(var);
                   sharebody = var;

                    closeMenuDrawer();

                }
                else if(groupPosition == 0 && childPosition == 2){
                    if (menuItem != null) {
                        menuItem.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                    menuItem = v;
                    menuItem.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    // menu item click backgound
                    String var = "https://ia601507.us.archive.org/29/items/ibretamizrevayetler/beshikde%20danishmish%20korpeler.mp3";
                    player(var);
                    sharebody = var;

                    closeMenuDrawer();

                }
                else if(groupPosition == 0 && childPosition == 3){
                    if (menuItem != null) {
                        menuItem.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                    menuItem = v;
                    menuItem.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    // menu item click backgound
                    final String var = "https://ia601507.us.archive.org/29/items/ibretamizrevayetler/cessasenin%20hekayesi.mp3";
                    player(var);
                    sharebody = var;

                    closeMenuDrawer();

                }
                else if(groupPosition == 0 && childPosition == 4){
                    if (menuItem != null) {
                        menuItem.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                    menuItem = v;
                    menuItem.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    // menu item click backgound
                    String var = "https://ia601507.us.archive.org/29/items/ibretamizrevayetler/zulqarneynin%20ehvalati.mp3";
                    player(var);
                    sharebody = var;

                    closeMenuDrawer();

                }else if(groupPosition == 0 && childPosition == 5){
                    if (menuItem != null) {
                        menuItem.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                    menuItem = v;
                    menuItem.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    // menu item click backgound
                    String var = "https://ia601507.us.archive.org/29/items/ibretamizrevayetler/odun%20pracasinin%20icine%20qoyulmush%20emanet.mp3";
                    player(var);
                    sharebody = var;

                    closeMenuDrawer();

                }else if(groupPosition == 0 && childPosition == 6){
                    if (menuItem != null) {
                        menuItem.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                    menuItem = v;
                    menuItem.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    // menu item click backgound
                    String var = "https://ia601507.us.archive.org/29/items/ibretamizrevayetler/magarada%20dua%20eden%20uc%20kishinin%20ehvalati.mp3";
                    player(var);
                    sharebody = var;

                    closeMenuDrawer();

                }else if(groupPosition == 0 && childPosition == 7){
                    if (menuItem != null) {
                        menuItem.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                    menuItem = v;
                    menuItem.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    // menu item click backgound
                    String var = "https://ia601507.us.archive.org/29/items/ibretamizrevayetler/s%C4%B1naga%20cekilmis%20uc%20kisi.mp3";
                    player(var);
                    sharebody = var;

                    closeMenuDrawer();

                }else if(groupPosition == 0 && childPosition == 8){
                    if (menuItem != null) {
                        menuItem.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                    menuItem = v;
                    menuItem.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    // menu item click backgound
                    String var = "https://ia601507.us.archive.org/29/items/ibretamizrevayetler/buluddan%20gelen%20ses.mp3";
                    player(var);
                    sharebody = var;

                    closeMenuDrawer();

                }else if(groupPosition == 0 && childPosition == 9){
                    if (menuItem != null) {
                        menuItem.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                    menuItem = v;
                    menuItem.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    // menu item click backgound
                    String var = "https://ia601507.us.archive.org/29/items/ibretamizrevayetler/qoyundaki%20bereket.mp3";
                    player(var);
                    sharebody = var;

                    closeMenuDrawer();

                }else if(groupPosition == 0 && childPosition == 10){
                    if (menuItem != null) {
                        menuItem.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                    menuItem = v;
                    menuItem.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    // menu item click backgound
                    String var = "https://ia601507.us.archive.org/29/items/ibretamizrevayetler/tovbe%20diyari.mp3";
                    player(var);
                    sharebody = var;

                    closeMenuDrawer();

                }else if(groupPosition == 0 && childPosition == 11){
                    if (menuItem != null) {
                        menuItem.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                    menuItem = v;
                    menuItem.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    // menu item click backgound
                    String var = "https://ia601507.us.archive.org/29/items/ibretamizrevayetler/ademin%20(ona%20Allahin%20salami%20olsun)%20yaradilisi.mp3";
                    player(var);
                    sharebody = var;

                    closeMenuDrawer();

                }







                else if(groupPosition == 1 && childPosition == 0){
                    // Group 1 follows the same pattern as group 0, with URLs listed in the order
                    // of the second header's titles.
                    if (menuItem != null) {
                        menuItem.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                    menuItem = v;
                    menuItem.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    // menu item click backgound
                    String var = "https://ia601509.us.archive.org/16/items/muxtelifdersler/qurani%20oxuyub%20aglayanlar.mp3";
                    player(var);
                    sharebody = var;

                    closeMenuDrawer();

                }
                else if(groupPosition == 1 && childPosition == 1){
                    if (menuItem != null) {
                        menuItem.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                    menuItem = v;
                    menuItem.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    // menu item click backgound
                    String var = "https://ia601509.us.archive.org/16/items/muxtelifdersler/ehmed%20ibn%20henbel.mp3";
                    player(var);
                    sharebody = var;

                    closeMenuDrawer();

                }
                else if(groupPosition == 1 && childPosition == 2){
                    if (menuItem != null) {
                        menuItem.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                    menuItem = v;
                    menuItem.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    // menu item click backgound
                    String var = "https://ia601509.us.archive.org/16/items/muxtelifdersler/yehya%20ibn%20mein.mp3";
                    player(var);
                    sharebody = var;

                    closeMenuDrawer();

                }else if(groupPosition == 1 && childPosition == 3){
                    if (menuItem != null) {
                        menuItem.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                    menuItem = v;
                    menuItem.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    // menu item click backgound
                    String var = "https://ia601509.us.archive.org/16/items/muxtelifdersler/hamimiz%20nezaret%20altindayiq.mp3";
                    player(var);
                    sharebody = var;

                    closeMenuDrawer();

                }else if(groupPosition == 1 && childPosition == 4){
                    if (menuItem != null) {
                        menuItem.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                    menuItem = v;
                    menuItem.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    // menu item click backgound
                    String var = "https://ia601509.us.archive.org/16/items/muxtelifdersler/imani%20tezelemeyin%2010%20yolu.mp3";
                    player(var);
                    sharebody = var;

                    closeMenuDrawer();

                }
                else if(groupPosition == 2 && childPosition == 0){
                    // The single child of the third group plays nothing. It opens the other screen
                    // instead.
                    if (menuItem != null) {
                        menuItem.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                    menuItem = v;
                    menuItem.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    Intent intent = new Intent(SecondActivity.this, YoutubeActivity.class);
                    startActivity(intent);
                    finish();
                    // reset() runs after finish(), which only schedules the close, so the player
                    // is still valid here and audio stops right away.
                    mediaPlayer.reset();

                    closeMenuDrawer();

                }




                // Returning false leaves the click unconsumed, so the list's default click
                // handling also runs.
                return false;
            }
        });

        // Returning false keeps the default expand and collapse behaviour when a header is tapped.
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                        long id) {
                return false;
            }
        });

            }



    /**
     * The first back press closes an open drawer. Otherwise it goes to MainActivity and ends this
     * screen.
     */
    @Override
    public void onBackPressed()
    {
        DrawerLayout drawer = findViewById(R.id.drawer_layout2);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            // reset() clears the source and stops playback; onDestroy() releases the player.
            mediaPlayer.reset();
        }
    }

    @Override
    protected void onDestroy() {
        // The pending refresh would call the released player, so it goes first.
        handler.removeCallbacksAndMessages(null);
        // After release the player cannot be used again. The handler is cleared first, so no
        // refresh reaches it.
        mediaPlayer.release();
        super.onDestroy();
    }

  /**
   * Returning true makes the inflated menu show in the action bar.
   */
  @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu2, menu);
        return true;
    }

    /**
     * Both handled items start another screen, finish this one and reset the player so audio
     * stops. Any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.backbutton)
        {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            mediaPlayer.reset();
            return true;

        }   if (item.getItemId() == R.id.youtubebutton)
        {
            Intent intent = new Intent(this, YoutubeActivity.class);
            startActivity(intent);
            finish();
            mediaPlayer.reset();
            return true;
        }

        else return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up the drawer each time rather than keeping a field. closeDrawers shuts every open
     * drawer, not only the start one.
     */
    private void closeMenuDrawer()
    {
        DrawerLayout drawer = findViewById(R.id.drawer_layout2);
        drawer.closeDrawers();
    }

    /*
     * Preparing the list data
     */

    private void prepareLists() {
        // Builds the menu data. Titles are added in the same order as the child-click branches
        // test positions, for example the fourth title in the first list is childPosition 3 of
        // group 0. The third header's list has one entry, whose click opens another screen.
        mListDataChild = new HashMap<String, List<String>>();
        mListDataHeader = new ArrayList<String>();

        mListDataHeader.add("İbrətamiz rəvayətlər");
        mListDataHeader.add("Müxtəlif Dərslər");
        mListDataHeader.add("Youtube Dərsləri");

        final List<String> sibret = new ArrayList<String>();
        sibret.add("1 – Zalım padşaha dərs verən uşaq");
        sibret.add("2 – Musa (ona Allahın salamı olsun) ilə Xıdırın (ona Allahın salamı olsun) əhvalatı");
        sibret.add("3 – Beşikdə danışmış körpələr");
        sibret.add("4 – Cəssasənin hekayəsi");
        sibret.add("5 – Zülqərneynin əhvalatı");
        sibret.add("6 – Odun parçasının içinə qoyulmuş əmanət");
        sibret.add("7 – Mağarada dua edən üç kişinin əhvalatı");
        sibret.add("8 – Sınağa çəkilmiş üç kişi");
        sibret.add("9 – Buluddan gələn səs");
        sibret.add("10 – Qoyundakı bərəkət");
        sibret.add("11 – Tövbə diyarı");
        sibret.add("12 - Adəmin (ona Allahın salamı olsun) yaradılışı");

        final List<String> smuxtelif = new ArrayList<String>();
        smuxtelif.add("1 – Quranı oxuyub ağlayanlar");
        smuxtelif.add("2 – Əhməd ibn Hənbəl");
        smuxtelif.add("3 – Yəhya ibn Məin");
        smuxtelif.add("4 – Hamımız nəzarət altındayıq");
        smuxtelif.add("5 – İmanı təzələməyin 10 yolu");

        List<String> syoutube = new ArrayList<String>();
        syoutube.add("Youtube Dərsləri");

        // Children are keyed by the header strings just added, so the adapter finds them by
        // looking up each header title.
        mListDataChild.put(mListDataHeader.get(0), sibret); // Header, Child data
        mListDataChild.put(mListDataHeader.get(1), smuxtelif);
        mListDataChild.put(mListDataHeader.get(2), syoutube);
    }
}
