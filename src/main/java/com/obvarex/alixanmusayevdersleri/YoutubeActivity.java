/*
 * Shows the youtubeactivity layout and nothing more; the intent that started it is not read.
 */
package com.obvarex.alixanmusayevdersleri;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class YoutubeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtubeactivity);
    }
}
