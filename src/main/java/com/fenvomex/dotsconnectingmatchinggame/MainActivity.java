/*
 * Runs the game's single activity: on create it loads saved progress from preferences into static
 * fields, then sets up the full-screen window, the Gameplay view, shared paint and typeface, and
 * banner and interstitial ads. Pause and resume stop and start Gameplay and flip isPausePress.
 * Destroy and exit both write progress back through saveState. Menu and Gameplay read the static
 * levels and star arrays. The back key moves between Gameplay's page flags, and the volume keys
 * drive the music stream.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager.LayoutParams;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

    /**
     * Its startup and shutdown follow onResume and onPause, and onDestroy calls its cleanUp.
     */
    Gameplay anim;
    /**
     * Star counts for each mode, 60 slots indexed from 0, filled by getState and written back by
     * saveState.
     */
    static int[] starArray = new int[60];
    static int[] starArraytime = new int[60];
    static int[] starArrayendless = new int[60];

    /**
     * Saved level reached in each mode; picking a mode in Menu raises Gameplay's level to these
     * when they are at least as high.
     */
    static int gameLevel;
    static int gameLeveltime;
    static int gameLevelendless;
    public static String RateUrl;
    public static Typeface levelCompletetext;
    public static AudioManager audio;
    public static Paint clear = new Paint();
    Threadss gthread;

    AdRequest adRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Runs before anything else so the saved levels and stars are in place before the view and
        // menu read them.
        getState();
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        setContentView(R.layout.activity_main);
        anim = new Gameplay(this, null);
        RateUrl = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        gthread = new Threadss();

        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON, LayoutParams.FLAG_KEEP_SCREEN_ON);

        clear.setAntiAlias(true);
        clear.setFilterBitmap(true);
        clear.setColor(Color.WHITE);

        levelCompletetext = Typeface.createFromAsset(getAssets(), "plantc.ttf");

        showBannerAds();
        initFullAds();

    }

    @Override
    protected void onPause() {
        super.onPause();
        anim.shutdown();
        isPausePress = true;

    }

    @Override
    protected void onResume() {
        super.onResume();
        anim.startup();
        isPausePress = false;
        // Relies on initFullAds in onCreate, which runs before onResume, having created
        // interstitial and adRequest.
        if(!interstitial.isLoaded()) {
            interstitial.loadAd(adRequest);
        }

    }

    /**
     * Values are stored as strings and parsed back; an absent key leaves the field at its default
     * of 0, and a stored value that is not an integer makes parseInt throw NumberFormatException.
     */
    public void getState(){

        // The same activity-scoped preferences that saveState writes, so the keys match.
        SharedPreferences mySharedPreferences = getPreferences(MODE_PRIVATE);

        if (mySharedPreferences.contains("currentLevel")){
            gameLevel = Integer.parseInt(mySharedPreferences.getString("currentLevel", null));
        }
        if (mySharedPreferences.contains("currentLeveltime")){
            gameLeveltime = Integer.parseInt(mySharedPreferences.getString("currentLeveltime", null));
        }
        if (mySharedPreferences.contains("currentLevelendless")){
            gameLevelendless = Integer.parseInt(mySharedPreferences.getString("currentLevelendless", null));
        }
        for (int i = 0; i <= 59; i++) {
            // Moves-mode keys are the bare index as a string, for example "7" for level 7; time
            // and endless keys add their mode, "7time" and "7endless".
            if (mySharedPreferences.contains("" + i)) {
                starArray[i] = Integer.parseInt(mySharedPreferences.getString("" + i, null));
            }
        }
        for (int i = 0; i <=59; i++) {
            if (mySharedPreferences.contains(i + "time")) {
                starArraytime[i] = Integer.parseInt(mySharedPreferences.getString(i + "time", null));
            }
        }
        for (int i = 0; i <= 59; i++) {
            if (mySharedPreferences.contains(i + "endless")) {
                starArrayendless[i] = Integer.parseInt(mySharedPreferences.getString(i + "endless", null));
            }
        }

    }
    /**
     * Saves whichever level is higher, the stored one or Gameplay's, and the stars of every level
     * up to it. If stored 5 and levelno 3, 5 is kept and stars 0 to 4 are written. The stored
     * level passes 60 after the last level is won, so no more than the 60 star entries are written.
     */
    public void saveState() {

        SharedPreferences mySharedPreferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        int level = Math.max(gameLevel, Gameplay.levelno);
        editor.putString("currentLevel", String.valueOf(level));
        // Writes one entry per level reached: level 3 gives keys "0" to "2". Every star loop stops
        // at the 60 entries: a level reached can be 61, endless levels run to 90.
        for (int i = 0; i < Math.min(level, starArray.length); i++) {
            editor.putString("" + i, String.valueOf(starArray[i]));
        }
        int leveltime = Math.max(gameLeveltime, Gameplay.levelnotime);
        editor.putString("currentLeveltime", String.valueOf(leveltime));
        for (int i = 0; i < Math.min(leveltime, starArraytime.length); i++) {
            editor.putString(i + "time", String.valueOf(starArraytime[i]));
        }
        int levelendless = Math.max(gameLevelendless, Gameplay.levelnoendless);
        editor.putString("currentLevelendless", String.valueOf(levelendless));
        for (int i = 0; i < Math.min(levelendless, starArrayendless.length); i++) {
            editor.putString(i + "endless", String.valueOf(starArrayendless[i]));
        }
        // commit writes synchronously, so the data is stored before exit's System.exit ends the
        // process.
        editor.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        saveState();
        if (anim != null) anim.cleanUp();
        anim = null;
        gthread = null;

    }

    /**
     * Set true in onPause and false in onResume.
     */
    static boolean isPausePress = false;


    /**
     * Progress is saved first because System.exit ends the process.
     */
    public void exit() {
        saveState();
        try {
            System.exit(0);
            this.finalize();

        } catch (Throwable e) {

        }
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue = true;

        // A repeat count of 0 handles only the first event of a held back key.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // On the home page the back key shows an ad and raises the flag for the Quit dialog;
            // on the level page it returns home.
            if (Gameplay.ishomepage) {
                displayInterstitial();
                Gameplay.isexitpage = true;
            } else if (Gameplay.isPageLevel) {
                Gameplay.isPageLevel = false;
                Gameplay.ishomepage = true;
            } else if(!Gameplay.islevelCompleted && !Gameplay.isLevelFailed){

                Gameplay.backbuttonpress = true;
                displayInterstitial();
            }
        }
        else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
        else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }else{
            // Every other key goes to the default handling and returns its result.
            returnValue = super.onKeyDown(keyCode, event);
        }
        return returnValue;
    }

    private void showBannerAds(){
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // A separate local request for the banner; the adRequest field is set in initFullAds.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Static so displayInterstitial can be called without the activity instance.
     */
    private static InterstitialAd interstitial;
    private void initFullAds(){
        interstitial = new InterstitialAd(MainActivity.this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Kept in a field so onResume can reload the interstitial after it has been shown.
        adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }
    /**
     * Shows nothing if no ad has finished loading yet.
     */
    public static void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
