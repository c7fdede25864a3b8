/*
 * Shows the first intro page; tapping skip leaves the intro by starting the login activity.
 */
package com.brareto.cookme.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareto.cookme.Activities.client.ActivityLogin;
import com.brareto.cookme.R;

public class IntroFragment extends Fragment {

    @BindView(R.id.skip)
    TextView skip;

    public static IntroFragment newInstance() {
        return new IntroFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.intro_one, null);
        // Binding fills the skip field, so it has to come before the listener is set; without it
        // the next line throws NullPointerException.
        ButterKnife.bind(this, view);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only starts the login activity; the hosting activity is not finished here.
                startActivity(new Intent(getActivity(), ActivityLogin.class));
            }
        });
        return view;
    }
}
