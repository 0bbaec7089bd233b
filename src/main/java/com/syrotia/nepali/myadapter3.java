/*
 * Supplies the quote pages for Main3Activity's ViewPager, one inflated page per quote, each
 * showing its text over a gradient background. Tapping a page plays a short sound through
 * beep2Player and moves the shared background index one step, wrapping after the last drawable.
 * Because the index is static, pages built later start from whatever background the last tap left.
 */
package com.syrotia.nepali;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class myadapter3 extends PagerAdapter {
    String[] array;
    Main3Activity main3Activity;
    // Shared by all adapter instances so the background keeps cycling across pages
    static int backgroundIndex;
    /**
     * Created on the first page tap and replaced on each later one; Main3Activity releases the
     * last one in onDestroy.
     */
    MediaPlayer beep2Player;
    int resumeFromSeek = 0;
    int seekPosition;
    /**
     * Background cycle; its length, 11, is the wrap point for backgroundIndex.
     */
    int back[] = {
            R.drawable.page2,
            R.drawable.grad_1,
            R.drawable.grad_2,
            R.drawable.grad_3,
            R.drawable.grad_4,
            R.drawable.grad_5,
            R.drawable.grad_6,
            R.drawable.grad_7,
            R.drawable.grad_8,
            R.drawable.grad_9,
            R.drawable.grad_10
    };

    public myadapter3(Main3Activity main3Activity, String[] array) {
        this.main3Activity = main3Activity;
        this.array = array;
    }

    @Override
    public int getCount() {
        return array.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as its key, so an identity check is the
        // match.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) main3Activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.output, container, false);
        LinearLayout linearLayout = view.findViewById(R.id.linearoutput);
        TextView textView = view.findViewById(R.id.tt1);
        textView.setText(array[position]);
        // Keeps the shared index inside back before it is read.
        if (backgroundIndex == back.length) {
            backgroundIndex = 0;
        }
        linearLayout.setBackgroundResource(back[backgroundIndex]);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                music2();
                // Advances by one and wraps, so 10 goes to 11 and then back to 0, which shows
                // page2. Only the tapped page changes now; other pages keep theirs until they are
                // rebuilt.
                backgroundIndex = backgroundIndex + 1;
                if (backgroundIndex == back.length) {
                    backgroundIndex = 0;
                }
                linearLayout.setBackgroundResource(back[backgroundIndex]);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detaches a page the pager no longer keeps; instantiateItem builds it again if the user
        // swipes back.
        container.removeView((View) object);
    }

    public void music2() {
        // The previous tap's player is released and a fresh one created on each call, so the
        // isPlaying check below is always false.
        if (beep2Player != null) {
            beep2Player.release();
        }
        beep2Player = new MediaPlayer();
        try {
            if (beep2Player.isPlaying()) {
                beep2Player.stop();
                beep2Player.release();
                beep2Player = new MediaPlayer();
            }
            // Reads beep2.mp3 from the activity's assets, using its offset and length within the
            // package.
            AssetFileDescriptor descriptor = main3Activity.getAssets().openFd("beep2.mp3");
            beep2Player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            beep2Player.prepare();
            beep2Player.setVolume(1f, 1f);
            beep2Player.setLooping(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts at seekPosition only when resumeFromSeek is 1.
        if (resumeFromSeek == 1) {
            beep2Player.seekTo(seekPosition);
            beep2Player.start();
        } else {
            beep2Player.start();
        }

    }
}
