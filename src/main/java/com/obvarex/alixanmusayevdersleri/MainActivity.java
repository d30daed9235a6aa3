/*
 * Start screen whose only behaviour is the lessons view: tapping it opens SecondActivity and
 * finishes this activity.
 */
package com.obvarex.alixanmusayevdersleri;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainactivity);

        findViewById(R.id.lessons).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SecondActivity.class);
                startActivity(intent);
                // Finishing drops this instance, so pressing back in the lessons screen does not
                // land on it.
                finish();
            }
        });
    }
}
