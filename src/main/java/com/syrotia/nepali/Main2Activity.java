/*
 * Shows the quotes of one category as a list and opens the tapped quote in Main3Activity. onCreate
 * reads the category index passed as the "position" extra. It uses that index to pick both the
 * toolbar title from R.array.titles and the quote array from a chain of index checks, then hands
 * that array to myadapter2. A row tap forwards the row index, the category title and the whole
 * quote array, so Main3Activity can page through the same list starting at the tapped quote. left
 * returns to MainActivity and closes this screen.
 */
package com.syrotia.nepali;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

public class Main2Activity extends AppCompatActivity {

    Intent intent;
    Toolbar toolbar;
    ListView listView;
    ImageView imageView;
    // The category pictures, in the order of R.array.titles; MainActivity lists them.
    static int[] pic = {
            R.drawable.pic1,
            R.drawable.pic2,
            R.drawable.pic3,
            R.drawable.pic4,
            R.drawable.pic5,
            R.drawable.pic6,
            R.drawable.pic7,
            R.drawable.pic8,
            R.drawable.pic9,
            R.drawable.pic10,
            R.drawable.pic11,
            R.drawable.pic12,
            R.drawable.pic13,
            R.drawable.pic14
    };
    String title[];
    String names[];
    int photo;
    int position;
    String cat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        Bundle extras = getIntent().getExtras();
        // Category index chosen on the previous screen; it indexes R.array.titles below, so it
        // must be below that array's length.
        position = extras.getInt("position");
        title = getResources().getStringArray(R.array.titles);
        toolbar = findViewById(R.id.tool1);
        setSupportActionBar(toolbar);
        listView = findViewById(R.id.listview1);

        // cat keeps the title for the click handler, which sends it on as the "title" extra.
        cat = title[position];
        Log.d("cat", cat);
        setTitle(cat);
        // Each index from 0 to 13 selects its own quote array, matching the 14 entries of pic; for
        // example, position 2 loads R.array.Life.
        if (position == 0) {
            names = getResources().getStringArray(R.array.love);
        }

        if (position == 1) {
            names = getResources().getStringArray(R.array.Inspiration);
        }

        if (position == 2) {
            names = getResources().getStringArray(R.array.Life);
        }

        if (position == 3) {
            names = getResources().getStringArray(R.array.Friendship);
        }

        if (position == 4) {
            names = getResources().getStringArray(R.array.Miss);
        }
        if (position == 5) {
            names = getResources().getStringArray(R.array.Funny);
        }
        if (position == 6) {
            names = getResources().getStringArray(R.array.romantic);
        }
        if (position == 7) {
            names = getResources().getStringArray(R.array.birthday);
        }
        if (position == 8) {
            names = getResources().getStringArray(R.array.couple);
        }
        if (position == 9) {
            names = getResources().getStringArray(R.array.holi);
        }
        if (position == 10) {
            names = getResources().getStringArray(R.array.sad);
        }
        if (position == 11) {
            names = getResources().getStringArray(R.array.valentine);
        }
        if (position == 12) {
            names = getResources().getStringArray(R.array.morning);
        }
        if (position == 13) {
            names = getResources().getStringArray(R.array.mothers);
        }
        // The adapter keeps this names array, so the list rows and the array sent on a tap are the
        // same.
        myadapter2 myadapter = new myadapter2(this, names, photo);
        listView.setAdapter(myadapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                intent = new Intent(Main2Activity.this, Main3Activity.class);
                // index is the row's place in names, and Main3Activity opens on that page first.
                intent.putExtra("position", index);
                intent.putExtra("title", cat);
                intent.putExtra("array", names);
                Log.d("position", String.valueOf(index));
                Log.d("title", String.valueOf(title));
                Log.d("names", String.valueOf(names));
                startActivity(intent);
            }
        });
    }


    /**
     * Opens a new MainActivity and finishes this one, which removes this list from the back stack.
     */
    public void left(View view) {
        startActivity(new Intent(Main2Activity.this, MainActivity.class));
        finish();
    }
}
