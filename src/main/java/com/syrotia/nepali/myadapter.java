/*
 * Fills a category list whose rows pair the title at index i with the picture at the same index.
 * Each row slides in with a 500 ms animation as it is built.
 */
package com.syrotia.nepali;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class myadapter extends BaseAdapter {
    Context mainActivity;
    String[] array;
    int lastposition = -1;
    /**
     * Indexed alongside array, so it needs at least as many entries as array has titles.
     */
    int[] pic;

    public myadapter(Context mainActivity, String[] array, int[] pic) {
        this.mainActivity = mainActivity;
        this.array = array;
        this.pic = pic;

    }

    @Override
    public int getCount() {
        return array.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, so callers get the index, not the title.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view1 = layoutInflater.inflate(R.layout.title, viewGroup, false);
        ImageView imageView = view1.findViewById(R.id.imageView);
        TextView textView = view1.findViewById(R.id.textView);

        imageView.setBackgroundResource(pic[i]);
        textView.setText(array[i]);
        Animation animation=AnimationUtils.loadAnimation(mainActivity,R.anim.up_from_bottom);
        // Overrides the duration set in the animation resource.
        animation.setDuration(500);
        view1.startAnimation(animation);
        return view1;
    }
}
