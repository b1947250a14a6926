/*
 * Base instruction screen: onCreate inflates the layout from layout() and sets up a toolbar whose
 * home arrow closes the screen, while btn_next starts the following screen. Subclasses override
 * just those two methods.
 */
package com.zallerel.pbinsurance.Ui.CCE;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.zallerel.pbinsurance.R;

/**
 * First CCE instruction screen. CCE_2 and CCE_4 are the same screen with another layout and
 * another next step.
 */
public class CCE_1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind and the toolbar lookup, because both
        // search the inflated views.
        setContentView(layout());
        ButterKnife.bind(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar() is non-null here only because the toolbar was installed on the
        // line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    int layout() {
        return R.layout.cce_screen1;
    }

    void btn_next() {
        startActivity(new Intent(this, CCE_2.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
