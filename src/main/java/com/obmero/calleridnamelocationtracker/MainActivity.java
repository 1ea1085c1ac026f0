/*
 * Home screen. Its rooms button opens ListgirlsActivity, and AppTest expects the room list's Back
 * to start this activity again.
 */
package com.obmero.calleridnamelocationtracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import android.support.v7.app.AppCompatActivity;

import com.obmero.calleridnamelocationtracker.GirlsCatagory.ListgirlsActivity;

/**
 * The way into the room list, and where the room list's Back returns.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.rooms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity does not finish here, so it stays under the list on the back
                // stack.
                startActivity(new Intent(MainActivity.this, ListgirlsActivity.class));
            }
        });
    }
}
