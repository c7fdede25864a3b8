/*
 * Shows the intro screens as swipeable pages. onCreate inflates the pager layout and hands the
 * ViewPager to addPages, which fills a Slider adapter with three intro fragments and attaches it.
 */
package com.brareto.cookme.Activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.brareto.cookme.Adapters.Slider;
import com.brareto.cookme.Fragment.IntroFragment;
import com.brareto.cookme.Fragment.IntroFragment2;
import com.brareto.cookme.Fragment.IntroFragment3;
import com.brareto.cookme.R;

public class ActivityIntro extends AppCompatActivity {
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.intro_viewr_pager);
        viewPager = findViewById(R.id.viewr_pager);
        addPages(viewPager);


    }



    /**
     * The adapter is built on the support fragment manager, so the page fragments belong to this
     * activity. It is attached only after all three pages are added.
     */
    private void addPages(ViewPager viewPager) {
        Slider adapter = new Slider(getSupportFragmentManager());
        adapter.addPages(IntroFragment.newInstance());
        adapter.addPages(IntroFragment2.newInstance());
        adapter.addPages(IntroFragment3.newInstance());
        viewPager.setAdapter(adapter);
    }


}
