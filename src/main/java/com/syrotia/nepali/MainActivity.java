package com.syrotia.nepali;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Lists the quote categories, each with its picture, and opens the tapped one in Main2Activity.
 */
public class MainActivity extends AppCompatActivity {

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listView = findViewById(R.id.listview);
        // Titles and Main2Activity.pic are paired by index, so row i shows titles[i] with the i-th
        // picture. Both must list the categories in the same order.
        listView.setAdapter(new myadapter(this, getResources().getStringArray(R.array.titles), Main2Activity.pic));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                // Main2Activity reads "position" as the index into R.array.titles.
                Intent intent = new Intent(MainActivity.this, Main2Activity.class);
                intent.putExtra("position", index);
                startActivity(intent);
            }
        });
    }
}
