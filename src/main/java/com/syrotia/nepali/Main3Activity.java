/*
 * Shows one category's quotes as swipeable pages and lets the user copy or share the quote on the
 * current page. onCreate reads the start index, the quote array and the category title from the
 * intent, sets them on a ViewPager backed by myadapter3, and starts loading an interstitial ad.
 * Each of the two buttons runs its action, plays a short asset sound and bounces an icon, then
 * shows the ad if one has loaded. Closing the ad requests the next one. The sound players made
 * here, plus the one held by the adapter, are released in onDestroy.
 */
package com.syrotia.nepali;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Main3Activity extends AppCompatActivity {

    int position;
    String[] array;
    String title;
    ImageView left, right, copy, share;
    LinearLayout ll;
    Toolbar toolbar;
    ViewPager viewPager;
    /**
     * Index of the page on screen when copy or share last ran; both methods read it fresh from
     * viewPager.
     */
    int currentIndex;
    View decorView;
    int reserved = 0;
    int pageCount = 0;
    int b;
    MediaPlayer mediaPlayer, mediaPlayer1, beep3Player, beep4Player, beep5Player;
    /**
     * When this is 1, the music methods start playback at seekPosition instead of at the
     * beginning.
     */
    int resumeFromSeek = 0;
    ImageView imageView;
    TextView text1, text2;
    int seekPosition;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");


        // Loading starts at once so an ad may be ready by the first button tap; until then the
        // taps only log.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Each player is created here so the music methods and onDestroy can call it without a
        // null check.
        mediaPlayer = new MediaPlayer();
        mediaPlayer1 = new MediaPlayer();
        beep3Player = new MediaPlayer();
        beep4Player = new MediaPlayer();
        beep5Player = new MediaPlayer();

        decorView = getWindow().getDecorView();
        Bundle extras = getIntent().getExtras();
        position = extras.getInt("position");
        // This is the same array that Main2Activity listed; the start page, copy and share all
        // index into it.
        array = extras.getStringArray("array");
        title = extras.getString("title");
        setTitle(title);
        viewPager = findViewById(R.id.page1);
        left = findViewById(R.id.left);
        right = findViewById(R.id.right);
        copy = findViewById(R.id.copy);
        share = findViewById(R.id.share);
        ll = findViewById(R.id.ll);
        toolbar = findViewById(R.id.tool2);
        setSupportActionBar(toolbar);
        setTitle("ગુજરાતી સ્ટેટ્સ");
        // Runs after setSupportActionBar so the toolbar shows it; this last call leaves the
        // category name as the title, replacing the fixed text set just above.
        setTitle(title);
        myadapter3 myadapter3 = new myadapter3(this, array);
        viewPager.setAdapter(myadapter3);
        // Opens on the quote that was tapped in the list; for example, extra position 3 shows
        // array[3] first.
        viewPager.setCurrentItem(position);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button copies the current page's quote, plays beep4 and bounces the copy
                // icon rather than itself.
                copyfun();
                music4();
                Animation myAnim = AnimationUtils.loadAnimation(Main3Activity.this, R.anim.bounce);
                copy.startAnimation(myAnim);
                Toast.makeText(Main3Activity.this, "Text Copied..", Toast.LENGTH_SHORT).show();



                // The ad is shown only if loading has finished; otherwise this tap skips it.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

            }
        });

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests a new ad after each close so a later tap can show one.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());


            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button shares the current quote, plays beep3 and bounces the share icon.
                sharefun();
                music3();
                Animation myAnim = AnimationUtils.loadAnimation(Main3Activity.this, R.anim.bounce);
                share.startAnimation(myAnim);


                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });

        // setAdListener keeps only the latest listener; this one does the same reload as the one
        // set above.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
        mediaPlayer1.release();
        beep3Player.release();
        beep4Player.release();
        beep5Player.release();
        // The adapter owns beep2Player, which is created on the first page tap, so it is null if
        // no page was tapped.
        myadapter3 adapter = (myadapter3) viewPager.getAdapter();
        if (adapter.beep2Player != null) {
            adapter.beep2Player.release();
        }
    }

    public void sharefun() {
        // Shares the quote on the visible page, with a fixed character put before it; for example,
        // page 4 sends array[4]. The chooser lets the user pick the target app each time.
        currentIndex = viewPager.getCurrentItem();
        String text = array[currentIndex];
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "\uD83D\uDC49" + text);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
        startActivity(Intent.createChooser(intent, "Share using"));
    }

    public void copyfun() {
        // Puts the visible page's quote on the clipboard as plain text, replacing whatever it
        // held.
        currentIndex = viewPager.getCurrentItem();
        String text = array[currentIndex];
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("hello", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Handler of the toolbar's back control: returns to the category's quote list below.
     */
    public void back(View view) {
        finish();
    }

    public void music3() {
        // Builds the player from beep3.mp3 in the app assets, using the descriptor's offset and
        // length because the asset lies inside the package file.
        try {
            // A player already playing is stopped, released and replaced, and one that has played
            // is reset, before new data is set.
            if (beep3Player.isPlaying()) {
                beep3Player.stop();
                beep3Player.release();
                beep3Player = new MediaPlayer();
            }
            beep3Player.reset();
            AssetFileDescriptor descriptor = getAssets().openFd("beep3.mp3");
            beep3Player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());

            descriptor.close();
            // prepare runs synchronously, so start below can follow directly.
            beep3Player.prepare();
            beep3Player.setVolume(1f, 1f);
            beep3Player.setLooping(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With resumeFromSeek at 1 playback starts at seekPosition; otherwise it starts from the
        // beginning.
        if (resumeFromSeek == 1) {
            beep3Player.seekTo(seekPosition);
            beep3Player.start();
        } else {
            beep3Player.start();
        }
    }

    /**
     * Same steps as music3 with beep4.mp3; the copy button calls it.
     */
    public void music4() {
        try {
            if (beep4Player.isPlaying()) {
                beep4Player.stop();
                beep4Player.release();
                beep4Player = new MediaPlayer();
            }
            beep4Player.reset();
            AssetFileDescriptor descriptor = getAssets().openFd("beep4.mp3");
            beep4Player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());

            descriptor.close();
            beep4Player.prepare();
            beep4Player.setVolume(1f, 1f);
            beep4Player.setLooping(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (resumeFromSeek == 1) {
            beep4Player.seekTo(seekPosition);
            beep4Player.start();
        } else {
            beep4Player.start();
        }
    }

    /**
     * Same steps as music3 with beep5.mp3 and its own player.
     */
    public void music5() {
        try {
            if (beep5Player.isPlaying()) {
                beep5Player.stop();
                beep5Player.release();
                beep5Player = new MediaPlayer();
            }
            beep5Player.reset();
            AssetFileDescriptor descriptor = getAssets().openFd("beep5.mp3");
            beep5Player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());

            descriptor.close();
            beep5Player.prepare();
            beep5Player.setVolume(1f, 1f);
            beep5Player.setLooping(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (resumeFromSeek == 1) {
            beep5Player.seekTo(seekPosition);
            beep5Player.start();
        } else {
            beep5Player.start();
        }
    }
}
