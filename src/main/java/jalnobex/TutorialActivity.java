/*
 * Shows the first-run tutorial as swipeable pages from TutorialAdapter in a ViewPager2. The finish
 * button is visible only on the last page; pressing it stores isFirstRun as false, which
 * MainActivity checks on launch, then opens MainActivity and closes the tutorial.
 */
package jalnobex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.DalveRo.jalnobex.R;

public class TutorialActivity extends AppCompatActivity {

    private ViewPager2 viewPager;
    private Button btnFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        viewPager = findViewById(R.id.view_pager);
        btnFinish = findViewById(R.id.btn_finish);

        TutorialAdapter adapter = new TutorialAdapter(this);
        viewPager.setAdapter(adapter);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The last page is found from the adapter's count, so with 12 pages the button
                // appears only at position 11 and stays in sync if the count changes.
                if (position == adapter.getItemCount() - 1) {
                    btnFinish.setVisibility(View.VISIBLE);
                } else {
                    btnFinish.setVisibility(View.GONE);
                }
            }
        });

        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marcar que el usuario ya completó el tutorial
                SharedPreferences preferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // apply saves in the background; this false value is what lets MainActivity skip
                // the tutorial on later launches.
                editor.putBoolean("isFirstRun", false).apply();

                // Redirigir al usuario a la actividad principal
                Intent intent = new Intent(TutorialActivity.this, MainActivity.class);
                startActivity(intent);
                // Finishing removes the tutorial from the back stack, so Back from MainActivity
                // does not return here.
                finish();
            }
        });
    }
}
