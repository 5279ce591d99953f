/*
 * Reads the round's outcome from the launching intent, shows the matching text, and closes itself
 * when its back button is tapped.
 */
package com.dorrevex.tech.braintraining.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.dorrevex.tech.braintraining.R;

/**
 * Result screen of the memory game. The extra "Mvalue" is "complete" after the whole sequence was
 * tapped in order, and "tryagain" after a wrong tap.
 */
public class memoryPowerComplete extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_power_complete);

        TextView txtResult = findViewById(R.id.txtMemoryResult);
        // Comparing from the literal side means a missing extra, which comes back as null, shows
        // "Try again" rather than throwing; any value other than "complete" does the same.
        if ("complete".equals(getIntent().getStringExtra("Mvalue"))) {
            txtResult.setText("Level complete");
        } else {
            txtResult.setText("Try again");
        }

        // The game screen finished itself, so going back lands on the level picker.
        findViewById(R.id.btnMemoryBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
