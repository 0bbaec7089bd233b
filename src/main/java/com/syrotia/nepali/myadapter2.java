/*
 * Builds the rows of a category's quote list, showing each quote as a short preview that zooms in
 * as the row is built.
 */
package com.syrotia.nepali;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class myadapter2 extends BaseAdapter {
    Main2Activity main2Activity;
    String[] names;
    int photo;

    public myadapter2(Main2Activity main2Activity, String[] names, int photo) {
        this.main2Activity = main2Activity;
        this.names = names;
        this.photo = photo;
    }

    @Override
    public int getCount() {
        // Row count follows names, so names must not be null when the list draws.
        return names.length;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LayoutInflater layoutInflater = (LayoutInflater) main2Activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view1 = layoutInflater.inflate(R.layout.title2, viewGroup, false);
        TextView textView = view1.findViewById(R.id.t2);
        // Quotes longer than 35 characters show their first 35 plus "..."; for example, a
        // 50-character quote becomes 38 characters. Shorter quotes appear whole.
        if (names[i].length() > 35) {
            textView.setText(names[i].substring(0, 35) + "...");
        } else {
            textView.setText(names[i]);
        }
        Animation animation=AnimationUtils.loadAnimation(main2Activity,R.anim.zoom_in_animation);
        // Each row's animation runs for 500 ms, whatever the resource sets.
        animation.setDuration(500);
        view1.startAnimation(animation);
        return view1;
    }
}
