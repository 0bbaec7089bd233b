/*
 * Splash screen that bounces its image, waits 1.5 seconds on a background thread, then opens
 * MainActivity.
 */
package com.syrotia.nepali;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class thread extends AppCompatActivity {
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thread);
        imageView=findViewById(R.id.imageView);
        setTitle("ગુજરાતી સ્ટેટ્સ");
        Animation animation=AnimationUtils.loadAnimation(this,R.anim.bounce);
        imageView.startAnimation(animation);
        new Thread(new Runnable() {
            @Override
            public void run() {
            try {
                // The splash stays for 1500 ms before the switch; an interruption skips the switch
                // and only prints the stack trace.
                Thread.sleep(1500);
                Intent intent=new Intent(thread.this,MainActivity.class);
                startActivity(intent);
                // finish removes the splash from the back stack, so Back from MainActivity does
                // not return to it.
                finish();

            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            }
        }).start();
    }
}
